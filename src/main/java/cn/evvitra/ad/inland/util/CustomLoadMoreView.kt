/*
 * Supplies the footer layout and the ids of its loading, failed and ended child views to the list
 * adapters.
 */
package cn.evvitra.ad.inland.util

import app.dallatra.com.R
import com.chad.library.adapter.base.loadmore.LoadMoreView

/** The app's load-more footer of the list adapters. */
class CustomLoadMoreView : LoadMoreView() {
    /**
     * The three ids below must name views inside this layout, because the adapter looks them up
     * there.
     */
    override fun getLayoutId(): Int = R.layout.novel_load_more_new
    override fun getLoadingViewId(): Int = R.id.load_more_loading_view
    override fun getLoadFailViewId(): Int = R.id.load_more_load_fail_view
    override fun getLoadEndViewId(): Int = R.id.load_more_load_end_view
}
