/*
 * Plays a disaster weather voice prompt for an area code at most once per journey way name, and
 * uses only the first weather entry of the start result.
 */
package com.gyf.cactus.core.manager

import android.text.TextUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.WeatherResourceResolver.INSTANCE as WeatherResourceResolver
import com.gyf.cactus.core.bean.StartBean

internal class DisasterWeatherPlayListener(
    private val adCode: String,
    private val drivingManager: DrivingManager,
) : (StartBean?) -> Unit {
    override fun invoke(bean: StartBean?) {
        // A null bean, a null list or an empty list plays nothing.
        val weather = bean?.weatherList?.firstOrNull()
        if (weather != null) {
            val type = weather.type
            val level = weather.level
            WeatherResourceResolver.handleWeather(type, level) { url ->
                if (!TextUtils.isEmpty(url)) {
                    if (!TripContext.getWeatherPlayStatusById(
                            TripContext.journeyWayName,
                            adCode
                        )
                    ) {
                        // The status is marked played before the early-open check, so a prompt
                        // suppressed by that setting is not retried for the same way name and
                        // code.
                        TripContext.updateWeatherPlayStatusById(
                            TripContext.journeyWayName,
                            adCode, true
                        )
                        if (TripContext.weatherEarlyOpen == 1) {
                            drivingManager.voicePlayer?.initPlayAudio(url)
                        }
                    }
                }
            }
        }
    }
}
