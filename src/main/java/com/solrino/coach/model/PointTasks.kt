/*
 * Holds a task list and a hidden flag, defaulting to empty and false.
 */
package com.solrino.coach.model

data class PointTasks(
    val hidden: Boolean = false,
    val tasks: List<PointTask> = emptyList()
)
