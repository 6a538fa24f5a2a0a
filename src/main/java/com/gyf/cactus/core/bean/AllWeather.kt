/*
 * Parcelable pair of one WeatherBeanInfo and a list of DistasterWeatherInfo entries, both null
 * until set.
 */
package com.gyf.cactus.core.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class AllWeather: Parcelable {

    var weatherInfo: WeatherBeanInfo? = null

    var diasterWeatherInfo: List<DistasterWeatherInfo>? = null

}
