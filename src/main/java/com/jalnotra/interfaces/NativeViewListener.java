package com.jalnotra.interfaces;

import android.view.View;

/**
 * Listener for native ad views. Most events pass the View concerned, so one listener can serve
 * several views. Failure and display events also pass the zone ID.
 */
public interface NativeViewListener {

    /** 广告视图渲染回调方法
     * @param clickUrl 广告点击事件Url
     * @param adView 被添加的广告视图
     */
    void onNativeViewRendered(String clickUrl, View adView);

    /** 点击关闭按钮的回调
     */
    void onNativeViewClosed(View view);

    /** 广告预渲染失败回调
     * @param zoneID 广告代码
     * @param errorMsg 错误信息
     */
    void onNativeViewRenderFailed(String zoneID, String errorMsg);

    /** 广告脱离视图事件监听
     * @param view 广告需要绘制的视图
     */
    void onNativeViewDetached(View view);

    /** 广告展示事件监听方法，在广告展示时被执行
     * @param zoneID 广告代码
     * @param view 广告视图
     */
    void onNativeViewDisplayed(String zoneID, View view);

    /** 广告点击事件监听方法
     * @param clickUrl 点击url
     */
    void onNativeViewClicked(String clickUrl, View zoneInfo);

    void onNativeVideoReportPoint(View view, int percecnt);

    String getVideoUrl();
}
