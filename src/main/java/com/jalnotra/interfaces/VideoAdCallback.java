package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdItem;
import com.jalnotra.collector.bean.AdsBean;

/**
 * Video callback on top of AdCallback. It adds VAST parse, download start, exist, ready and cancel
 * events, and playback start, finish, skip and click events. onSkipped and onRewarded pass extra
 * user parameters as one string.
 */
public interface VideoAdCallback extends AdCallback {

	AdsBean getAdsBean();

	/** 获取视频回调
	 */
	void onVideoReceived(String nativeAdList);

    /** 广告数据返回事件监听方法，在广告数据返回时会被执行
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
	@Override
	void onReceived(AdItem adItem,boolean whetherCache);

	/** 广告准备就绪事件监听方法
	 * @param whetherCache 是否可以缓存,true=可以缓存
	 */
    @Override
    void onReady(AdItem adItem,boolean whetherCache);

    /** 广告获取失败回调
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
    @Override
    void onAdFailed(AdItem adItem,String errorStr,boolean whetherCache);

	/** 点击关闭按钮的回调
	 */
	@Override
	void onCloseBtnClicked();

    /** 广告展示事件监听方法，在广告展示时被执行
     * @param whetherCache 是否可以缓存,true=可以缓存
     */
	@Override
	void onDisplay(AdItem adItem,boolean whetherCache);

	/**
	 * Unlike onAdFailed, this takes only a string named method, with no AdItem and no cache flag.
	 */
	void onError(String method);

	/** 广告轮询触发方法
     */
    @Override
    void rotatedAd(Message msg);

	/** 激励视频跳过事件监听方法
	 * @param params 给用户的额外参数
	 */
	void onSkipped(String params);

	/** 激励视频给予奖励事件监听方法
	 * @param params 给用户的额外参数
	 */
    void onRewarded(String params);

    /** 视频解析完成的回调
	 */
    void onVastParseDone();

    /** 视频缓存完成的回调
	 */
    void onDownloadReady();

	/** 视频下载取消的回调
	 */
	void onDownloadCancel();

	/** 视频已经下载过
	 */
	void onDownloadExist();

	/** 视频下载开始
	 */
	void onDownloadStart();

	/** 视频点击事件监听方法
     * @param adItem 视频对应的广告体
     */
	void onVideoClicked(AdItem adItem);

    /** 视频播放结束事件监听方法
     * @param adItem 视频对应的广告体
     */
	void onVideoPlayFinished(AdItem adItem);

	/** 视频跳过事件监听方法
     * @param adItem 视频对应的广告体
     */
	void onVideoPlaySkipped(AdItem adItem);

	/** 视频开始播放事件监听方法
     * @param adItem 视频对应的广告体
     */
	void onVideoPlayStarted(AdItem adItem);

}
