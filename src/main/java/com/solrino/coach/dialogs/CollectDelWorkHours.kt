/*
 * Collects dialog.userViewModel.delWorkHourModel.flow into a DeleteResultCollector built for the
 * same dialog.
 */
package com.solrino.coach.dialogs

import kotlinx.coroutines.CoroutineScope

class CollectDelWorkHours(
    private val dialog: RecordingModeConfigDialog
) {

    suspend fun execute(scope: CoroutineScope) {
        dialog.userViewModel.delWorkHourModel.flow.collect(DeleteResultCollector(dialog))
    }
}
