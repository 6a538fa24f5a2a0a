package com.jalnotra.open.interfaces;

import android.view.View;

/**
 * ClassName : AdNativeInteractionListener
 * <p>
 * <p>
 * Description :广告交互回调类.
 */
public interface AdNativeInteractionListener {

    /**
     * AdNativeInteraction 渲染完成的回调
     *
     * @param view
     */
    void onNativeViewRendered(View view);

    /**
     * AdNativeInteraction 渲染失败的回调
     */

    void onNativeViewRenderFailed(String errMsg);

    /**
     * AdNativeInteraction 控件被关闭的回调
     *
     * @param view
     */
    void onAdClosed(View view);

    /**
     * AdNativeInteraction 控件被点击的回调
     *
     * @param view
     */
    void onNativeViewClicked(View view);

    /**
     * AdNativeInteraction 控件所占区域被展示的回调
     *
     * @param view
     */
    void onNativeViewDisplayed(View view);

    /**
     * AdNativeInteraction 控件所占区域被隐藏的回调
     *
     * @param view
     */
    void onNativeViewDetached(View view);

}
