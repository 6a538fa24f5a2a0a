package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdItem;

import java.util.List;

/**
 * Adds native-only queries to AdCallback: the ad count, width and height. onNativeAdReturned takes
 * a raw List, so element types are not checked when compiling, and receivers must cast each
 * element themselves. The other methods keep the AdCallback contract.
 */
public interface NativeAdCallback extends AdCallback {

    /**
     * 返回获取到的广告数量
     */
    int getAdCount();

    /**
     * 原生广告数据返回方法
     *
     * @param nativeAdList 返回的广告列表
     */
    void onNativeAdReturned(AdItem adItem, List nativeAdList);

    /**
     * 广告数据返回事件监听方法，在广告数据返回时会被执行
     *
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
    @Override
    void onReceived(AdItem adItem, boolean whetherCache);

    /**
     * 广告准备就绪事件监听方法
     *
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
    @Override
    void onReady(AdItem adItem, boolean whetherCache);

    /**
     * 广告获取失败回调
     *
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
    @Override
    void onAdFailed(AdItem adItem, String errorStr, boolean whetherCache);

    /**
     * 点击关闭按钮的回调
     */
    @Override
    void onCloseBtnClicked();

    /**
     * 获取原生广告宽度
     */
    int getNativeWidth();

    /**
     * 获取原生广告高度
     */
    int getNativeHeight();

    /**
     * 广告展示事件监听方法，在广告展示时被执行
     *
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
    @Override
    void onDisplay(AdItem adItem, boolean whetherCache);

    /**
     * 广告轮询触发方法
     */
    @Override
    void rotatedAd(Message message);

}
