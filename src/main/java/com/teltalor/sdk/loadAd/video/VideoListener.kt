/*
 * Callbacks that LoadVideo forwards to the caller: loadVideoSuccess hands over the content page
 * Fragment to place in a layout, loadVideoError gives a message, and the rest report playback
 * events for each VideoData.
 */
package com.teltalor.sdk.loadAd.video

import androidx.fragment.app.Fragment
import com.teltalor.sdk.loadAd.model.VideoData

/**
 * loadVideoSuccess成功
 * loadVideoError失败
 *
 */
interface VideoListener {

    fun loadVideoSuccess(mContentPage: Fragment)

    fun loadVideoError(error: String)

    fun onPageLeave()

    fun onVideoPlayCompleted(videoData: VideoData)

    fun onVideoPlayError(videoData: VideoData, error: String)

    fun onVideoPlayPaused(videoData: VideoData)

    fun onVideoPlayResume(videoData: VideoData)

    fun onVideoPlayStart(videoData: VideoData)
}
