/*
 * Suspends while the point service's revision flow is collected into a collector bound to one
 * dialog.
 */
package com.solrino.coach.dialogs

import com.solrino.coach.model.PointService

internal class OnCreateRevisionLoader(
    private val dialog: WelfareDetailDialog,
) {
    suspend fun load() {
        PointService.revision.collect(
            OnCreateRevisionCollector(dialog)
        )
    }
}
