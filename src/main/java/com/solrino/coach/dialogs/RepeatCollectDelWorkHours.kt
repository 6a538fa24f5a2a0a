/*
 * Runs CollectDelWorkHours only while the fragment's lifecycle is at least minActiveState.
 * repeatOnLifecycle cancels the collection below that state, restarts it when the state is reached
 * again, and returns once the lifecycle is destroyed.
 */
package com.solrino.coach.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class RepeatCollectDelWorkHours(
    private val fragment: Fragment,
    private val minActiveState: Lifecycle.State,
    private val dialog: RecordingModeConfigDialog,
) {

    suspend fun execute(scope: CoroutineScope) {
        fragment.lifecycle.repeatOnLifecycle(minActiveState) {
            CollectDelWorkHours(dialog).execute(this)
        }
    }
}
