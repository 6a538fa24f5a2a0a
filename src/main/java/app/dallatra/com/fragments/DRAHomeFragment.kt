/*
 * Shows a home list of cards built from the view model's home data, and sends taps on those cards
 * to other activities according to a numeric status and a permission flag. Data flows from
 * viewModel.refresh() through the homeData observer, which rebuilds the card list, stores the
 * latest bean in homeBean and writes status-derived flags to UserPrefs. A refresh is started by
 * pull-to-refresh, by certain event-bus strings, or by onResume when the list is still empty.
 * homeBean is shared state: showClassifyDialog reads it and shows nothing until the first non-null
 * emission has arrived.
 */
package app.dallatra.com.fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.common.LoveCompanyActivity
import com.solrino.coach.course.backupcourse.BackUpCourseStudyActivity
import app.dallatra.com.activities.dra.activities.DRADrivesActivity
import app.dallatra.com.activities.dra.activities.DRAInfoActivity
import app.dallatra.com.activities.dra.activities.DRAReportActivity
import app.dallatra.com.activities.dra.adapters.DRAHomeAdapter
import app.dallatra.com.activities.user.activities.DRAPermissionActivity
import app.dallatra.com.bean.dra.DRAHome
import app.dallatra.com.bean.dra.DRAHomeBean
import app.dallatra.com.databinding.FragmentDraHomeBinding
import app.dallatra.com.dialogs.AppUpdateDialog
import com.solrino.coach.dialogs.MessageDialog
import app.dallatra.com.utils.PermissionUtils
import app.dallatra.com.viewmodel.DraViewModel
import app.dallatra.com.base.BaseFragment
import com.velviren.stepcounter.utils.RxLifecycleBinder
import com.velviren.stepcounter.utils.RxNPBusUtils
import io.reactivex.rxjava3.functions.Consumer
import cn.evvitra.ad.inland.util.ConfirmDialogListener as MessageListener
import prefs.UserPrefs

class DRAHomeFragment : BaseFragment<FragmentDraHomeBinding>() {

    private val viewModel: DraViewModel by viewModels()
    private val homeAdapter by lazy {
        DRAHomeAdapter()
    }
    /**
     * Latest bean from homeData; stays null until the first non-null emission, so the status
     * checks that read it fail before then.
     */
    private var homeBean: DRAHomeBean? = null

    @SuppressLint("CheckResult")
    override fun initListener() {
        // 下拉刷新
        mViewBinding.draHomeRefresh?.setOnRefreshListener { refreshLayout ->
            reloadData()
        }

        // Listens for string events on the shared bus. The listed events reload after a 1000 ms
        // delay; BACKGROUND_TO_FRONT notifies the view model and may show the classification
        // prompt. Other strings are ignored.
        val subscribe = RxNPBusUtils.rxBus
            .ofType(String::class.java)
            .subscribe(Consumer {
                when (it) {
                    "love_update_user", "love_logout",
                    "bind_company", "classified_success",
                    "INSERT_JOURNEY_SUCCESS", "dra_complete_phone_setting",
                    "rra_question_complete", "COMPLETE_CORE_COURSE",
                    -> {
                        mViewBinding.root.postDelayed({
                            reloadData()
                        }, 1000)
                    }

                    "BACKGROUND_TO_FRONT" -> {
                        viewModel.onForeground()
                        showClassifyDialog()
                    }
                }
            }, Consumer { })
        // The subscription is handed to RxLifecycleBinder together with this fragment, rather than
        // being kept in a field.
        RxLifecycleBinder.bind(subscribe, this)

        homeAdapter.run {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    // 开始评估
                    R.id.btn_go -> {
                        // Every card carries the same bean, so status and courseStatus read the
                        // same whichever card's button was tapped.
                        val item = adapter.data[position] as DRAHome
                        val homeBean = item.homeBean
                        // The permission check comes before any status branch, so a card without
                        // phoneStatus always opens the permission screen, whatever the status is.
                        if (!item.phoneStatus) {
                            activity?.let {
                                startActivity(Intent(it, DRAPermissionActivity::class.java))
                            }
                            return@setOnItemChildClickListener
                        }
                        // A null status or a value outside 0 to 4 matches no branch, and the tap
                        // does nothing.
                        when (homeBean?.status) {
                            // 无绑定
                            0 -> {
                                MessageDialog.show(childFragmentManager,
                                    "温馨提示",
                                    "开始评估前，请先绑定企业",
                                    listener = object : MessageListener {
                                        override fun onConfirm() {
                                            activity?.let {
                                                startActivity(Intent(it, LoveCompanyActivity::class.java))
                                            }
                                        }
                                    })
                            }

                            1 -> {
                                activity?.let {
                                    startActivity(Intent(it, DRAInfoActivity::class.java))
                                }
                            }

                            // 分类
                            2 -> {
                                activity?.let {
                                    startActivity(Intent(it, DRADrivesActivity::class.java))
                                }
                            }

                            // 3，4：评估结束
                            3, 4 -> {
                                // With status 3 or 4, courseStatus 0 opens course study first.
                                // Otherwise only status 4 shows the ended dialog, so status 3 with
                                // a nonzero courseStatus does nothing.
                                if (homeBean.courseStatus == 0) {
                                    activity?.let {
                                        startActivity(Intent(it, BackUpCourseStudyActivity::class.java))
                                    }
                                } else if (homeBean.status == 4) {
                                    MessageDialog.show(childFragmentManager,
                                        "温馨提示",
                                        "您本次评估周期已结束",
                                        listener = object : MessageListener {
                                            override fun onConfirm() {
                                                activity?.let {
                                                    startActivity(Intent(it, LoveCompanyActivity::class.java))
                                                }
                                            }
                                        })
                                }
                            }
                        }
                    }

                    R.id.cl_drives -> {
                        activity?.let {
                            startActivity(Intent(it, DRADrivesActivity::class.java))
                        }
                    }

                    R.id.ll_target -> {
                        // This uses the host activity's supportFragmentManager rather than
                        // childFragmentManager, so the dialog is owned by the activity.
                        MessageDialog.show((context as AppCompatActivity).supportFragmentManager,
                            "说明",
                            "您需要完成的目标里程，完成后才能评估您的驾驶习惯。")
                    }

                    R.id.cl_report -> {
                        UserPrefs.run {
                            // The read flag is set only on the first tap while reports are
                            // enabled. All items are then rebound so they reflect the new flag
                            // before the report opens.
                            if (isReportEnabled() && !isReportRead()) {
                                setReportRead(true)
                                homeAdapter.notifyDataSetChanged()
                            }
                        }
                        activity?.let {
                            startActivity(Intent(it, DRAReportActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        viewModel.run {
            homeData.observe(this@DRAHomeFragment) {

                // Loading and the refresh spinner are ended on every emission, including null
                // ones; a null value leaves the list and homeBean unchanged.
                dismissLoading()
                mViewBinding.draHomeRefresh.finishRefresh()
                it?.run {
                    homeBean = it

                    UserPrefs.setDraStatus(it.status ?: 0)

                    val homeList = mutableListOf<DRAHome>()

                    // Both the stored enable flag and the runtime permission check must pass.
                    // Every card receives the same result as its phoneStatus.
                    val hasPermission =
                        UserPrefs.isDraEnabled() && PermissionUtils.hasPermission(requireContext())

                    // Card order is always type 0, then type 1, then the optional type 2, then
                    // type 3 last.
                    val stepItem = DRAHome().apply {
                        type = 0
                        phoneStatus = hasPermission
                        homeBean = it
                    }
                    val targetItem = DRAHome().apply {
                        type = 1
                        phoneStatus = hasPermission
                        homeBean = it
                    }
                    val reportItem = DRAHome().apply {
                        type = 3
                        phoneStatus = hasPermission
                        homeBean = it
                    }
                    homeList.add(stepItem)
                    homeList.add(targetItem)
                    // The type 2 card is left out only when all three conditions hold. For
                    // example, with permission, courseStatus 1 and status 3, the list has three
                    // cards; with status 2, it has four.
                    if (!(hasPermission && it.courseStatus != 0 && (it.status
                            ?: 0) >= 3)
                    ) {
                        val todoItem = DRAHome().apply {
                            type = 2
                            phoneStatus = hasPermission
                            homeBean = it
                        }
                        homeList.add(todoItem)
                    }
                    homeList.add(reportItem)

                    homeAdapter.setNewData(homeList)

                    // A null driverId is stored as 0. Evaluating is true for status 3 or 4, while
                    // on-journey is true only for status 3.
                    UserPrefs.setDriverId(it.driverId ?: 0)
                    UserPrefs.setEvaluating(it.status == 3 || it.status == 4)
                    UserPrefs.setOnJourney(it.status == 3)
                }
            }

            updateData.observe(this@DRAHomeFragment) {
                it?.let {
                    try {
                        // 去掉点后的服务端版本号与 1002 比较
                        if (1002 < it.appVersion?.replace(".", "")
                                ?.toInt() ?: 0
                        )
                            AppUpdateDialog.show(childFragmentManager,
                                it.description ?: "",
                                it.isUpdate == 1)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    override fun initView(view: View) {
        // The adapter is attached here, before initData starts observing, so the first setNewData
        // has a list to fill.
        mViewBinding?.clHeader?.setAccentColor(resources.getColor(R.color.black))
        mViewBinding.rvStep.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = homeAdapter
        }
        // Only pull-to-refresh stays active: loading more is turned off, and the content ignores
        // touches while a refresh runs.
        mViewBinding.draHomeRefresh.run {
            setEnableLoadMore(false)
            setReboundDuration(150)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
    }

    override fun onDestroy() {
        // Unregisters this fragment from the bus utility before the normal destroy steps run.
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FragmentDraHomeBinding {
        return FragmentDraHomeBinding.inflate(inflater, container, false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Each time the fragment is shown again, the user is re-prompted about unclassified trips.
        if (!hidden)
            showClassifyDialog()
    }

    override fun onResume() {
        super.onResume()

        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(false)
            .titleBar(mViewBinding.clTitle)
            .init()
        // With no cards yet, autoRefresh fires the refresh listener, which leads to reloadData.
        // Otherwise the existing cards are only rebound and nothing is fetched.
        if (homeAdapter.data.isEmpty())
            mViewBinding?.draHomeRefresh?.autoRefresh()
        else {
            homeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 提示未分类的个数
     */
    private fun showClassifyDialog() {
        val unclassifiedNum = homeBean?.unclassifiedNum ?: 0
        // The prompt appears only when status is 2 and the count is positive. A count of 3 gives
        // the message "您还有3个行程待分类。", and a null bean or count gives nothing.
        if (homeBean?.status == 2 && unclassifiedNum > 0) {
            MessageDialog.show(childFragmentManager,
                "行程分类",
                "您还有${unclassifiedNum}个行程待分类。",
                "去分类",
                object : MessageListener {
                    override fun onConfirm() {
                        activity?.let {
                            startActivity(Intent(it, DRADrivesActivity::class.java))
                        }
                    }
                })
        }
    }

    private fun reloadData() {
        // The result is not returned here; it arrives later through the homeData and updateData
        // observers set up in initData.
        viewModel.refresh()
    }
}
