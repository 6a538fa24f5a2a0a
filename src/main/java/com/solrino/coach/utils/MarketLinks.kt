package com.solrino.coach.utils

import cn.evvitra.ad.inland.util.MarketUtils
import com.solrino.coach.App

/** The store page of this app, as the share card's QR code shows it. */
val MarketUtils.appStoreDetailUrl: String
    get() = MarketUtils.MARKET_DETAILS_PREFIX + App.instance().packageName
