/*
 * Shows a bottom-aligned dialog for editing one work-hour entry, which has a start and end time
 * chosen on a circular picker and a set of weekdays in a seven-column grid. newInstance fills the
 * entry, the weekdays already used elsewhere, the edit mode and the callbacks before the dialog is
 * shown. onViewCreated builds the seven day items from those values, wires the listeners and
 * collects the view model's save result. Confirm sends the filled entry through updateWorkHour,
 * and the collected result then dismisses the dialog and reaches saveCallback. Delete only hands
 * the entry to deleteCallback and closes.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.dallatra.com.databinding.DialogTimingBinding
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.adapters.TimingWeekAdapter
import com.solrino.coach.base.BaseDialogFragment
import app.dallatra.com.widget.GridDecoration
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.CircleTimePickerView
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.net.driving.bean.TimingBean
import com.luck.picture.lib.utils.DensityUtil
import com.velviren.core.R
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import kotlinx.coroutines.launch

class TimingDialog : BaseDialogFragment<DialogTimingBinding>() {

    /**
     * A null value means a new entry, and onConfirmClick creates the WorkHour object in that case.
     */
    private var workHour: WorkHour? = null

    /**
     * These defaults cover the whole day when no entry is given, and the picker listener
     * overwrites them as the user drags.
     */
    private var startTime: String = "00:00"
    private var endTime: String = "24:00"

    private var editMode: Boolean = false


    private val weekAdapter by lazy { TimingWeekAdapter() }

    private val userViewModel by viewModels<UserViewModel>()

    private var saveCallback: ((Boolean) -> Unit)? = null

    private var deleteCallback: ((WorkHour?) -> Unit)? = null

    /**
     * Holds the weekday numbers as strings ("1".."7"), and it decides isAdded and enable for each
     * day item.
     */
    private var addedWeeks: List<String>? = mutableListOf()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogTimingBinding
        get() = DialogTimingBinding::inflate

    /**
     * Sets the window to full width with wrapped height, pinned to the bottom, and not cancelable,
     * so only the buttons close it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        //设置底部对齐
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(false)

        dialog?.window?.apply {
            //获得window窗口的属性  
            val lp = attributes
            //设置窗口宽度为充满全屏  
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            //设置窗口高度为包裹内容  
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            //将属性设置给窗口  
            attributes = lp
        }
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it has to be in place before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvWeek?.apply {
            layoutManager = GridLayoutManager(requireContext(), 7)
            // The spacing decoration is only added when none is present, so running this again on
            // the same list does not double the gaps.
            if (0 == itemDecorationCount) {
                addItemDecoration(GridDecoration(7, DensityUtil.dip2px(requireContext(), 10f)))
            }
            adapter = weekAdapter
        }

        // The labels and the picker both start from the entry's own times, or from the full-day
        // defaults.
        startTime = workHour?.startTime ?: "00:00"
        endTime = workHour?.endTime ?: "24:00"
        binding.tvStart.text = startTime
        binding.tvEnd.text = endTime

        if (editMode) binding.btnDelete.visible()
        else binding.btnDelete.gone()
        // A null week gives an empty list, so no day starts selected, and contains matches whole
        // tokens such as "1".
        val weeks = workHour?.week?.split(",") ?: listOf<String>()

        weekAdapter.isEdit = editMode
        // Each item's numWeek (1 to 7) is the value onConfirmClick joins. For example, editing an
        // entry with week "1,3" in edit mode with addedWeeks ["1","3","5"] gives this result:
        // Monday and Wednesday are selected and enabled, Friday is marked added and disabled, and
        // the other days are enabled.
        weekAdapter.setNewData(
            mutableListOf(
                TimingBean().apply {
                    week = "一"
                    numWeek = 1
                    status = weeks.contains("1")
                    isAdded = addedWeeks?.contains("1") == true
                    // A day is enabled if it belongs to this entry while editing, or else only
                    // when addedWeeks is non-null and lacks it.
                    enable = if (weeks.contains("1") && editMode) true
                    else addedWeeks?.contains("1") == false
                },
                TimingBean().apply {
                    week = "二"
                    numWeek = 2
                    status = weeks.contains("2")
                    isAdded = addedWeeks?.contains("2") == true
                    enable = if (weeks.contains("2") && editMode) true
                    else addedWeeks?.contains("2") == false
                },
                TimingBean().apply {
                    week = "三"
                    numWeek = 3
                    status = weeks.contains("3")
                    isAdded = addedWeeks?.contains("3") == true
                    enable = if (weeks.contains("3") && editMode) true
                    else addedWeeks?.contains("3") == false
                },
                TimingBean().apply {
                    week = "四"
                    numWeek = 4
                    status = weeks.contains("4")
                    isAdded = addedWeeks?.contains("4") == true
                    enable = if (weeks.contains("4") && editMode) true
                    else addedWeeks?.contains("4") == false
                },
                TimingBean().apply {
                    week = "五"
                    numWeek = 5
                    status = weeks.contains("5")
                    isAdded = addedWeeks?.contains("5") == true
                    enable = if (weeks.contains("5") && editMode) true
                    else addedWeeks?.contains("5") == false
                },
                TimingBean().apply {
                    week = "六"
                    numWeek = 6
                    status = weeks.contains("6")
                    isAdded = addedWeeks?.contains("6") == true
                    enable = if (weeks.contains("6") && editMode) true
                    else addedWeeks?.contains("6") == false
                },
                TimingBean().apply {
                    week = "七"
                    numWeek = 7
                    status = weeks.contains("7")
                    isAdded = addedWeeks?.contains("7") == true
                    enable = if (weeks.contains("7") && editMode) true
                    else addedWeeks?.contains("7") == false
                }
            )
        )

        binding.circleTime.setTimeRange(startTime, endTime)
        // Each callback joins hour and minute with a colon and stores the result, so confirm
        // always sends the latest picker values.
        binding.circleTime.setOnTimeChangeListener(object :
            CircleTimePickerView.OnTimeChangeListener {
            override fun onStartTimeChanged(startHour: String, startMinute: String) {
                DrivingLog.d("TimingDialog", "onStartTimeChanged,$startHour,$startMinute")
                startTime = "$startHour:$startMinute"
                binding.tvStart.text = "$startHour:$startMinute"
            }

            override fun onEndTimeChanged(endHour: String, endMinute: String) {
                DrivingLog.d("TimingDialog", "onEndTimeChanged,$endHour,$endMinute")
                endTime = "$endHour:$endMinute"
                binding.tvEnd.text = "$endHour:$endMinute"
            }

        })
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        binding.tvConfirm.setOnClickListener { onConfirmClick(it) }

        weekAdapter.setOnItemChildClickListener { adapter, view, position ->
            onWeekItemClick(adapter, view, position)
        }

        binding.btnDelete.setOnClickListener { onDeleteClick(it) }

        //保存结果
        viewLifecycleOwner.lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.updateWorkHourModel.flow.collect {
                    dismissAllowingStateLoss()
                    if (it) this@TimingDialog.toast("保存成功")
                    saveCallback?.invoke(it)
                }
            }
        }
    }

    private fun onDeleteClick(view: View) {
        // Passes the current entry, which is null for a new one, and makes no request itself.
        deleteCallback?.invoke(workHour)
        dismissAllowingStateLoss()
    }

    private fun onWeekItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Flips only the selection flag, and notifyItemChanged redraws just that cell.
        val item = adapter.data[position] as TimingBean
        item.status = !item.status
        adapter.notifyItemChanged(position)
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onConfirmClick(view: View) {
        // Selected items numbered 1, 3 and 5 give "1,3,5". If nothing is selected, the string is
        // empty, a prompt is shown and no request is sent.
        val weekList = weekAdapter.data.filter { it.status }.map { it.numWeek }.joinToString(",")
        if (TextUtils.isEmpty(weekList)) {
            toast("请选择日期")
            return
        }
        DrivingLog.d(
            "TimingDialog",
            "weekList,${weekList},startTime:$startTime,endTime:$endTime"
        )
        // The entry's userId, times and week are all overwritten, so an edited entry keeps only
        // its other fields.
        if (workHour == null) workHour = WorkHour()
        workHour?.apply {
            userId = TripContext.userId
            this.startTime = this@TimingDialog.startTime
            this.endTime = this@TimingDialog.endTime
            this.week = weekList
        }
        // The entry is wrapped in a one-element list before serialising, so the payload is a JSON
        // array.
        userViewModel.updateWorkHour(
            JsonUtils.buildJsonStr(
                arrayListOf(workHour)
            )
        )
    }

    companion object {
        /**
         * The two callbacks are required and the other values have defaults. They are stored as
         * plain fields on the new instance.
         */
        fun newInstance(
            workHour: WorkHour? = null,
            addedWeeks: List<String>? = null,
            editMode: Boolean = false,
            callback: ((Boolean) -> Unit),
            deleteCallback: ((WorkHour?) -> Unit)
        ): TimingDialog =
            TimingDialog().apply {
                this.workHour = workHour
                this.addedWeeks = addedWeeks
                this.editMode = editMode
                this.saveCallback = callback
                this.deleteCallback = deleteCallback
            }
    }
}
