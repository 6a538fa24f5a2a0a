package com.jalnotra.interfaces;

import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.webkit.WebResourceResponse;

import com.jalnotra.ad.adapter.AdAdapter;
import com.jalnotra.ad.view.video.mraid.ClickMotion;
import com.jalnotra.collector.bean.AdItem;
import com.jalnotra.collector.bean.AdsBean;

public interface DisplayAdListener extends AdInterface {

    /**
     * @param adAdapter 适配器
     */
    @Override
    void addViewFirst(AdAdapter adAdapter);

    /**
     * 检查点击事件
     *
     * @param event 点击事件
     * @param h     handler
     */
    @Override
    void checkClick(String event, Handler h);

    /**
     * 获取Adicon
     */
    @Override
    String getAdIcon();

    /**
     * 获取广告LOGO
     */
    @Override
    String getAdLogo();

    /**
     * 获取adsBean
     */
    @Override
    AdsBean getAdsBean();

    /**
     * 获取关闭按钮是否显示
     */
    @Override
    boolean getCloseble();

    /**
     * 获取广告样式
     */
    int getDisplayMode();

    /**
     * 判断是否允许点击
     */
    @Override
    boolean isClickableConfirm();

    /**
     * 判断点击是否需要弹窗
     */
    @Override
    boolean needConfirmDialog();

    /**
     * 对应view的点击事件
     *
     * @param event     点击事件
     * @param adItem    广告item
     */
    @Override
    void onViewClicked(MotionEvent event, AdItem adItem, String adView, float ZOrder, float condition);

    /**
     * 广告显示到/退出屏幕时的回调
     *
     * @param visibility 是否可视
     */
    void onVisiblityChange(int visibility);

    /**
     * 设置点击的事件
     *
     * @param clickMotion 点击事件
     * @param rect        可点击区域
     */
    @Override
    void setClickMotion(ClickMotion clickMotion, Rect rect);

    /**
     * 对网页资源进行拦截
     *
     * @param url webviewURL
     */
    @Override
    WebResourceResponse shouldInterceptRequest(String url);

}
