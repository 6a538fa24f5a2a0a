/*
 * Shows the realtime temperature, city and weather icon from each weather emission. Nothing
 * changes when the value or its realtime data is missing.
 */
package com.solrino.coach.fragments

import com.gyf.cactus.core.bean.AllWeather
import cn.evvitra.ad.inland.util.WeatherConstants
import kotlinx.coroutines.flow.FlowCollector

internal class WeatherCollector(private val fragment: HomeFragment) : FlowCollector<AllWeather?> {

    override suspend fun emit(value: AllWeather?) {
        val realTime = value?.weatherInfo?.result?.realtime
        val city = value?.weatherInfo?.result?.city
        // City may still be null here, and the label is then left blank.
        if (realTime != null) {
            with(fragment.mViewBinding) {
                tvTemNum.text = realTime.temperature.toString()
                tvTemUnit.text = "℃"
                tvLocation.text = city?.toString().orEmpty()

                // The icon is set only when the map has an entry for the realtime info; otherwise
                // the previous image stays.
                val iconRes = WeatherConstants.weatherMap[realTime.info]
                iconRes?.let {
                    ivWeather?.setImageResource(it)
                }
            }
        }
    }
}
