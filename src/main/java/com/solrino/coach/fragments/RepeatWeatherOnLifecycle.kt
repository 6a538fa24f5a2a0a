/*
 * Feeds the weather view model's weather data to a WeatherCollector, gated by the given fragment's
 * lifecycle.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun repeatWeatherOnLifecycle(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
    homeFragment: HomeFragment
) {
    // Each restart builds a new WeatherCollector; this call returns only after the lifecycle is
    // destroyed.
    fragment.lifecycle.repeatOnLifecycle(minActiveState) {
        homeFragment.weatherViewModel.allWeatherBeanModel.flow.collect(WeatherCollector(homeFragment))
    }
}
