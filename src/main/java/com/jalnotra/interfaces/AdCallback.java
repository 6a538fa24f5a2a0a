package com.jalnotra.interfaces;

import android.os.Message;

import com.jalnotra.collector.bean.AdItem;

import java.io.Serializable;

/**
 * Base callback for loading and showing ads. It is Serializable, so any field an implementation
 * carries must also be serializable. In every event, whetherCache is true when the ad may be
 * cached.
 */
public interface AdCallback extends Serializable {
	/**
	 * 广告数据返回事件监听方法，在广告数据返回时会被执行
	 *
	 * @param whetherCache 是否可以缓存,true=可以缓存
	 */
	void onReceived(AdItem adItem, boolean whetherCache);

	/**
	 * 广告准备就绪事件监听方法
	 *
	 * @param whetherCache 是否可以缓存,true=可以缓存
	 */
	void onReady(AdItem adItem, boolean whetherCache);

	/**
	 * 广告获取失败回调
	 *
	 * @param whetherCache 是否可以缓存,true=可以缓存
	 */
	void onAdFailed(AdItem adItem, String errorStr, boolean whetherCache);

	/**
	 * 点击关闭按钮的回调
	 */
	void onCloseBtnClicked();

	/**
	 * 广告展示事件监听方法，在广告展示时被执行
	 *
	 * @param whetherCache 是否可以缓存,true=可以缓存
	 */
	void onDisplay(AdItem adItem, boolean whetherCache);

	/**
	 * 广告轮询触发方法
	 */
	void rotatedAd(Message message);
}
