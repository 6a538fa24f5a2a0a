/*
 * Keeps loaded ads in memory, keyed by code id, in one shared instance reached through
 * getInstance. addAd stores a copy of the list with the new ad appended, and skips ads whose
 * source code matches either CSJ enum entry. takeAd ranks the list with BidPriceComparator and
 * returns the top ad if it is ready, but leaves it stored, so callers remove it with removeAd.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.LoadAd

class AdCache {

    companion object {
        private val instance: AdCache = AdCache()

        fun getInstance(): AdCache {
            return instance
        }

    }

    private var cache = HashMap<String, MutableList<BaseLoadAd>>()

    fun takeAd(codeId: String): BaseLoadAd? {
        var cadList = cache.get(codeId)
        var sortCacheList = cadList?.sortedWith(BidPriceComparator())
        if (sortCacheList?.isNotEmpty() == true) {
            AdUtils.logDebug("广告缓存数count=${cache.get(codeId)?.size}")
            val ad = sortCacheList[0]
            if (ad.isReady()) {
                return ad
            } else {
                // A top ad that is not ready is dropped for good, and this call returns null
                // rather than trying the next-ranked ad.
                cadList?.remove(ad)
                cadList?.let { cache.put(codeId, it) }
                return null
            }
        }
        return null
    }

    fun removeAd(codeId: String, ad: BaseLoadAd) {
        var cadList = cache.get(codeId)
        cadList?.remove(ad)
        cadList?.let { cache.put(codeId, it) }
        AdUtils.logDebug("移除缓存广告,广告缓存数count=${cache.get(codeId)?.size}")
    }

    fun addAd(codeId: String, ad: BaseLoadAd) {
        if (ad.adLoad?.adSource?.code == SdkEnum.TYPE_CSJ.code
            || ad.adLoad?.adSource?.code == SdkEnum.TYPE_CSJ_GroMore.code){
            AdUtils.logDebug("csj广告不进行缓存")
           return
        }
        var cadList = cache.get(codeId)
        // A fresh list replaces the stored one, so an earlier list taken from the map never sees
        // the new ad.
        var adList = mutableListOf<BaseLoadAd>()
        if (cadList?.isNotEmpty() == true) {
            adList.addAll(cadList)
            adList.add(ad)
        } else {
            adList.add(ad)
        }
        cache.put(codeId, adList)
        AdUtils.logDebug("添加到广告缓存count=${cache.get(codeId)?.size}")
    }


}
