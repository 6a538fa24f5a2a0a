/*
 * Maps a task's status, code, pending flag and audit fields to one Action, and buttonText turns
 * that Action into a label, always evaluating with pending false. It also decides whether an
 * invite code should be read.
 */
package com.solrino.coach.model

object PointInteractionPolicy {

    enum class Action {
        WAIT,
        COMPLETED,
        CLAIM,
        OPEN,
        AUDIT_PENDING,
        AUDIT_APPROVED
    }

    /**
     * @param pending 为 true 时直接返回 WAIT
     */
    fun action(task: PointTask, pending: Boolean): Action =
        action(task.status, task.taskCode, pending, task.needAudit, task.auditStatus)

    fun action(
        status: Int,
        code: String,
        pending: Boolean,
        needAudit: Int = 0,
        auditStatus: Int? = null
    ): Action = when {
        // The branches are tested in order, so pending and a completed status outrank any audit
        // state.
        pending -> Action.WAIT
        status == 2 -> Action.COMPLETED
        // 有审核任务：展示审核状态
        needAudit == 1 && auditStatus == 0 -> Action.AUDIT_PENDING
        // With INVITE_FRIEND and status 1, the result falls through to OPEN.
        status == 1 && code != "INVITE_FRIEND" -> Action.CLAIM
        needAudit == 1 && auditStatus == 1 -> Action.AUDIT_APPROVED
        else -> Action.OPEN
    }

    /** 任务卡片按钮文字 */
    fun buttonText(task: PointTask): String = when (action(task, pending = false)) {
        Action.COMPLETED -> "已领取"
        Action.AUDIT_PENDING -> "待审核"
        Action.AUDIT_APPROVED -> "审核通过"
        Action.CLAIM -> "领取"
        else -> when {
            task.status == 1 -> "领取"
            task.taskCode == "INVITE_FRIEND" -> "去邀请"
            task.taskCode == "GOOD_REVIEW" || task.taskCode == "SHARE_APP" ->
                if (task.needAudit == 1 && task.auditStatus == 2) "重新提交" else "去提交"
            task.taskCode == "WATCH_AD" -> "去观看"
            else -> "进行中"
        }
    }

    /**
     * 是否应读取邀请码：未选择退出且当前输入为空时返回 true。
     */
    fun shouldReadInvite(optedOut: Boolean, currentInput: String): Boolean =
        !optedOut && currentInput.isBlank()
}
