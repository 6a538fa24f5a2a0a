/*
 * Suspends, passing the user view model's work hour flow into a WorkHourListCollector.
 */
package com.solrino.coach.dialogs

suspend fun collectWorkHours(dialog: RecordingModeConfigDialog) {
    dialog.userViewModel.workHourModel.flow.collect(WorkHourListCollector(dialog))
}
