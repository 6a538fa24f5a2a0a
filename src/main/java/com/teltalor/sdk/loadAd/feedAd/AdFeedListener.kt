package com.teltalor.sdk.loadAd.feedAd

import android.view.View

/**
 * Events a loaded feed adapter (unnamed.BaseLoadAd) reports for one of its views.
 */
interface AdFeedListener {
    fun onADShow(view: View?)
    fun onShowFail(view: View?, fail: String)
    fun onClick(view: View?)
    fun onAdClose(view: View?)
}
