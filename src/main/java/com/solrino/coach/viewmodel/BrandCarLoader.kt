/*
 * Runs the brand fetch on the IO dispatcher, so the network call stays off the caller's thread,
 * and returns its response.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.CarBrand
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BrandCarLoader(
    private val model: UserViewModel,
    private val search: String?
) {
    suspend fun load(): ZMResponse<List<CarBrand>> = withContext(Dispatchers.IO) {
        BrandCarFetcher(model, search).fetch()
    }
}
