/*
 * Derives a current/target pair from a PointTask, with special target rules for two task codes.
 */
package com.solrino.coach.model

data class PointTaskProgress(
    val current: Int,
    val target: Int
) {
    /**
     * A non-positive target shows only current, so current 3 with target 0 gives "3".
     */
    val text: String
        get() = if (target > 0) {
            "$current/$target"
        } else {
            current.toString()
        }

    companion object {
        fun from(task: PointTask): PointTaskProgress =
            if (task.taskCode == "INVITE_FRIEND") {
                // Shows the larger of progress and claim item count, and null claim items count as
                // none.
                PointTaskProgress(
                    current = maxOf(task.progress, task.claimItems.orEmpty().size),
                    target = task.maxCount
                )
            } else if (task.taskCode == "SAFE_JOURNEY") {
                // Target is maxCount times progressTarget (at least 1), capped at Int.MAX_VALUE,
                // so 3 and 5 give 15.
                PointTaskProgress(
                    current = task.progress,
                    target = if (task.maxCount > 0) {
                        (task.maxCount.toLong() * task.progressTarget.coerceAtLeast(1))
                            .coerceAtMost(Int.MAX_VALUE.toLong())
                            .toInt()
                    } else {
                        0
                    }
                )
            } else {
                PointTaskProgress(task.progress, task.progressTarget)
            }
    }
}
