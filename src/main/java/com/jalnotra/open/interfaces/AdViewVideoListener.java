package com.jalnotra.open.interfaces;

/**
 * ClassName : AdViewVideoListener
 * <p>
 * <p>
 * Description :接口设置类.
 */
public interface AdViewVideoListener {

    /**
     * 加载成功后的回调。
     */
    void onReceivedVideo();

    /**
     * 加载过程中，非正常错误回调事件。
     */
    void onFailedReceivedVideo(String reason);


    /**
     * 广告开始播放时的回调事件
     */
    void onVideoStartPlayed();

    /**
     * 视频播放失败的回调事件
     */
    void onPlayedError(String error);

    /**
     * 广告缓存完成的事件
     */
    void onVideoReady();


    /**
     * 视频播放被关闭的回调事件
     */

    void onVideoClosed();


    /**
     * 广告获得奖励的回调
     */
    void onRewarded(String rewardName);


    /**
     * 视频播放结束的回调
     */
    void onVideoFinished();


    /**
     * 触发跳过按钮点击的回调
     */
    void onSkipped(String rewardName);


    /**
     * 广告点击回调
     */
    void onVideoClicked();

}
