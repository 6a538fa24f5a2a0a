/*
 * Bottom dialog that lets the user pick either a trip type or one calendar month from the past
 * year, and reports the choice through RouteFilterConfirmListener on confirm. onViewCreated builds
 * two index-aligned lists (option labels and month-end values) and feeds the labels to tlFilter.
 * The selection callback writes filterType, startTime and endTime. The confirm button reads those
 * three fields, passes them to the listener and dismisses. The listener arrives only through
 * newInstance.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.databinding.DialogRouteFilterBinding
import cn.hutool.core.date.DateField
import cn.hutool.core.date.DateUtil
import cn.evvitra.ad.inland.util.CalendarUtil
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.RouteFilterConfirmListener
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class RouteFilterDialog : BaseDialogFragment<DialogRouteFilterBinding>() {
    //筛选类型
    private var filterType: Int? = null
    /**
     * Set only by newInstance; while it is null, confirm still logs and dismisses but reports
     * nothing.
     */
    private var listener: RouteFilterConfirmListener? = null
    /**
     * Empty strings mean no date range; a month choice sets startTime to the first day of that
     * month, e.g. "<year>-03-01".
     */
    private var startTime = ""
    private var endTime = ""
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRouteFilterBinding
        get() = DialogRouteFilterBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(
            STYLE_NO_FRAME,
            R.style.BaseDialog
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One year before today; only its year is used, for the previous-year months.
        val nextYear = DateUtil.offset(DateUtil.date(),DateField.YEAR,-1)
        //今天
        val today = DateUtil.date()
        val nextY = DateUtil.year(nextYear)
        val toY = DateUtil.year(today)
        val nextM = DateUtil.month(nextYear)
        // Hutool's DateUtil.month is zero-based, so the +1 makes toM the current month from 1 to
        // 12.
        val toM = DateUtil.month(today)+1
        val dateTime = arrayListOf<String>()
        val timeRange = arrayListOf<String>()
        dateTime.add("全部")
        dateTime.add("自驾")
        dateTime.add("乘客")
        // Three blank entries keep timeRange aligned by index with the three fixed options in
        // dateTime, so timeRange[index] matches the label the user tapped.
        timeRange.add("")
        timeRange.add("")
        timeRange.add("")
        //当年数据
        for (index in toM downTo  1){
            val lastDay = CalendarUtil.getLastDayOfMonth(toY, index)
            if (index>9){
                // Labels put a run of spaces between year and month, and months below 10 get a
                // leading zero, so the selection handler can rebuild a yyyy-MM string.
                dateTime.add("$toY"+"年                 "+index+"月")
            }else{
                dateTime.add("$toY"+"年                 0"+index+"月")
            }
            timeRange.add(lastDay.toString())
        }

        // Previous year from December back to the current month. With toM = 3 this adds 12 down to
        // 3, ten months, after the three from this year, giving thirteen month options.
        for (index in 12 downTo toM){
            val lastDay = CalendarUtil.getLastDayOfMonth(nextY, index)
            //去年数据
            if (index>9){
                dateTime.add("$nextY"+"年                 "+index+"月")
                timeRange.add(lastDay.toString())
            }else{
                dateTime.add("$nextY"+"年                 0"+index+"月")
                timeRange.add(lastDay.toString())
            }

            if (index==toM){
                break
            }
        }


        binding.tlFilter.setData(dateTime)
        binding.tlFilter?.setOnOptionSelectedListener { index, data ->
            val timeStr = dateTime[index].replace("年","-").replace("月","").replace(" ","")

            // A trip type and a month exclude each other: picking one resets the other.
            when (index) {
                0 -> {
                    filterType = null
                    startTime = ""
                    endTime = ""
                }
                1 -> {
                    filterType = 1
                    startTime = ""
                    endTime = ""
                }
                2 -> {
                    filterType = 2
                    startTime = ""
                    endTime = ""
                }
                else -> {
                    filterType = null
                    startTime = "$timeStr-01"
                    // Taken from the index-aligned list, so it is CalendarUtil.getLastDayOfMonth's
                    // value for that month in string form.
                    endTime = timeRange[index]
                }
            }

        }
        binding.tvConfirm?.setOnClickListener{
            // If no option was picked, the fields still hold null and empty strings, and that is
            // what gets sent.
            DrivingLog.d("routeFilter", "type:$filterType,startTime:$startTime,endTime:$endTime")
            listener?.onConfirm(filterType, startTime, endTime)
            dismissAllowingStateLoss()
        }
        binding.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        val TAG: String = RouteFilterDialog::class.java.simpleName

        fun newInstance(listener: RouteFilterConfirmListener?) = RouteFilterDialog().apply {
            this.listener = listener
        }
    }

}
