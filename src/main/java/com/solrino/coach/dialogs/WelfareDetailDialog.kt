package com.solrino.coach.dialogs

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.activities.WelfareTasksActivity
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.model.PointInvite
import com.solrino.coach.model.PointService
import com.solrino.coach.model.PointTask
import com.solrino.coach.model.WelfareDetailKind
import kotlinx.coroutines.launch

/**
 * Detail of one welfare task (invite, safe driving, share, good review) or a plain text (task
 * info, activity rules): the rewards to claim, and for share and review the proof to hand in for
 * audit. It reloads its task whenever the point data changes.
 */
class WelfareDetailDialog : BaseDialogFragment<ViewBinding>() {

    companion object {
        private const val RULES_TAG = "WelfareRulesDialog"

        fun showTask(fragmentManager: FragmentManager, kind: WelfareDetailKind, task: PointTask, rewards: Boolean = false) {
            WelfareDetailDialog().apply {
                this.kind = kind
                this.task = task
                this.rewardsOnly = rewards
                this.title = task.taskName
                this.message = task.taskDesc
            }.showSelf(fragmentManager, "WelfareDetailDialog")
        }

        fun show(fragmentManager: FragmentManager, kind: WelfareDetailKind, title: String, message: String) {
            WelfareDetailDialog().apply {
                this.kind = kind
                this.title = title
                this.message = message
            }.showSelf(fragmentManager, "WelfareDetailDialog")
        }

        fun showActivityRules(fragmentManager: FragmentManager, title: String, message: String) {
            WelfareDetailDialog().apply {
                this.kind = WelfareDetailKind.INFO
                this.title = title
                this.message = message
            }.showSelf(fragmentManager, RULES_TAG)
        }

        /** New rule text for a rules dialog that is open; nothing happens otherwise. */
        fun updateActivityRules(fragmentManager: FragmentManager, message: String) {
            val dialog = fragmentManager.findFragmentByTag(RULES_TAG) as? WelfareDetailDialog ?: return
            dialog.message = message
            dialog.descriptionView?.text = message
        }

        /** Same as render, kept as the name the stored renderer calls. */
        fun renderRewards(claims: LinearLayout, dialog: WelfareDetailDialog, description: TextView, kind: WelfareDetailKind) {
            render(claims, dialog, description, kind)
        }

        /** Rebuilds the reward rows of the dialog's task: one per invitee for INVITE, one for the task otherwise. */
        fun render(claims: LinearLayout, dialog: WelfareDetailDialog, description: TextView, kind: WelfareDetailKind) {
            claims.removeAllViews()
            val item = dialog.task ?: return
            description.text = item.taskDesc
            val context = claims.context
            if (kind == WelfareDetailKind.INVITE) {
                val details = item.claimItems.orEmpty()
                if (details.isEmpty()) {
                    claims.addView(TextView(context).apply { text = "暂无可领取的邀请奖励" })
                }
                details.forEachIndexed { index, detail ->
                    val claimed = detail.claimStatus == 2
                    claims.addView(dialog.rewardRow("邀请好友${index + 1}  ${item.rewardText}", if (claimed) "已领取" else "领取", !claimed) {
                        dialog.request { dialog.claimReward(kind, item, detail, claims, description) }
                    })
                }
            } else {
                val claimable = item.status == 1
                claims.addView(dialog.rewardRow(item.rewardText, if (item.status == 2) "已领取" else "领取", claimable) {
                    dialog.request { dialog.claimReward(kind, item, null, claims, description) }
                })
            }
        }
    }

    var kind: WelfareDetailKind = WelfareDetailKind.INFO
    var task: PointTask? = null
    var invite: PointInvite? = null
    var title: String = ""
    var message: String = ""
    /** Only the rewards: no proof input. */
    var rewardsOnly = false

    /** Screenshot picked for a good review. */
    var imageUri: Uri? = null
    /** Link handed in for a share. */
    var link: String = ""
    /** Last point revision handled. */
    var pendingTaskId: Long = PointService.revision.value
    /** A request is running; taps wait until it ends. */
    var busy = false

    private var descriptionView: TextView? = null
    private var statusView: TextView? = null
    private var claimsView: LinearLayout? = null

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            imageUri = uri
            setStatus("已选择截图，点击提交")
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
        return { inflater, _, _ -> buildContent(inflater) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val claims = claimsView ?: return
        val description = descriptionView ?: return
        if (task != null && kind != WelfareDetailKind.INFO) {
            // Rows are built after the layout pass so their widths are known.
            claims.post(RewardsRenderer(claims, this, description, kind))
            viewLifecycleOwner.lifecycleScope.launch { OnCreateRevisionLoader(this@WelfareDetailDialog).load() }
        }
    }

    private fun buildContent(inflater: LayoutInflater): ViewBinding {
        val context = inflater.context
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(android.graphics.Color.WHITE)
        }
        column.addView(TextView(context).apply {
            text = title
            textSize = 17f
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER
        })
        descriptionView = TextView(context).apply {
            text = message
            setPadding(0, pad / 2, 0, pad / 2)
        }
        column.addView(descriptionView)
        claimsView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(claimsView)
        if (!rewardsOnly) {
            addActions(column)
        }
        statusView = TextView(context).apply { visibility = View.GONE }
        column.addView(statusView)
        column.addView(Button(context).apply {
            text = "关闭"
            setOnClickListener { dismissAllowingStateLoss() }
        })
        val scroll = ScrollView(context)
        scroll.addView(column)
        return ViewBinding { scroll }
    }

    private fun addActions(column: LinearLayout) {
        val context = column.context
        when (kind) {
            WelfareDetailKind.INVITE -> column.addView(Button(context).apply {
                text = "去邀请"
                setOnClickListener { request { inviteAndShare(); showMessage("邀请内容已复制，快去分享吧") } }
            })
            WelfareDetailKind.SHARE -> {
                val input = EditText(context).apply { hint = "粘贴分享后的链接" }
                column.addView(input)
                column.addView(Button(context).apply {
                    text = "提交审核"
                    setOnClickListener {
                        link = input.text.toString().trim()
                        if (link.isEmpty()) {
                            setStatus("请先粘贴分享链接")
                        } else {
                            request { requestAudit() }
                        }
                    }
                })
            }
            WelfareDetailKind.REVIEW -> {
                column.addView(Button(context).apply {
                    text = "选择评分截图"
                    setOnClickListener { pickImage.launch("image/*") }
                })
                column.addView(Button(context).apply {
                    text = "提交审核"
                    setOnClickListener { request { ReviewSubmit(this@WelfareDetailDialog).submit() } }
                })
            }
            else -> Unit
        }
    }

    internal fun rewardRow(label: String, action: String, enabled: Boolean, onClick: () -> Unit): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply {
                text = action
                isEnabled = enabled
                alpha = if (enabled) 1f else 0.45f
                setOnClickListener { onClick() }
            })
        }
    }

    /** Runs one request at a time, with the task page's progress shown while it runs. */
    internal fun request(block: suspend () -> Unit) {
        if (busy) return
        busy = true
        val host = activity as? WelfareTasksActivity
        host?.beginPointRequest()
        lifecycleScope.launch { WelfareDetailRequest(block, this@WelfareDetailDialog, host).run() }
    }

    suspend fun reload() {
        val current = task ?: return
        task = PointService.requireData(PointService.api.tasks()).tasks.firstOrNull { it.taskId == current.taskId }
        val claims = claimsView ?: return
        val description = descriptionView ?: return
        render(claims, this, description, kind)
    }

    /** The proof is in: the task page reloads and the dialog closes. */
    fun submitAudit() {
        showMessage("已提交，请等待审核")
        PointService.changed()
        dismissAllowingStateLoss()
    }

    fun setStatus(text: String) {
        statusView?.apply {
            this.text = text
            visibility = View.VISIBLE
        }
    }

    fun showMessage(text: String) {
        context?.toast(text)
    }
}
