/*
 * Renders the driving-risk-assessment home screen as a multi-type list with four card layouts:
 * step carousel, distance target, to-do prompt and report. convert picks a bind method from the
 * row's view type, and each bind method reads the same DRAHome fields (phoneStatus and the
 * homeBean status, distance, target and counts). Status codes 0 to 4 drive which steps count as
 * complete, which prompt the to-do card shows and what a step tap opens. Report, target and to-do
 * cards do no navigation themselves; they only register child clicks for the outer listener, while
 * the step carousel handles its own taps.
 */
package app.dallatra.com.activities.dra.adapters

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.activities.common.LoveCompanyActivity
import app.dallatra.com.activities.dra.activities.DRAInfoActivity
import app.dallatra.com.activities.user.activities.DRAPermissionActivity
import app.dallatra.com.bean.dra.DRAHome
import app.dallatra.com.bean.dra.DRAStepBean
import com.solrino.coach.dialogs.MessageDialog
import app.dallatra.com.utils.DensityUtils
import app.dallatra.com.utils.NumberUtils
import app.dallatra.com.widget.SpacesItemDecoration
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dinuscxj.progressbar.CircleProgressBar
import com.velviren.core.ext.formatText
import com.velviren.core.ext.gone
import com.velviren.core.ext.showToast
import com.velviren.core.ext.visible
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.ConfirmDialogListener as MessageListener

/**
 * Each DRAHome must report one of the item types registered below, or its row has no layout to
 * inflate.
 */
class DRAHomeAdapter : BaseMultiItemQuickAdapter<DRAHome, BaseViewHolder>(arrayListOf()) {
    init {
        addItemType(0, R.layout.item_dra_layout_step)
        addItemType(1, R.layout.item_dra_layout_target)
        addItemType(2, R.layout.item_dra_layout_todo)
        addItemType(3, R.layout.item_dra_layout_report)
    }

    /**
     * Types outside 0 to 3 match no branch, so such a row is inflated but left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: DRAHome?) {
        when (holder.itemViewType) {
            0 -> bindStepItem(holder, item)
            1 -> bindTargetItem(holder, item)
            2 -> bindTodoItem(holder, item)
            3 -> bindReportItem(holder, item)
        }
    }

    /**
     * The "new" tag shows only when a report exists and has not yet been viewed; a null item
     * leaves the tag as the recycled view had it.
     */
    fun bindReportItem(holder: BaseViewHolder, item: DRAHome?) {
        item?.let {
            holder.setVisible(
                R.id.tag_new,
                UserPrefs.hasReport() && !UserPrefs.isReportViewed()
            )
        }

        // Registered even for a null item, so both areas always forward taps to this adapter's
        // item-child click listener.
        holder.addOnClickListener(R.id.cl_report, R.id.cl_drives)
    }


    /**
     * Rebuilds the three step cards on every bind; a step counts as complete from the phone flag
     * or from the homeBean status.
     */
    fun bindStepItem(holder: BaseViewHolder, item: DRAHome?) {
        val homeBean = item?.homeBean
        //默认里程为500
        val target = homeBean?.targetDistance?.toInt() ?: 500
        val status = homeBean?.status ?: 0


        val list = arrayListOf<DRAStepBean>()
        //第一步，手机设置
        val phoneSettingStep = DRAStepBean()
        phoneSettingStep.step = 0
        phoneSettingStep.complete = item?.phoneStatus ?: false
        phoneSettingStep.title = "手机设置"
        phoneSettingStep.content = "权限不足或人为杀掉进程app将无法工作。"
        phoneSettingStep.icon = R.mipmap.ic_dra_step_1
        phoneSettingStep.bg = R.drawable.bg_setting
        list.add(phoneSettingStep)

        //第二步，填写问卷
        val questionnaireStep = DRAStepBean()
        questionnaireStep.step = 1
        questionnaireStep.title = "填写问卷"
        // Status 2 or 3 marks the questionnaire done, while 4 clears it along with driving; status
        // 3 alone also completes the driving step below.
        questionnaireStep.complete = status > 1 && status != 4
        questionnaireStep.content = "让我们了解彼此，请如实填写以下问卷，以方便我们准确评价你的驾驶风险，这个过程只需要几分钟。"
        questionnaireStep.icon = R.mipmap.ic_dra_step_2
        questionnaireStep.bg = R.drawable.bg_setting
        list.add(questionnaireStep)

        //第三步，驾驶
        val drivingStep = DRAStepBean()
        drivingStep.step = 2
        drivingStep.title = "驾驶"
        drivingStep.complete = status > 2 && status != 4
        drivingStep.content = "你不必进行任何操作，像正常一样驾驶即可，我们通常需要${target}km的驾驶里程来准确评估你的驾驶习惯。"
        drivingStep.icon = R.mipmap.ic_dra_step_3
        drivingStep.bg = R.drawable.bg_setting
        list.add(drivingStep)

        // A fresh step adapter is attached on every bind, replacing whatever a recycled holder
        // carried.
        val adapter = DraStepAdapter()

        holder.getView<RecyclerView>(R.id.rv_step).apply {
            // The holder is reused across binds, so the spacing decoration is added only once;
            // adding it each time would stack the 16dp gaps.
            if (itemDecorationCount == 0) {
                val space = DensityUtils.dipToPx(mContext, 16.0)
                addItemDecoration(SpacesItemDecoration(space))
            }
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        adapter.setNewData(list)

        // Captures item and status from this bind, so the listener acts on the state current when
        // the row was last bound.
        adapter.setOnItemChildClickListener { adapter, _, position ->

            val bean = adapter.data[position] as DRAStepBean

            //手机未设置完成或点击手机设置，均跳转到权限设置
            if (item != null && !item.phoneStatus) {
                mContext.startActivity(
                    Intent(mContext, DRAPermissionActivity::class.java)
                )
            }
            else if (bean.step == 0) {
                mContext.startActivity(
                    Intent(mContext, DRAPermissionActivity::class.java)
                )
            }

            else {
                // Statuses 2 and 3 match no branch, so taps on steps 1 and 2 do nothing then.
                when (status) {

                    // At status 1 only the questionnaire card opens the info screen; tapping the
                    // driving card shows a toast asking to finish the questionnaire first.
                    1 -> {
                        if (bean.step == 1) {
                            mContext.startActivity(
                                Intent(mContext, DRAInfoActivity::class.java)
                            )
                        } else {
                            showToast(mContext, "请先完成问卷")
                        }
                    }

                    //确认后跳转到绑定企业界面
                    0 -> {
                        if (mContext is AppCompatActivity) {
                            MessageDialog.show((mContext as AppCompatActivity).supportFragmentManager,
                                "温馨提示",
                                "开始评估前，请先绑定企业",
                                listener = object : MessageListener {
                                    override fun onConfirm() {
                                        mContext.startActivity(
                                            Intent(mContext, LoveCompanyActivity::class.java)
                                        )
                                    }
                                })
                        }
                    }

                    // Status 4 only tells the user the assessment period has ended; confirming
                    // does nothing.
                    4 -> {
                        if (mContext is AppCompatActivity) {
                            MessageDialog.show(
                                (mContext as AppCompatActivity).supportFragmentManager,
                                "温馨提示",
                                "您本次评估周期已结束",
                                listener = object : MessageListener {
                                    override fun onConfirm() {}
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows driven distance against the target; with a null homeBean it shows 0 of 500.
     */
    fun bindTargetItem(holder: BaseViewHolder, item: DRAHome?) {
        item?.let {
            val homeBean = item.homeBean
            //默认里程为500
            val targetDistance = homeBean?.targetDistance?.toInt() ?: 500
            val distance = homeBean?.distance ?: 0.0
            // Distance is rounded to two decimals for display; 123.456 becomes 123.46.
            holder.setText(R.id.tv_distance, "${
                NumberUtils.round(distance, 2).formatText()
            }")
            holder.setText(R.id.tv_target, "/${targetDistance}公里")

            // The bar gets whole kilometres, truncated: 123.456 km of a 500 km target gives
            // progress 123 with max 500.
            holder.getView<CircleProgressBar>(R.id.pb_clock)?.let { bar ->
                bar.progress = distance.toInt()
                bar.max = targetDistance
            }
            val cl_todo = holder.getView<View>(R.id.cl_todo)
            val tv_todo_title = holder.getView<View>(R.id.tv_todo_title)
            visible(cl_todo)
            visible(tv_todo_title)
            holder.addOnClickListener(R.id.ll_target)
        }
    }

    /**
     * Picks a single prompt; an unfinished phone setup takes priority over every status.
     */
    fun bindTodoItem(holder: BaseViewHolder, item: DRAHome?) {
        item?.let {
            val homeBean = item.homeBean
            //默认分类为0
            val unclassify = homeBean?.unclassifiedNum ?: 0
            //默认里程为500
            val target = homeBean?.targetDistance?.toInt() ?: 500
            val tv_todo = holder.getView<AppCompatTextView>(R.id.tv_todo)
            val btn_go = holder.getView<AppCompatTextView>(R.id.btn_go)
            val iv_todo = holder.getView<AppCompatImageView>(R.id.iv_todo)
            val tv_todo_content = holder.getView<AppCompatTextView>(R.id.tv_todo_content)
            val cl_todo = holder.getView<View>(R.id.cl_todo)
            val tv_todo_title = holder.getView<View>(R.id.tv_todo_title)
            // Shown up front because later branches may hide them and the holder can be recycled
            // from a row where they were hidden.
            visible(cl_todo)
            visible(tv_todo_title)

            if (!item.phoneStatus) {
                tv_todo.text = "手机设置"
                btn_go.text = "去设置"
                visible(btn_go)
                iv_todo.setImageResource(R.mipmap.ic_dra_setting)
                tv_todo_content.text = "权限不足或人为杀掉进程，app将无法工作。"
            } else {
                // Statuses 0 and 1 both show the questionnaire prompt.
                when (homeBean?.status) {
                    0 -> {
                        tv_todo.text = "填写问卷"
                        btn_go.text = "去完成"
                        visible(btn_go)
                        iv_todo.setImageResource(R.mipmap.ic_dra_question)
                        tv_todo_content.text =
                            "让我们了解彼此，请如实填写以下问卷，以方便我们准确评价你的驾驶风险，这个过程只需要几分钟。"
                    }
                    1 -> {
                        tv_todo.text = "填写问卷"
                        btn_go.text = "去完成"
                        visible(btn_go)
                        iv_todo.setImageResource(R.mipmap.ic_dra_question)
                        tv_todo_content.text =
                            "让我们了解彼此，请如实填写以下问卷，以方便我们准确评价你的驾驶风险，这个过程只需要几分钟。"
                    }
                    //有待分类行程时优先提示分类
                    2 -> {
                        // Pending trips outrank the driving message; for example, with 3
                        // unclassified the text reads that 3 trips await classification.
                        if (unclassify > 0) {
                            tv_todo.text = "行程分类"
                            btn_go.text = "去分类"
                            visible(btn_go)
                            iv_todo.setImageResource(R.mipmap.ic_dra_unclassified)
                            tv_todo_content.text =
                                "您有${unclassify}个行程待分类。"
                        } else {
                            tv_todo.text = "驾驶"
                            // The only branch that hides the button; every other prompt branch
                            // shows it again so a recycled holder does not keep it hidden.
                            gone(btn_go)
                            iv_todo.setImageResource(R.mipmap.ic_dra_question)
                            tv_todo_content.text =
                                "你不必进行任何操作，像正常一样驾驶即可，我们通常需要${target}km的驾驶里程来准确评估你的驾驶习惯。"
                        }
                    }
                    3 -> {
                        // At status 3, courseStatus 0 shows the study prompt; any other value, or
                        // a null homeBean, hides the whole card.
                        if (homeBean != null && homeBean.courseStatus == 0) {
                            tv_todo.text = "改善驾驶习惯"
                            visible(btn_go)
                            btn_go.text = "去学习"
                            iv_todo.setImageResource(R.mipmap.ic_dra_course)
                            tv_todo_content.text =
                                "您还有课程未学习。"
                        } else {
                            gone(cl_todo)
                            gone(tv_todo_title)
                        }
                    }
                    4 -> {
                        gone(cl_todo)
                        gone(tv_todo_title)
                    }
                    else -> {
                        gone(cl_todo)
                        gone(tv_todo_title)
                    }
                }
            }
        }
        // Registered even for a null item, so button taps always reach the outer item-child click
        // listener, which also fires when the button was hidden above.
        holder.addOnClickListener(R.id.btn_go)
    }
}
