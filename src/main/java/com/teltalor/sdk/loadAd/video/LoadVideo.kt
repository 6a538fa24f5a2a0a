/*
 * Loads a video-feed content page for the configured codeId and passes its results to a
 * VideoListener. loadVideo marks a request as in flight, checks for stored position data that has
 * not expired, and passes that flag to AdCacheManager along with loadFirstPosition and
 * handleLoadError as the two outcomes. loadFirstPosition takes the first floor position's id,
 * builds a KsContentPageAd and forwards its page and playback callbacks to the listener.
 */
package com.teltalor.sdk.loadAd.video

import android.content.Context
import androidx.fragment.app.Fragment
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.initsdk.init.TosinSDK
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.VideoData
import com.teltalor.sdk.loadAd.video.config.VideoConfig
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdCacheManager
import unnamed.AdPrefs
import unnamed.KsContentPageAd
import unnamed.VideoPlayListener

/**
 * @Description 广告视频,视频列表广告
 * mContentPage就是一个视频播放包括广告，只需要把mContentPage放到你自己的布局来显示视频和广告即可
 */
class LoadVideo(private var mContext: Context, config: VideoConfig) {

    private var mConfig: VideoConfig? = config
    private var mListener: VideoListener? = null
    private var mKsVideoContentPage: KsContentPageAd? = null

    //true就是请求中
    private val isPositionFactory = AtomicBoolean(false)

    /**
     * 加载第一个位置的广告
     */
    private fun loadFirstPosition(positionData: PositionData) {
        // Cleared before the page is built, so another loadVideo call is accepted as soon as a
        // position arrives, not only once the page has loaded.
        isPositionFactory.set(false)
        val firstPostion =
            positionData.floorPositions?.firstOrNull()
        // Null when floorPositions is null or empty or the first entry has no thirdPositionId;
        // each of these ends in handleLoadError.
        val codeId = firstPostion?.thirdPositionId
        if (codeId != null) {
            val mLoadAd = LoadAd()
            mLoadAd.codeId = codeId
            //用于加载视频流广告
            mKsVideoContentPage = KsContentPageAd()
            // Each callback reads mListener through a safe call when it fires, so after destory
            // the events are dropped.
            mKsVideoContentPage?.setVideoPlayListener(object : VideoPlayListener {
                override fun getContentPage(mContentPage: Fragment) {
                    mListener?.loadVideoSuccess(mContentPage)
                }

                override fun getContentPageError(error: String) {
                    mListener?.loadVideoError(error)
                }

                fun onPageLeave() {
                    mListener?.onPageLeave()
                }

                override fun onVideoPlayCompleted(videoData: VideoData) {
                    mListener?.onVideoPlayCompleted(videoData)
                }

                override fun onVideoPlayError(videoData: VideoData, error: String) {
                    mListener?.onVideoPlayError(videoData, error)
                }

                override fun onVideoPlayPaused(videoData: VideoData) {
                    mListener?.onVideoPlayPaused(videoData)
                }

                override fun onVideoPlayResume(videoData: VideoData) {
                    mListener?.onVideoPlayResume(videoData)
                }

                override fun onVideoPlayStart(videoData: VideoData) {
                    mListener?.onVideoPlayStart(videoData)
                }
            }
            )
            mKsVideoContentPage?.load(mContext, mLoadAd)
        } else {
            handleLoadError("no third position id")
        }
    }

    /**
     * 错误处理
     */
    private fun handleLoadError(error: String) {
        isPositionFactory.set(false)
        mListener?.loadVideoError(error)
    }

    /**
     * 释放资源
     *
     */
    fun destory() {
        // Only clears references and leaves isPositionFactory as it is, so a request still marked
        // in flight blocks loadVideo until loadFirstPosition or handleLoadError resets it.
        mKsVideoContentPage = null
        mListener = null
    }

    /**
     * 加载广告
     */
    fun loadVideo(listener: VideoListener) {
        // While a request is in flight the call returns at once and the new listener is not
        // stored.
        if (isPositionFactory.get()) return
        this.isPositionFactory.set(true)
        this.mListener = listener
        val result =
            AdPrefs.getInstance(mContext).getString("posin_data_" + (mConfig?.codeId ?: ""))
        //有缓存数据且 isCacheExpired 为 false 时 isData 为 true
        val isData = !result.isNullOrEmpty() &&
                !TosinSDK.getInstance().isCacheExpired(mConfig?.codeId ?: "")
        // For codeId 123 the cached entry is read under posin_data_123, and isData is true only if
        // that string is non-empty and the SDK reports the cache for 123 as not expired.
        AdCacheManager.loadAd(
            isData,
            mContext,
            mConfig?.codeId ?: "",
            ::loadFirstPosition, ::handleLoadError
        )
    }

}
