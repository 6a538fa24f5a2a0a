package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

// Collects invite code results while the fragment's lifecycle is at least minActiveState.
suspend fun CircleFragment.collectInviteCode(
    fragment: Fragment,
    minActiveState: Lifecycle.State,
) = fragment.lifecycle.repeatOnLifecycle(minActiveState) {
    // Each time the lifecycle returns to minActiveState this block restarts, so a new collector is
    // built.
    circleViewModel.inviteCodeModel.flow.collect(CircleInviteDialogCollector(this@collectInviteCode))
}
