/*
 * Pairs a LoadAd with an eCPM value, defaulting to null and 0.
 */
package com.teltalor.sdk.loadAd.model

class BinddingData(var mAdLoad: LoadAd? = null, var eCPM: Int?= 0)
