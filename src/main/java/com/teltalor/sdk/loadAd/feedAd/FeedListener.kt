package com.teltalor.sdk.loadAd.feedAd

import android.view.View
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.NativeAdView

/**
 * Callbacks of FeedAd: the load result with the ad views, then the events of each view.
 */
interface FeedListener {
    fun onLoadSuccess(views: List<NativeAdView>)
    fun onLoadFail(adError: AdError?)
    fun onADShow(view: View?)
    fun onADShowError(view: View?, error: String?)
    fun onADClick(view: View?)
    fun onAdClose(view: View?)
}
