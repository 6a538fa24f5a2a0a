/*
 * Moves the car-series request for a brand onto the IO dispatcher and suspends until its response
 * comes back.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.CarSeries
import com.velviren.core.network.ZMResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun UserViewModel.getCarByBrandIo(brandid: String?): ZMResponse<List<CarSeries>> =
    withContext(Dispatchers.IO) { getCarByBrandRequest(brandid) }
