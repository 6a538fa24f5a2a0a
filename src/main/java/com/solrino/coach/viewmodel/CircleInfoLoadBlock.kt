/*
 * Loads one user's circle data on the IO dispatcher: it runs the user-circle request (limit 5) and
 * the analysis request concurrently, then merges both responses into one CircleInfo.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.net.driving.bean.CircleInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class CircleInfoLoadBlock(
    private val viewModel: CircleViewModel,
    private val userId: Int?,
) : suspend () -> CircleInfo? {
    override suspend operator fun invoke(): CircleInfo = withContext(Dispatchers.IO) {
        val requestBodyUserCircle =
            viewModel.requestBody(mapOf("limit" to 5, "userId" to userId))
        val requestBodyAnalyse = viewModel.requestBody(mapOf("userId" to userId))

        // Both requests start before either is awaited, so they overlap; if either call throws,
        // the whole withContext block fails.
        val responseUserCircleDeferred = async { viewModel.userCircle(requestBodyUserCircle) }
        val responseAnalyseDeferred = async { viewModel.analyseCircle(requestBodyAnalyse) }

        val responseUserCircle = responseUserCircleDeferred.await()
        val responseAnalyse = responseAnalyseDeferred.await()

        CircleInfo().apply {
            analysData = responseAnalyse.data
            userCircle = responseUserCircle.data
            // Comparing with true counts a null flag as false, so success holds only when both
            // responses report true.
            success = true == responseUserCircle.success && true == responseAnalyse.success
        }
    }

}
