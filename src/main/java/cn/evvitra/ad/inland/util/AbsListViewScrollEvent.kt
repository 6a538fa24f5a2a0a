/*
 * Carries an AbsListView's scroll state and visible item range as one immutable value.
 */
package cn.evvitra.ad.inland.util

import android.widget.AbsListView

data class AbsListViewScrollEvent(
	val view: AbsListView,
	val scrollState: Int,
	val firstVisibleItem: Int,
	val visibleItemCount: Int,
	val totalItemCount: Int
)
