/*
 * Shows the points-task screen: it loads the task list and the point balance together, builds one
 * row per task, and sends each tap to a detail dialog, a claim request, an ad, another screen or
 * an info dialog. Reloads start from a change in PointService.revision while resumed, from the
 * balance or retry views, and are queued one at a time. The task request is one shared Deferred,
 * so a refresh and the rules dialog that overlap make a single call, and finishing it also stores
 * and redraws the tasks. A request counter decides when the blocking progress dialog is shown or
 * dismissed.
 */
package com.solrino.coach.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityWelfareTasksBinding
import app.dallatra.com.databinding.ItemWelfareTaskBinding
import cn.evvitra.ad.inland.util.toast
import com.bumptech.glide.Glide
import com.solrino.coach.dialogs.WelfareDetailDialog
import com.solrino.coach.manager.RewardAdUnlockManager
import com.solrino.coach.model.PointClaimRequest
import com.solrino.coach.model.PointInteractionPolicy
import com.solrino.coach.model.PointService
import com.solrino.coach.model.PointTask
import com.solrino.coach.model.PointTaskProgress
import com.solrino.coach.model.PointTaskRules
import com.solrino.coach.model.WelfareDetailKind
import com.solrino.coach.viewmodel.UserViewModel
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

class WelfareTasksActivity : BaseActivity<ActivityWelfareTasksBinding>(ActivityWelfareTasksBinding::inflate) {

    /**
     * Count of open requests that asked for the progress dialog; only endPointRequest lets it
     * reach zero and dismiss the dialog.
     */
    private var pendingRequests = 0
    /**
     * Last revision seen from PointService, so an equal value does not reload again.
     */
    private var lastRevision: Long? = null
    /**
     * Becomes true after the first full load; until then the inline loading panel replaces the
     * progress dialog.
     */
    private var hasLoaded = false
    private var loadFailed = false
    private var refreshing = false
    /**
     * Set when refresh is called during a refresh; one more refresh runs when the current one
     * ends, however many calls came in.
     */
    private var refreshQueued = false
    /**
     * Ids of tasks with a claim in flight; used to refuse a second claim and passed to
     * PointInteractionPolicy when each row's state is computed.
     */
    private val claimingTaskIds = mutableSetOf<Long>()
    private var tasks = emptyList<PointTask>()
    private var rulesLoading = false
    /**
     * Task request in progress, shared by refresh and showActivityRules; it is cleared when done
     * so the next caller makes a new request.
     */
    private var taskSnapshot: Deferred<com.solrino.coach.model.PointTasks>? = null

    override fun getTitleTitle(): String = getString(R.string.welfare_title)
    override fun isShowTitle(): Boolean = false
    override fun statusBarColor(): Int = android.R.color.white

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.titleBar(mViewBinding.taskTopInset)
            .statusBarColor(android.R.color.white)
            .statusBarDarkFont(true)
            .init()
        mViewBinding.tvPoints.text = "—"
        mViewBinding.tvPoints.setOnClickListener { refresh() }
        // Collection starts again on each resume; a value equal to lastRevision is skipped, so
        // getting the same value back does not cause another load.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                PointService.revision.collect { revision ->
                    if (lastRevision != revision) { lastRevision = revision; refresh() }
                }
            }
        }
    }

    override fun initListeners() {
        mViewBinding.root.findViewById<View>(R.id.back_plate).setOnClickListener { finish() }
        mViewBinding.taskRetry.setOnClickListener { refresh() }
        mViewBinding.btnMall.setOnClickListener {
            startActivity(Intent(this, WelfareMallActivity::class.java))
        }
        mViewBinding.btnPointsDetail.setOnClickListener {
            startActivity(Intent(this, WelfarePointsActivity::class.java))
        }
        mViewBinding.tvPointsLabel.setOnClickListener { mViewBinding.btnPointsDetail.performClick() }
        mViewBinding.btnRules.setOnClickListener { showActivityRules() }
    }

    override fun initData() = Unit

    /**
     * Dismisses any progress dialog still shown before the activity goes away.
     */
    override fun onDestroy() {
        dismissPD()
        super.onDestroy()
    }

    private fun refresh() {
        if (refreshing) { refreshQueued = true; return }
        refreshing = true
        // The first load uses the inline loading panel; only later reloads use the blocking
        // progress dialog, and the same flag decides whether the finally block ends a request.
        val showBlockingProgress = hasLoaded
        if (showBlockingProgress) beginPointRequest()
        loadFailed = false
        updateLoadingState()
        lifecycleScope.launch {
            try {
                // Tasks and balance load in parallel; if either fails, coroutineScope cancels the
                // other and the error reaches the catch below, so the balance is never shown with
                // a failed task load.
                val (taskPayload, balance) = coroutineScope {
                    val taskDeferred = async { loadTaskSnapshot() }
                    val balanceDeferred = async { PointService.requireData(PointService.api.balance()) }
                    taskDeferred.await() to balanceDeferred.await()
                }
                if (taskPayload.hidden) {
                    toast("当前账号无需参与积分任务")
                    finish()
                    return@launch
                }
                mViewBinding.tvPoints.text = balance.balance.toString()
                hasLoaded = true
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                loadFailed = true
                toast(error.message ?: "任务加载失败，点击积分余额重试")
            } finally {
                if (showBlockingProgress) endPointRequest()
                refreshing = false
                updateLoadingState()
                // Runs the queued refresh only while the activity is alive; a finished screen
                // drops it.
                if (refreshQueued && !isFinishing && !isDestroyed) {
                    refreshQueued = false
                    refresh()
                }
            }
        }
    }

    /**
     * Before the first success, the loading panel shows either a spinner or the retry view,
     * depending on loadFailed; after it, the header background and status bar colour switch to the
     * loaded look.
     */
    private fun updateLoadingState() {
        mViewBinding.taskLoading.isVisible = !hasLoaded
        mViewBinding.taskProgress.isVisible = !loadFailed
        mViewBinding.taskRetry.isVisible = loadFailed
        mViewBinding.taskLoadingText.text = if (loadFailed) "积分任务加载失败" else "正在加载积分任务…"
        if (hasLoaded) {
            mViewBinding.root.setBackgroundResource(R.drawable.bg_welfare_header)
        } else {
            mViewBinding.root.setBackgroundColor(Color.WHITE)
        }
        immersionBar.statusBarColor(if (hasLoaded) R.color.welfare_header else android.R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    private fun renderTasks() {
        // Passes the current rule text to WelfareDetailDialog before rows are rebuilt; the list is
        // cleared and rebuilt on every call.
        WelfareDetailDialog.updateActivityRules(supportFragmentManager, PointTaskRules.message(tasks))
        mViewBinding.taskList.removeAllViews()
        tasks.forEach { task ->
            val item = ItemWelfareTaskBinding.inflate(layoutInflater, mViewBinding.taskList, false)
            item.tvTitle.text = task.taskName
            val isInvite = task.taskCode == "INVITE_FRIEND"
            val progress = PointTaskProgress.from(task)
            val completed = progress.current
            val totalCount = progress.target
            item.tvDescription.text = "${task.taskDesc}  ${progress.text}"
            if (isInvite) {
                item.invitePeople.isVisible = true
                // One slot per invite target; with no target there is one more slot than invites.
                // Example: target 3, completed 1 gives slots 0..2, slot 0 filled, and open slots 1
                // and 2 read as remaining 1 and 2. Target 0 with 2 done gives 3 slots, the last
                // one open. The count is capped at 100.
                val slots = (if (totalCount > 0) totalCount else completed + 1).coerceIn(0, 100)
                repeat(slots) { index ->
                    val isFilled = index < completed
                    // An open slot is placeholder art, so it carries its word.
                    val avatar = if (isFilled) ImageView(this).apply {
                        setImageResource(R.drawable.welfare_invited_avatar)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                    } else TextView(this).apply {
                        text = "邀请"
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.welfare_invite_add)
                    }
                    avatar.apply {
                        contentDescription = if (isFilled) {
                            "已邀请好友${index + 1}"
                        } else {
                            "邀请好友，剩余名额${index - completed + 1}"
                        }
                        if (!isFilled) {
                            isFocusable = true
                            setOnClickListener {
                                WelfareDetailDialog.showTask(
                                    supportFragmentManager,
                                    WelfareDetailKind.INVITE,
                                    task
                                )
                            }
                        }
                    }
                    item.invitePeople.addView(
                        avatar,
                        LinearLayout.LayoutParams(if (isFilled) dpToPx(24) else LinearLayout.LayoutParams.WRAP_CONTENT, dpToPx(24)).apply {
                            marginEnd = dpToPx(12)
                        }
                    )
                }
            }

            // For invite and safe-journey tasks the reward badge opens a detail dialog instead of
            // the task action.
            val specialDetail = task.taskCode == "INVITE_FRIEND" || task.taskCode == "SAFE_JOURNEY"
            item.btnReward.text = if (specialDetail) "查看奖励 ›" else task.rewardText
            // The member-style badge is used only for rewardType 2 on ordinary tasks; in every
            // other case the points badge and coin icon are shown.
            item.rewardBadge.setBackgroundResource(
                if (specialDetail || task.rewardType != 2) R.drawable.welfare_reward_points_bg
                else R.drawable.welfare_reward_member_bg
            )
            item.rewardCoin.isVisible = specialDetail || task.rewardType != 2
            Glide.with(this).load(task.iconUrl)
                .placeholder(android.R.drawable.ic_menu_info_details)
                .error(android.R.drawable.ic_menu_info_details)
                .into(item.ivIcon)
            // The button is enabled only for OPEN or CLAIM, and disabled buttons are dimmed to
            // 0.45 alpha.
            val actionState = PointInteractionPolicy.action(task, task.taskId in claimingTaskIds)
            item.btnAction.text = PointInteractionPolicy.buttonText(task)
            item.btnAction.apply {
                isEnabled = actionState == PointInteractionPolicy.Action.OPEN ||
                    actionState == PointInteractionPolicy.Action.CLAIM
                alpha = if (isEnabled) 1f else 0.45f
                setOnClickListener { openTask(task) }
            }

            item.rewardBadge.contentDescription = item.btnReward.text
            val openReward = View.OnClickListener {
                if (specialDetail) {
                    WelfareDetailDialog.showTask(
                        supportFragmentManager,
                        if (task.taskCode == "INVITE_FRIEND") WelfareDetailKind.INVITE
                        else WelfareDetailKind.SAFE,
                        task,
                        true
                    )
                } else {
                    openTask(task)
                }
            }
            item.rewardBadge.setOnClickListener(openReward)
            item.btnReward.setOnClickListener(openReward)
            item.rewardCoin.setOnClickListener(openReward)
            mViewBinding.taskList.addView(item.root)
        }
        if (tasks.isEmpty()) {
            mViewBinding.taskList.addView(TextView(this).apply { text = "暂无可参与的任务" })
        }
    }

    /**
     * Awaits the request already in flight if there is one; if not, it creates a lazy one that the
     * await below starts. The identity check in invokeOnCompletion keeps a newer request from
     * being cleared by an older one that finishes.
     */
    private suspend fun loadTaskSnapshot(): com.solrino.coach.model.PointTasks {
        val existing = taskSnapshot
        if (existing != null) return existing.await()
        val created = lifecycleScope.async(start = CoroutineStart.LAZY) {
            PointService.requireData(PointService.api.tasks()).also { payload ->
                tasks = if (payload.hidden) emptyList() else payload.tasks
                renderTasks()
            }
        }
        taskSnapshot = created
        created.invokeOnCompletion {
            if (taskSnapshot === created) taskSnapshot = null
        }
        return created.await()
    }

    private fun openTask(task: PointTask) {
        // The action is worked out again at tap time from the current claim set, so a stale row
        // cannot start a second claim.
        when (PointInteractionPolicy.action(task, task.taskId in claimingTaskIds)) {
            PointInteractionPolicy.Action.WAIT -> Unit
            PointInteractionPolicy.Action.AUDIT_PENDING,
            PointInteractionPolicy.Action.AUDIT_APPROVED -> Unit
            PointInteractionPolicy.Action.COMPLETED -> toast("该任务已完成")
            PointInteractionPolicy.Action.CLAIM -> claimTask(task)
            else -> when (task.taskCode) {
                "INVITE_FRIEND" -> WelfareDetailDialog.showTask(
                    supportFragmentManager, WelfareDetailKind.INVITE, task)
                "GOOD_REVIEW" -> WelfareDetailDialog.showTask(
                    supportFragmentManager, WelfareDetailKind.REVIEW, task)
                "SHARE_APP" -> WelfareDetailDialog.showTask(
                    supportFragmentManager, WelfareDetailKind.SHARE, task)
                "SAFE_JOURNEY" -> WelfareDetailDialog.showTask(
                    supportFragmentManager, WelfareDetailKind.SAFE, task)
                "WATCH_AD" -> RewardAdUnlockManager.watchPointTask(this,
                    { loading ->
                        if (loading && !isFinishing && !isDestroyed) showPD() else dismissPD()
                    },
                    {})
                "FIRST_JOURNEY", "TOTAL_MILEAGE" -> startActivity(Intent(this, PermissionActivity::class.java))
                else -> showTaskInfo(task.taskName, task.taskDesc)
            }
        }
    }

    private fun claimTask(task: PointTask) {
        // Set.add returns false when the id is already present, so a repeated tap while a claim is
        // running does nothing.
        if (!claimingTaskIds.add(task.taskId)) return
        beginPointRequest()
        // Redraws at once so the row picks up its claiming state before the request returns.
        renderTasks()
        lifecycleScope.launch {
            try {
                PointService.requireSuccess(PointService.api.claim(PointClaimRequest(task.taskId)))
                toast("领取成功")
                // Tells PointService that points changed after a successful claim; rewardType 2
                // also reloads user info with getUserInfo(true).
                com.solrino.coach.model.PointService.changed()
                if (task.rewardType == 2) {
                    ViewModelProvider(this@WelfareTasksActivity)[UserViewModel::class.java]
                        .getUserInfo(true)
                }
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                toast(error.message ?: "领取失败")
            } finally {
                endPointRequest()
                claimingTaskIds.remove(task.taskId)
                renderTasks()
            }
        }
    }

    /**
     * Changes only the local list: for the matching task it turns needAudit from 1 to 0 and
     * redraws, with no network call.
     */
    fun onTaskAuditSubmitted(taskId: Long) {
        tasks = tasks.map {
            if (it.taskId == taskId && it.needAudit == 1) it.copy(needAudit = 0) else it
        }
        renderTasks()
    }

    private fun showActivityRules() {
        // Skipped while a load is running, before the first load has succeeded, or after state is
        // saved, when adding a dialog fragment would not be allowed.
        if (rulesLoading || !hasLoaded || supportFragmentManager.isStateSaved) return
        rulesLoading = true
        beginPointRequest()
        lifecycleScope.launch {
            try {
                // Reuses or starts the shared task request, which also updates and redraws the
                // task list.
                val payload = loadTaskSnapshot()
                if (payload.hidden) {
                    toast("当前账号无需参与积分任务")
                    finish()
                    return@launch
                }
                WelfareDetailDialog.showActivityRules(
                    supportFragmentManager,
                    getString(R.string.welfare_rules),
                    PointTaskRules.message(payload.tasks),
                )
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                toast(error.message ?: "活动规则加载失败，请重试")
            } finally {
                rulesLoading = false
                endPointRequest()
            }
        }
    }

    private fun showTaskInfo(title: String, message: String) {
        WelfareDetailDialog.show(supportFragmentManager, WelfareDetailKind.INFO, title, message)
    }

    /**
     * Adds 0.5 before truncating, so the result is rounded: 12dp at density 1.3 is 15.6 + 0.5 =
     * 16.1, giving 16px.
     */
    private fun dpToPx(value: Int): Int = (value * resources.displayMetrics.density + .5f).toInt()
    /**
     * The counter is raised even when the activity is finishing, so each begin still pairs with an
     * end.
     */
    fun beginPointRequest() { pendingRequests += 1; if (!isFinishing && !isDestroyed) showPD() }
    /**
     * Never goes below zero; the dialog is dismissed only when the last open request ends.
     */
    fun endPointRequest() { pendingRequests = (pendingRequests - 1).coerceAtLeast(0); if (pendingRequests == 0) dismissPD() }
}
