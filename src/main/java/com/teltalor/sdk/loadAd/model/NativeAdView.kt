/*
 * Pairs an Android View with an ecpm value, both optional.
 */
package com.teltalor.sdk.loadAd.model

import android.view.View

class NativeAdView(var view: View? = null, var ecpm: Int? =0)
