/*
 * Shows the user's timed working-hour entries in a list and keeps them in sync with UserViewModel.
 * initData requests the hours and, while the activity is started, collects two view-model flows:
 * one fills the adapter, the other triggers a reload when it emits true. Tapping a row's buttons
 * opens TimingDialog to edit or add an entry. A save or delete sets workHourChanged, so the next
 * list that arrives broadcasts one update event. A progress dialog is shown before each request
 * and dismissed when a list arrives.
 */
package com.solrino.coach.activities

import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTimingModeBinding

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.WorkHourUtils

import com.solrino.coach.adapters.TimingAdapter
import com.solrino.coach.dialogs.TimingDialog
import com.solrino.coach.utils.NetWorkUtils
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.bean.WorkHour
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector

class TimingModeActivity : BaseActivity<ActivityTimingModeBinding>(ActivityTimingModeBinding::inflate),
    PageHost {
    /**
     * Lazy so the same adapter instance is attached in initView and later filled by
     * WorkHourCollector.
     */
    private val adapter by lazy { TimingAdapter() }
    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.timeStatus
    }

    override fun getTitleTitle(): String {
        return "定时记录模式"
    }

    override fun initData() {
        loadWorkingHours()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity stops and restarts it on each
            // return to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.workHourModel.flow.collect(WorkHourCollector(this@TimingModeActivity))
            }
        }
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                userViewModel.delWorkHourModel.flow.collect(
                    WorkHourChangeCollector(
                        this@TimingModeActivity
                    )
                )
            }
        }
    }

    override fun initListeners() {
        adapter?.setOnItemChildClickListener { baseAdapter, view, i ->
            val data = baseAdapter.data as List<WorkHour>
            // Only type 0 rows are real entries; the type 1 row is the trailing placeholder that
            // WorkHourCollector appends.
            val workHours = data.filter {
                it.type == 0
            }
            val weekDays = workHours.map {
                // An entry without a week value contributes an empty string instead of null.
                it.week ?: ""
            }
            val item = data[i]
            when (view.id) {
                R.id.btn_edit -> {
                    // Edit passes the tapped item and true; the delete callback forwards the entry
                    // id, and the outcome comes back through delWorkHourModel.
                    TimingDialog.newInstance(
                        item,
                        WorkHourUtils.mergeNumbers(weekDays),
                        true, {
                            if (it) {
                                this.workHourChanged = true
                                loadWorkingHours()
                            }
                        }, {
                            userViewModel.delWorkingHours(
                                it?.id
                            )
                        }).showSelf(supportFragmentManager, "TimingDialog")
                }

                R.id.btn_add_time -> {
                    // Add passes no item and false, with the same save and delete handling as
                    // edit.
                    TimingDialog.newInstance(
                        null,
                        WorkHourUtils.mergeNumbers(weekDays),
                        false, {
                            if (it) {
                                this.workHourChanged = true
                                loadWorkingHours()
                            }
                        }, {
                            userViewModel.delWorkingHours(
                                it?.id
                            )
                        }).showSelf(supportFragmentManager, "TimingDialog")
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvTiming.apply {
            layoutManager = LinearLayoutManager(this@TimingModeActivity)
            adapter = this@TimingModeActivity.adapter
        }
    }

    private val userViewModel: UserViewModel by viewModels()
    /**
     * Set after a save or delete, and cleared by WorkHourCollector once it has sent the update
     * event.
     */
    private var workHourChanged = false

    private fun loadWorkingHours() {
        showPD()
        userViewModel.getWorkingHours()
    }

    class WorkHourCollector(private val activity: TimingModeActivity) : FlowCollector<List<WorkHour>?> {
        override suspend fun emit(value: List<WorkHour>?) {
            activity.dismissPD()
            if (NetWorkUtils.isNetworkAvailable()) {
                // Copies the loaded list, or starts an empty one for null, so the placeholder row
                // can be appended without changing the emitted list.
                val mutableList = value?.toMutableList()?:ArrayList()
                mutableList.add(WorkHour().apply {
                    type=1
                })
                activity.showComplete()
                // For a null or empty result, entries parsed from the JSON in DrivingPrefs come
                // first, then the placeholder. Two stored entries give three rows, the last of
                // type 1.
                if(!value.isNullOrEmpty()){
                    activity.adapter.setNewData(mutableList)
                }else{
                    val json = DrivingPrefs.getWorkHour()
                    val result = JsonUtils.fromJsonList(json, WorkHour::class.java) ?: ArrayList()
                    result.addAll(mutableList)
                    activity.adapter.setNewData(result)
                }

                // Notify other screens once after the working hours were changed
                if (activity.workHourChanged) {
                    activity.workHourChanged = false
                    RxNPBusUtils.send("UPDATE_WORK_HOUR")
                }
            } else {
                // With no network, the error state's retry shows progress and requests the hours
                // again.
                activity.showError {
                    activity.showPD()
                    activity.loadWorkingHours()
                }
            }
        }
    }

    class WorkHourChangeCollector(private val activity: TimingModeActivity) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A false emission is ignored, so the list is left unchanged.
            if (value) {
                activity.workHourChanged = true
                activity.loadWorkingHours()
            }
        }
    }
}
