/*
 * Joins tasks into one message, with name, description and reward per task and a closing notice.
 */
package com.solrino.coach.model

object PointTaskRules {
    fun message(tasks: List<PointTask>): String {
        if (tasks.isEmpty()) return "暂无可参与的任务"
        val body = tasks.joinToString(separator = "\n\n") { task ->
            val rewardText = task.rewardText
            listOf(
                task.taskName,
                task.taskDesc,
                "奖励：$rewardText"
            ).filter(String::isNotBlank).joinToString(separator = "\n")
        }
        return "$body\n\n任务进度、领取资格和奖励以服务端结果为准。"
    }
}
