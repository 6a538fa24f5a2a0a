/*
 * Runs requestArticles on the IO dispatcher so the request stays off the calling thread, then
 * returns its response.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DrivingBehaviorDetectViewModel.fetchArticlesOnIo(): ZMResponse<ArticleResponse> {
    return withContext(Dispatchers.IO) {
        requestArticles()
    }
}
