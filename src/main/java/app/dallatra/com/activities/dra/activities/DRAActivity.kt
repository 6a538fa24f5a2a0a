/*
 * Runs the driving-evaluation home screen: a refreshable journey list with a header, a start/stop
 * record button, an auto-record toggle and two permission prompts. Data flows from
 * DraViewModel.loadJourneys into homeLiveData, and its observer clears the loading indicators,
 * rebuilds the header, saves a journey result in UserPrefs and replaces the list. Loads start from
 * initData, pull-to-refresh, the error retry and four bus strings. Recording and permission state
 * are read from UserPrefs and PermissionUtils on every onResume. Record taps pass a 1-second
 * throttle and then a 10-second guard based on lastRecordTime.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.activities.common.DrivingPermissionActivity
import app.dallatra.com.activities.common.OptimizeActivity
import app.dallatra.com.activities.dra.adapters.DRAJourneyAdapter
import app.dallatra.com.bean.dra.DRAHomeJourney
import app.dallatra.com.databinding.ActivityDraBinding
import app.dallatra.com.utils.PermissionUtils
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.widget.DRATopView
import com.solrino.coach.widget.status.StatusLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import cn.hutool.core.date.DateTime
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.gyf.cactus.core.manager.DrivingManager
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.toast
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import com.velviren.stepcounter.utils.bind
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import cn.evvitra.ad.inland.util.StatusAction
import java.util.concurrent.TimeUnit

class DRAActivity : BaseActivity<ActivityDraBinding>(), StatusAction {

    /**
     * Created on first use; initView attaches it to rvJourney, and the homeLiveData observer
     * replaces its header and data on each result.
     */
    val mAdapter by lazy { DRAJourneyAdapter() }
    val viewModel: DraViewModel by viewModels()

    /**
     * Epoch millis of the last start that got past both checks in startRecording. It is 0 until
     * then, so the first tap always passes the 10-second guard. toggleRecording never updates it.
     */
    var lastRecordTime = 0L

    override fun getStatusLayout(): StatusLayout = mViewBinding.draStatusView

    override fun getTitleTitle() = "驾驶评估"

    override fun isMainColor() = true

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun initData() {
        // The homeLiveData observer hides this cover again on every emission.
        visible(mViewBinding.flLoading)
        viewModel.loadJourneys()
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The plate, its icon and its word (开始记录) take the tap together.
        ViewClicks.clicks(mViewBinding.root.findViewById<View>(R.id.fl_record)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onRecordClick(it)
        }
        ViewClicks.clicks(mViewBinding.clResetRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onResetRecordClick(it)
        }
        ViewClicks.clicks(getLayoutEnd()).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onPersonalClick(it)
        }
        // Every emission, null or not, ends the pull-to-refresh, the status overlay, the loading
        // cover and the progress dialog, so each load trigger is closed out here.
        viewModel.homeLiveData.observe(this) {
            mViewBinding.routeRefresh.finishRefresh()
            showComplete()
            gone(mViewBinding.flLoading)
            dismissPD()
            if (it != null) {
                // A new header is inflated for each result. bindData and the click routing run
                // only when the layout's root is a DRATopView; otherwise the view is still added,
                // unbound. Ids 1, 2 and 3 open the list, analyse and company screens, and any
                // other id does nothing.
                val view = LayoutInflater.from(this).inflate(R.layout.layout_dra_container, null)
                if (view is DRATopView) {
                    view.bindData(it)
                    view.setClickListener { id ->
                        when (id) {
                            1 -> startActivity(Intent(this, DRAJourneyListActivity::class.java))
                            2 -> startActivity(Intent(this, DRAAnalyseActivity::class.java))
                            3 -> startActivity(Intent(this, DRACompanyActivity::class.java))
                        }
                    }
                }
                // Null distances count as 0.0, so with both null, 0.0 >= 0.0 saves true. For
                // example, distance 12.5 and target 20.0 save false.
                val currentDistance = it.distance ?: 0.0
                val targetDistance = it.targetDistance ?: 0.0
                UserPrefs.saveJourneyResult(UserPrefs.currentJourneyId(), currentDistance >= targetDistance)
                // The reset entry's visibility is read back from UserPrefs for the same journey
                // id, right after the save above.
                if (UserPrefs.hasJourneyResult(UserPrefs.currentJourneyId())) {
                    visible(mViewBinding.clResetRecord)
                } else {
                    gone(mViewBinding.clResetRecord)
                }
                // Clearing the headers first keeps a single header across repeated loads.
                mAdapter.removeAllHeaderView()
                mAdapter.addHeaderView(view)
                mAdapter.setNewData(it.journeyDTOS)
            } else {
                // On a null result the error view's retry shows the loading cover again and
                // reloads.
                showError {
                    visible(mViewBinding.flLoading)
                    viewModel.loadJourneys()
                }
            }
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onJourneyItemClick(adapter, view, position)
        }
        // Only these four strings reload, with a progress dialog; any other String on the bus is
        // ignored. bind(this) ties the subscription to this activity.
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            when (it) {
                "report_finish",
                "NET_STATUS",
                "BACKGROUND_TO_FRONT", "INSERT_JOURNEY_SUCCESS" -> {
                    showPD()
                    viewModel.loadJourneys()
                }
            }
        }.bind(this)

        ViewClicks.clicks(mViewBinding.permission1).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onPermission1Click(it)
        }
        ViewClicks.clicks(mViewBinding.permission2).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            onPermission2Click(it)
        }
        // This toggle uses a plain listener, so unlike the other buttons it has no 1-second
        // throttle.
        mViewBinding.clAutoRecord.setOnClickListener { onAutoRecordClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scrolls to the top and reloads; the observer calls finishRefresh when the result
        // arrives.
        mViewBinding.routeRefresh.setOnRefreshListener { onRefresh(it) }

        mViewBinding.rvJourney.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvJourney.adapter = mAdapter

        visible(getRightImageView())
        getRightImageView().setImageResource(R.mipmap.ic_dra_user)
        visible(getRightText())
        getRightText().text = "我的"
        getRightText().setTextColor(Color.WHITE)
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        // Re-read on each resume, since the permission and optimize screens opened from here can
        // change what these views show.
        super.onResume()
        updateRecordViews()
        updatePermissionViews()
    }

    private fun onRecordClick(view: Any) {
        val now = DateTime.now().time
        // Example: a start at t=100000 makes a tap at 105000 get the toast, even a tap meant to
        // stop. A tap at 110000 passes.
        if (now - lastRecordTime < 10 * 1000L) {
            toast(this, "请勿重复操作～")
            return
        }
        // Whether to stop or start is decided by the stored flag, not by the button's current
        // look.
        if (UserPrefs.isRecording()) {
            toggleRecording()
        } else {
            startRecording()
        }
    }

    private fun onResetRecordClick(view: Any) {
        startActivity(Intent(this, DRAVipActivity::class.java))
    }

    private fun onPersonalClick(view: Any) {
        startActivity(Intent(this, DRAPersonalActivity::class.java))
    }

    private fun onJourneyItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast expects every adapter item to be a DRAHomeJourney. Only a click on root_journey
        // opens the detail. The id extra is added only when non-null, but the whole item is always
        // sent as JSON.
        val item = adapter.data[position] as DRAHomeJourney
        if (view.id == R.id.root_journey) {
            startActivity(Intent(this, DRAJourneyDetailActivity::class.java).apply {
                item.id?.let { putExtra("id", it) }
                putExtra("route", Gson().toJson(item))
            })
        }
    }

    private fun onPermission1Click(view: Any) {
        startActivity(Intent(this, DrivingPermissionActivity::class.java))
    }

    private fun onPermission2Click(view: Any) {
        startActivity(Intent(this, OptimizeActivity::class.java))
    }

    private fun onAutoRecordClick(view: View) {
        // Flips 1 to 0 and 0 to 1, and any other stored value becomes 0. The labels then follow
        // the same rule updateRecordViews uses.
        if (UserPrefs.autoRecordMode() == 0) {
            UserPrefs.setAutoRecordMode(1)
        } else {
            UserPrefs.setAutoRecordMode(0)
        }
        if (UserPrefs.autoRecordMode() == 1) {
            mViewBinding.tvAutoRecord.text = "手动记录"
            mViewBinding.ivAuto.setImageResource(R.mipmap.ic_dra_auto_default)
        } else {
            mViewBinding.tvAutoRecord.text = "自动记录"
            mViewBinding.ivAuto.setImageResource(R.mipmap.ic_dra_auto_checked)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewBinding.rvJourney.scrollToPosition(0)
        viewModel.loadJourneys()
    }

    fun updatePermissionViews() {
        // permission1 is hidden only when the driving permission is granted. permission2 is hidden
        // only when the device is optimized and the motion permission is granted. The spacer shows
        // only when both prompts are visible.
        if (PermissionUtils.checkDrivingPermission(App.appContext())) {
            mViewBinding.permission1?.visibility = View.GONE
        } else {
            mViewBinding.permission1?.visibility = View.VISIBLE
        }
        if (UserPrefs.isDeviceOptimized() && PermissionUtils.checkMotionPermission(App.appContext())) {
            mViewBinding.permission2?.visibility = View.GONE
        } else {
            mViewBinding.permission2?.visibility = View.VISIBLE
        }
        if (mViewBinding.permission1?.visibility == View.VISIBLE && mViewBinding.permission2?.visibility == View.VISIBLE) {
            mViewBinding.viewSpace?.visibility = View.VISIBLE
        } else {
            mViewBinding.viewSpace?.visibility = View.GONE
        }
    }

    fun updateRecordViews() {
        // Both the button's look and the auto-record label come only from UserPrefs, so calling
        // this any number of times gives the same result for the same stored state.
        if (UserPrefs.isRecording()) {
            // 记录中布局
            mViewBinding.ivRecord.setImageResource(R.mipmap.ic_dra_stop)
            mViewBinding.tvRecord.text = "结束记录"
            mViewBinding.btnRecord.setBackgroundResource(R.drawable.shape_dra_driving_selected)
        } else {
            // 默认布局
            mViewBinding.ivRecord.setImageResource(R.mipmap.ic_dra_start)
            mViewBinding.tvRecord.text = "开始记录"
            mViewBinding.btnRecord.setBackgroundResource(R.drawable.shape_dra_driving_default)
        }
        if (UserPrefs.autoRecordMode() == 1) {
            mViewBinding.tvAutoRecord.text = "手动记录"
            mViewBinding.ivAuto.setImageResource(R.mipmap.ic_dra_auto_default)
        } else {
            mViewBinding.tvAutoRecord.text = "自动记录"
            mViewBinding.ivAuto.setImageResource(R.mipmap.ic_dra_auto_checked)
        }
    }

    fun toggleRecording() {
        // This only acts while recording is already on. In a plane or train (MainManager.enterAir)
        // it returns with a toast and changes nothing.
        if (UserPrefs.isRecording()) {
            // While this flag is set, a stop request changes nothing, so recording stays on.
            if (MainManager.enterAir) {
                toast(this, "暂不记录飞机、火车、高铁行程")
                return
            }
            // The stored flags are cleared before the end time is stamped and the journey is
            // uploaded, and updateRecordViews runs last so the button shows the new state.
            UserPrefs.setWaitingStart(false)
            UserPrefs.setAutoRecording(false)
            UserPrefs.setRecording(false)
            MainManager.endJourneyGpsTime = DateTime.now().time
            DrivingManager.getInstance().playEndAudio()
            DrivingManager.getInstance().uploadJourney("8")
            updateRecordViews()
        }
    }

    fun startRecording() {
        // Both checks must pass before lastRecordTime is set, so a refused start does not arm the
        // 10-second guard.
        if (!PermissionUtils.checkDrivingPermission(this)) {
            toast(this, "请开启相关权限")
            return
        }
        if (!UserPrefs.isDeviceOptimized()) {
            toast(this, "请完成优化设备设置")
            return
        }
        lastRecordTime = DateTime.now().time
        DrivingManager.getInstance().startGps()
        DrivingManager.getInstance().startDriving()
        // updateRecordViews reads UserPrefs.isRecording, which this method does not set, so the
        // button switches to the stop look only if that flag is already set when it runs.
        updateRecordViews()
    }
}
