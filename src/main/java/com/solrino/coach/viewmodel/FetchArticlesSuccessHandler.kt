/*
 * Sets articlesRequested from the response's success flag, so a failed response leaves it false as
 * the error handler does, and builds the items with the companion's buildArticleItems.
 */
package com.solrino.coach.viewmodel

import com.gyf.cactus.core.bean.ArticleResponse
import com.velviren.core.network.ZMResponse

/** 处理文章接口返回结果，成功时生成文章列表，否则清空。 */
internal class FetchArticlesSuccessHandler(
    private val viewModel: DrivingBehaviorDetectViewModel
) : (ZMResponse<ArticleResponse>) -> Unit {

    override fun invoke(response: ZMResponse<ArticleResponse>) {
        viewModel.articlesRequested = response.success
        viewModel._articles.value = if (response.success) {
            DrivingBehaviorDetectViewModel.buildArticleItems(response.data)
        } else {
            emptyList()
        }
    }
}
