package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects join circle results while the fragment's lifecycle is at least minActiveState.
suspend fun CircleFragment.collectJoinCircle(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
) = fragment.lifecycle.repeatOnLifecycle(minActiveState) {
    // repeatOnLifecycle suspends until the lifecycle is destroyed, so the caller's coroutine does
    // not resume before then.
    circleViewModel.joinCircleModel.flow.collect(JoinCircleResultCollector(this@collectJoinCircle))
}
