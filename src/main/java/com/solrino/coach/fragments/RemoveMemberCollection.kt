package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects remove member results while the fragment's lifecycle is at least minActiveState.
suspend fun CircleFragment.collectRemoveMember(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
) = fragment.lifecycle.repeatOnLifecycle(minActiveState) {
    // The collector gets the receiving CircleFragment, while the lifecycle driving collection
    // comes from the fragment parameter.
    circleViewModel.removeMemberModel.flow.collect(RemoveMemberResultCollector(this@collectRemoveMember))
}
