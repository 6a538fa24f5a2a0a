/*
 * Feeds each emitted article list into the activity's adapter and shows or hides the article list
 * to match.
 */
package com.solrino.coach.activities

import android.view.View
import com.gyf.cactus.core.bean.Article
import kotlinx.coroutines.flow.FlowCollector

internal class ArticlesCollector(
    private val activity: DrivingBehaviorDetectActivity,
) : FlowCollector<List<Article>> {
    override suspend fun emit(value: List<Article>) {
        activity.articleAdapter.setNewData(value)
        activity.mViewBinding.rvBluetoothArticles.visibility =
            if (value.isEmpty()) View.GONE else View.VISIBLE
        // The title copies the visibility set just above, so it is hidden exactly when the list is
        // empty.
        activity.mViewBinding.tvRelatedArticlesTitle.visibility =
            activity.mViewBinding.rvBluetoothArticles.visibility
    }
}
