/*
 * Feeds the member-update flow into CircleDetailRefreshCollector. Collection restarts each time
 * the given lifecycle state is reached and is cancelled when the fragment leaves it.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CircleFragment.collectCircleMemberUpdates() {
    circleViewModel.updateCircleMemberModel.flow.collect(CircleDetailRefreshCollector(this))
}

suspend fun CircleFragment.repeatCircleMemberUpdates(state: Lifecycle.State) {
    repeatOnLifecycle(state) { collectCircleMemberUpdates() }
}
