/*
 * Feeds the invite-code flow into CircleInviteCodeCollector. repeatOnLifecycle restarts collection
 * whenever the given state is reached and cancels it when the fragment falls below that state.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CircleFragment.collectCircleInvites() {
    circleViewModel.circleInviteModel.flow.collect(CircleInviteCodeCollector(this))
}

suspend fun CircleFragment.repeatCircleInvites(state: Lifecycle.State) {
    repeatOnLifecycle(state) { collectCircleInvites() }
}
