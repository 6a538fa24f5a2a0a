/*
 * Refreshes the home list's first item, then opens AnalyseActivity from the host activity.
 */
package com.solrino.coach.fragments

import android.content.Intent
import com.solrino.coach.activities.AnalyseActivity

/** 打开分析页面监听 */
internal fun HomeFragment.initListenersAnalyseLauncher() {
    homeAdapter.notifyItemChanged(0)
    // Nothing is launched while activity is null.
    activity?.let { hostActivity ->
        val intent = Intent(hostActivity, AnalyseActivity::class.java)
        startActivity(intent)
    }
}
