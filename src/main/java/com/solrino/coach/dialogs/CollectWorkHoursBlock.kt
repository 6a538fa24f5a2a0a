package com.solrino.coach.dialogs

import kotlinx.coroutines.CoroutineScope

/**
 * The work hour list block of the dialog's view lifecycle (RepeatCollectDelWorkHours runs the
 * delete results the same way).
 */
class CollectWorkHoursBlock(
    private val dialog: RecordingModeConfigDialog
) {

    suspend fun execute(scope: CoroutineScope) {
        collectWorkHours(dialog)
    }
}
