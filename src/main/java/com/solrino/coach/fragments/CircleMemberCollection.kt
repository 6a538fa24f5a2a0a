package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects circle member updates while the fragment's lifecycle is at least minActiveState.
suspend fun CircleFragment.collectCircleMember(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
) = fragment.lifecycle.repeatOnLifecycle(minActiveState) {
    // Collection is cancelled below minActiveState; whatever is emitted meanwhile reaches this
    // collector only if the flow replays it.
    circleViewModel.circleMemberModel.flow.collect(CircleBeanCollector(this@collectCircleMember))
}
