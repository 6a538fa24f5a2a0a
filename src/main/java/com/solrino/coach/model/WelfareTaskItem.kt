/*
 * Holds one welfare task's identifier and display strings, all immutable.
 */
package com.solrino.coach.model

data class WelfareTaskItem(
    val id: WelfareTaskId,
    val title: String,
    val description: String,
    val reward: String,
    val action: String,
    val rewardDetails: String
)
