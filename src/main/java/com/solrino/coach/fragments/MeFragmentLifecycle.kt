/*
 * Collects the Me view model's MeBean flow through MeDataCollector only while the lifecycle is at
 * least minActiveState. Collection restarts each time the lifecycle returns to that state.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// 在生命周期达到 minActiveState 时收集 MeBean 数据流
suspend internal fun Fragment.collectMeBeans(minActiveState: Lifecycle.State, meFragment: MeFragment) {
    lifecycle.repeatOnLifecycle(minActiveState) {
        meFragment.meViewModel.meBeanModel.flow.collect(MeDataCollector(meFragment))
    }
}
