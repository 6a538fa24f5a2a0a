/*
 * Runs loadAppHomeData for a city on the IO dispatcher and returns its result.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeViewModel.loadAppHomeDataOnIo(city: String) = withContext(Dispatchers.IO) {
    loadAppHomeData(city)
}
