/*
 * Bundles an optional error, success and cache flags, and the loaded ad.
 */
package com.teltalor.sdk.loadAd.model

import unnamed.BaseLoadAd

class AdInfoData(var adError: AdError? = null, var isLoadSuccess: Boolean? = false, var ad: BaseLoadAd? = null, var isCache: Boolean? = false, var isBinddingTargetPrice: Boolean? = false)
