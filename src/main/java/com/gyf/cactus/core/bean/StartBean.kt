/*
 * Parcelable start payload carrying the daily-word text and a list of disaster weather entries.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class StartBean : Parcelable {

    var dailyData: String? = null//每日一词 (单词，发音，释义，例句，词形，音标，翻译)
    var weatherList: List<DistasterWeatherInfo>? = null


}
