/*
 * Delivers one final ad in priority order: the insurance result, then the bidding result, then a
 * fallback load. Each branch first calls bindBiddingPrices with the winner, or with null when
 * there is none.
 */
package unnamed

suspend fun AdLoadManager.finalAdCoroutine() {
    val insuranceDataConstants = insuranceResult
    if (insuranceDataConstants != null) {// 如果有保价广告，直接返回
        bindBiddingPrices(insuranceDataConstants)
        AdUtils.logDebug("最终返回保价广告：${insuranceDataConstants.ad}")
        var price = insuranceDataConstants.ad?.price
        // A null price counts as 0, so it takes the targetPrice of the target position whose
        // thirdPositionId equals the ad's codeId; with no match the price stays as it was.
        if ((price ?: 0) <= 0) {
            positionData?.targetPositions?.let { targetList ->
                val ttTargetPosition =
                    targetList.find { target -> target.thirdPositionId == insuranceResult?.ad?.adLoad?.codeId }
                ttTargetPosition?.let {
                    insuranceResult?.ad?.price = it.targetPrice
                }
            }
        }
        adCallback?.invoke(insuranceResult!!)
    } else if (biddingResult != null) {
        biddingResult?.let {
            bindBiddingPrices(it)
            AdUtils.logDebug("最终返回竞价广告：${it.ad}")
            adCallback?.invoke(it)
        }
    } else {
        bindBiddingPrices(null)
        loadFallbackAd()
    }
}
