/*
 * Shows one message passed in as a JSON string extra. initData decodes it into a MessageBean,
 * decodes that bean's contents into a MessageDetail, and fills the layout according to msgType. It
 * then collects the view model's delete results. currentMessage carries the parsed message to
 * deleteMessage, which confirms through a dialog, shows a progress indicator and asks
 * MessageViewModel to delete. DeleteResultCollector later hides the indicator and reports the
 * outcome.
 */
package com.solrino.coach.activities

import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityMsgDetailBinding
import cn.evvitra.ad.inland.util.ConfirmCallback
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.MessageViewModel
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.MessageDetail
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class MsgDetailActivity : BaseActivity<ActivityMsgDetailBinding>(ActivityMsgDetailBinding::inflate) {

    /**
     * A missing extra becomes an empty string, so initData's emptiness check closes the screen in
     * that case too.
     */
    val msgInfo by lazy { intent.getStringExtra("msgInfo") ?: "" }
    val messageViewModel by viewModels<MessageViewModel>()
    /**
     * Stays null until initData runs; deleteMessage does nothing while it is null.
     */
    var currentMessage: MessageBean? = null

    override fun getTitleTitle(): String {
        return "消息详情"
    }

    override fun initData() {
        if (TextUtils.isEmpty(msgInfo)) {
            finish()
            return
        }

        // The result is handled as nullable: with a null bean the delete button is hidden,
        // contents become empty and the else branch below runs.
        val messageBean = JsonUtils.fromJsonSafe(msgInfo, MessageBean::class.java)
        currentMessage = messageBean
        if (isDeletable(messageBean)) {
            binding.tvDelete.visible()
        } else {
            binding.tvDelete.gone()
        }

        val contents = messageBean?.contents ?: ""
        // contents is itself JSON. The parsed detail is read only by types 1 and 2, while type 4
        // and all other types render the raw contents string.
        val detailBean = JsonUtils.fromJsonSafe(contents, MessageDetail::class.java)
        when (messageBean?.msgType) {
            1 -> {
                binding.tvTitle.visible()
                binding.tvTitle.text = "行程点评"
                binding.tvTime.text = "行程时间"
                binding.tvDistance.text = "驾驶里程"
                // setContent is deferred through post, so it runs later on the main thread rather
                // than inline.
                binding.tvContent.post {
                    binding.tvContent.setContent(detailBean?.journeyReviews)
                }
                binding.tvTimeContent.text = detailBean?.journeyTime
                binding.tvDurationContent.text = detailBean?.journeyDuration
                binding.tvDistanceContent.text = detailBean?.journeyDistance
                binding.llDuration.visible()
                binding.llDistance.visible()
                binding.llTime.visible()
            }

            2 -> {
                val drivingSuggest = detailBean?.drivingSuggest
                binding.tvTitle.visible()
                binding.tvTitle.text = "气象灾害预警"
                binding.tvTime.text = "驾驶建议"
                binding.tvContent.post {
                    binding.tvContent.setContent(detailBean?.weatherWarning)
                }
                binding.tvTimeContent.text = drivingSuggest
                // The time row is shown only when a suggestion exists; type 1, by contrast, shows
                // all three rows unconditionally.
                if (!TextUtils.isEmpty(drivingSuggest)) {
                    binding.llTime.visible()
                }
            }

            4 -> {
                binding.tvTitle.visible()
                // Falls back to a fixed title when titles is null.
                binding.tvTitle.text = messageBean?.titles ?: "公告"
                binding.tvContent.post {
                    binding.tvContent.setContent(contents)
                }
            }

            else -> {
                binding.tvTitle.gone()
                binding.tvContent.post {
                    binding.tvContent.setContent(contents)
                }
            }
        }

        // repeatOnLifecycle stops collecting when the activity drops below STARTED and restarts
        // collection when it returns.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageViewModel.deleteMsgModel
                    .flow
                    .collect(DeleteResultCollector(this@MsgDetailActivity))
            }
        }
    }

    override fun initListeners() {
        binding.flBack.setOnClickListener {
            finish()
        }

        binding.tvDelete.setOnClickListener {
            deleteMessage()
        }
    }

    fun deleteMessage() {
        val message = currentMessage ?: return
        // Re-checks the rule even though the button is hidden for such messages, so other callers
        // cannot request deletion of them.
        if (!isDeletable(message)) return
        val deleteDialog = CommonDialogFragment.newInstance(
            "消息删除后将不可恢复，是否确定删除？",
            "删除",
            "取消",
            listener = object : ConfirmCallback {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    // This indicator is dismissed only in DeleteResultCollector.emit, so it stays
                    // until the flow emits a result.
                    showPD()
                    messageViewModel.deleteMessageById(message.id, message.msgType)
                }
            }
        )
        deleteDialog.showSelf(supportFragmentManager, "DeleteMessageDialog")
    }

    // Only messages with an id and a type in 0..3 can be deleted
    fun isDeletable(messageBean: MessageBean?): Boolean {
        // A null message or null id returns false. For example, msgType 3 is deletable and msgType
        // 4 is not.
        messageBean?.id ?: return false
        val msgType = messageBean.msgType ?: return false
        return msgType in 0..3
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersionBar.statusBarColor(R.color.tran).statusBarDarkFont(true)
            .titleBar(binding.clMsg).init()
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    /**
     * Each emitted Boolean is one delete outcome: true shows a success toast and finishes the
     * activity, false shows a failure toast and keeps the screen open.
     */
    class DeleteResultCollector(
        val activity: MsgDetailActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            activity.dismissPD()
            if (value) {
                activity.toast("删除成功")
                activity.finish()
            } else {
                activity.toast("删除失败")
            }
        }
    }
}
