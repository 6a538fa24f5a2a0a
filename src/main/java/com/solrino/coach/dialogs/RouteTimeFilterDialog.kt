/*
 * Bottom dialog that lists the last thirteen months, newest first, and reports the chosen month as
 * a start and end string to a TimeRangeListener. onViewCreated builds two parallel lists: display
 * labels and the matching last-day values from CalendarUtil. It defaults the range to the current
 * month, and each wheel selection rebuilds startTime from the label and takes endTime from the
 * same index. Confirm passes the pair to the listener and dismisses; cancel only dismisses.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dallatra.com.databinding.DialogRouteFilterBinding
import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.CalendarUtil
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.TimeRangeListener
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class RouteTimeFilterDialog : BaseDialogFragment<DialogRouteFilterBinding>() {

    companion object {
        val TAG = RouteTimeFilterDialog::class.java.simpleName
        fun newInstance(listener: TimeRangeListener?): RouteTimeFilterDialog {
            val dialog = RouteTimeFilterDialog()
            dialog.listener = listener
            return dialog
        }
    }

    var listener: TimeRangeListener? = null
    var startTime = ""
    var endTime = ""

    /**
     * Turns a label into a first-of-month string: "Y年                 05月" loses the spaces and 月,
     * and 年 becomes "-", giving "Y-05", and then "Y-05-01". The any argument is ignored.
     */
    private fun updateTimeRange(dateTime : List<String>, timeRange : List<String>, i : Int, any: Any?){
        val time = dateTime[i]
            .replace("年", "-")
            .replace("月", "")
            .replace(" ", "")
        startTime = "$time${"-01"}"
        endTime = timeRange[i]
    }
    private fun onConfirmClick(v : View){

        DrivingLog.d("routeFilter","startTime:$startTime,endTime:$endTime")

        // With no listener set, confirming only closes the dialog.
        listener?.onConfirm(startTime,endTime)

        dismissAllowingStateLoss()

    }

    private fun onCancelClick(v : View){
        dismissAllowingStateLoss()
    }


    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRouteFilterBinding
        get() = DialogRouteFilterBinding::inflate


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //设置全屏
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT)
        //在底部展示
        dialog?.window?.setGravity(Gravity.BOTTOM)

        //点击外部消失
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hutool's DateUtil.month is zero-based, which is why both loops below add 1 to it.
        val yearAgoDate = DateUtil.offset(DateUtil.date(), DateField.YEAR, -1)
        val nowDate = DateUtil.date()
        val yearAgo = DateUtil.year(yearAgoDate)
        val yearNow = DateUtil.year(nowDate)
        val monthAgo = DateUtil.month(yearAgoDate)
        val monthNow = DateUtil.month(nowDate)

        val dateTimes = mutableListOf<String>()
        val endTimes = mutableListOf<String>()

        // Current-year months run from the current month down to January; with monthNow 4 this
        // adds 05 to 01 of yearNow.
        for (i in (monthNow + 1) downTo 1){
            endTimes.add(CalendarUtil.getLastDayOfMonth(yearNow,i).toString())
            // Single-digit months get a leading zero so every label has a two-digit month.
            if (i >9){
                dateTimes.add("${yearNow}年                 ${i}月")

            }else{
                dateTimes.add("${yearNow}年                 0${i}月")
            }
        }
        // This always holds, since monthNow+1 is at most 12, so the previous year is added from
        // December down to the current month number. With monthNow 4 that adds 12 to 05, making 13
        // entries in total.
        if ((monthNow + 1) <= 12){
            for (i in 12 downTo  monthNow + 1){
                endTimes.add(CalendarUtil.getLastDayOfMonth(yearAgo,i).toString())
                if (i >9){
                    dateTimes.add("${yearAgo}年                 ${i}月")

                }else{
                    dateTimes.add("${yearAgo}年                 0${i}月")
                }
            }
        }
        // Defaults to entry 0, the current month, so confirming without touching the wheel still
        // reports a range.
        startTime = "${dateTimes[0]
            .replace("年", "-")
            .replace("月", "")
            .replace(" ", "")}${"-01"}"
        endTime = endTimes[0]

        binding.tlFilter.setData(dateTimes)
        // The selected index reads both lists, which stay aligned because each loop step appends
        // to both.
        binding.tlFilter?.setOnOptionSelectedListener { i, any -> updateTimeRange(dateTimes,endTimes,i,any) }
        binding.tvConfirm?.setOnClickListener(this::onConfirmClick)
        binding.tvCancel?.setOnClickListener(this::onCancelClick)
    }


}
