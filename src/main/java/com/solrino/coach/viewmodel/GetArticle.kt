/*
 * Sets up a RequestBuilder for loading articles. The request calls fetchArticle on the IO
 * dispatcher, and both outcomes publish to the view model's articleModel, with null meaning
 * failure or an unsuccessful response.
 */
package com.solrino.coach.viewmodel

import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.util.RequestBuilder
import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.network.ZMResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetArticle(
    private val pageSize: Int,
    private val content: String,
    private val model: HomeViewModel
) : Function1<RequestBuilder<ZMResponse<ArticleResponse>>, Unit> {
    /**
     * This only registers the three callbacks; the builder decides when and whether each one runs.
     */
    override fun invoke(rxLaunch: RequestBuilder<ZMResponse<ArticleResponse>>) {
        rxLaunch.setOnRequest {
            withContext(Dispatchers.IO) {
                model.fetchArticle(pageSize, content)
            }
        }
        rxLaunch.setOnSuccess {
            with(model) {
                // emit suspends, so each result is sent from a coroutine in the view model's
                // scope, which is cancelled when the view model is cleared.
                viewModelScope.launch {
                    if (it.success) {
                        articleModel.emit(it.data)
                    } else {
                        articleModel.emit(null)
                    }
                }
            }
        }
        // An error clears article state the same way an unsuccessful response does, so observers
        // see only data or null.
        rxLaunch.setOnError {
            with(model) {
                viewModelScope.launch {
                    articleModel.emit(null)
                }
            }
        }
    }
}
