package com.teltalor.sdk.loadAd

import android.content.Context
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import java.util.UUID
import unnamed.AdCacheManager
import unnamed.AdLoadManager
import unnamed.AdUtils
import unnamed.BaseLoadAd

/**
 * One ad load: fetches the position config (AdCacheManager), then runs bidding, price protection
 * and fallback over it (AdLoadManager). Exactly one of loadFail and loadSuccess is called,
 * unless destory is called before the position config arrives.
 */
class AdLoadUtils {

    private var adLoadManager: AdLoadManager? = null

    @Volatile
    private var loadGeneration = 0

    /** Show and click events are passed on to the app only while this is set. */
    var isCallBackShow: Boolean = true

    fun loadAd(
        context: Context,
        codeId: String,
        adType: Int,
        loadFail: (AdError?) -> Unit,
        loadSuccess: (PositionData, BaseLoadAd) -> Unit,
        userId: String,
        extraData: String = "",
        adNum: Int? = 1,
        width: Int? = 0,
        height: Int? = 0
    ) {
        val trackId = UUID.randomUUID().toString()
        val generation = loadGeneration
        AdCacheManager.loadAd(false, context, codeId, { positionData ->
            if (generation != loadGeneration) {
                // destory was called while the position config was being fetched
            } else if (positionData == null) {
                loadFail(AdError("", "position config empty"))
            } else {
                startLoad(context, codeId, trackId, adType, positionData, userId, extraData, adNum, width, height, loadFail, loadSuccess)
            }
        }, { errorMsg ->
            loadFail(AdError("", errorMsg))
        })
    }

    /** A load without user data; loadSuccess may be given as a trailing lambda. */
    fun loadAd(context: Context, codeId: String, adType: Int, loadFail: (AdError?) -> Unit,
               loadSuccess: (PositionData, BaseLoadAd) -> Unit) {
        loadAd(context, codeId, adType, loadFail, loadSuccess, "")
    }

    private fun startLoad(
        context: Context, codeId: String, trackId: String, adType: Int, positionData: PositionData,
        userId: String, extraData: String, adNum: Int?, width: Int?, height: Int?,
        loadFail: (AdError?) -> Unit, loadSuccess: (PositionData, BaseLoadAd) -> Unit
    ) {
        val adConfig = AdConfig(codeId, userId, extraData, adNum, width, height,
            positionData.rewardSecret, positionData.rewardCallback)
        val manager = AdLoadManager()
        adLoadManager = manager
        manager.loadAd(codeId, trackId, context, adConfig, adType, positionData, { error ->
            loadFail(error)
        }) { info ->
            val ad = info.ad
            if (ad != null) loadSuccess(positionData, ad) else loadFail(info.adError)
        }
    }

    /** Logs an event of a shown ad: 4 show, 5 click, 6 close, 7 reward. */
    fun upAction(ad: BaseLoadAd?, action: Int, userId: String = "") {
        AdUtils.logDebug("upAction___action=$action,codeId=${ad?.adLoad?.codeId},userId=$userId")
    }

    fun destory() {
        loadGeneration++
        adLoadManager?.destroy()
        adLoadManager = null
    }
}
