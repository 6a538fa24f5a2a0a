/*
 * For any error, resets articlesRequested to false and publishes an empty article list.
 */
package com.solrino.coach.viewmodel

internal class FetchArticlesErrorHandler(
    private val viewModel: DrivingBehaviorDetectViewModel
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        viewModel.articlesRequested = false
        viewModel._articles.value = emptyList()
    }
}
