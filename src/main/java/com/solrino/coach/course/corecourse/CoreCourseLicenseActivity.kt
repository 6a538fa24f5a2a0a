/*
 * Shows a paged list of course license records with pull-to-refresh, load-more and image download.
 * A refresh or load-more sets one of two flags and asks CourseCenterViewModel for data.
 * LicenseListCollector reads courseLicenseListModel's flow while the activity is at least STARTED
 * and uses those flags to replace the list, append to it, or show the empty or error state.
 * Tapping an item child downloads its image, asking for storage permission through a dialog first
 * when it is not held.
 */
package com.solrino.coach.course.corecourse

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseLicenseBinding
import cn.evvitra.ad.inland.util.CommonLoadMoreView
import cn.evvitra.ad.inland.util.DialogClickListener
import cn.evvitra.ad.inland.util.PageHost
import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.PermissionResultCallback
import cn.evvitra.ad.inland.util.PictureDownloader
import cn.evvitra.ad.inland.util.toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.CoreCourseLicenseAdapter
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.widget.status.StatusLayout
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseBean
import com.gyf.cactus.core.net.course.bean.CoreCourseLicenseRecord
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CoreCourseLicenseActivity :
    BaseActivity<ActivityCoreCourseLicenseBinding>(ActivityCoreCourseLicenseBinding::inflate),
    PageHost {
    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_10)
    }

    override fun getStatusLayout(): StatusLayout {
        return mViewBinding.corecourseLicenseStatus
    }

    /**
     * The adapter drives load-more rather than the refresh layout; a pre-load number of 3 fires
     * the listener when the list scrolls within three items of its end.
     */
    private val adapter: CoreCourseLicenseAdapter by lazy {
        CoreCourseLicenseAdapter().apply {
            setLoadMoreView(CommonLoadMoreView())
            setEnableLoadMore(true)
            setPreLoadNumber(3)
            setOnLoadMoreListener({
                onLoadMore()
            }, mViewBinding.rvCorecourseLicense)
        }
    }

    /**
     * The request that is waiting sets one of these flags, so emit can tell whether the next value
     * answers a refresh or a load-more; emit clears the flag.
     */
    private var refreshing: Boolean = false
    private var loadingMore: Boolean = false

    private val viewModel: CourseCenterViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Load-more is off here because the adapter handles it, and content is disabled while
        // refreshing so the list cannot be used mid-reload.
        mViewBinding.corecourseLicenseRefresh.apply {
            // 禁用加载更多
            setEnableLoadMore(false)
            setReboundDuration(150)
            setHeaderTriggerRate(0.4f)
            setHeaderMaxDragRate(1f)
            setDisableContentWhenRefresh(true)
            setEnableAutoLoadMore(false)
        }
        mViewBinding.rvCorecourseLicense.apply {
            layoutManager = LinearLayoutManager(this@CoreCourseLicenseActivity)
            adapter = this@CoreCourseLicenseActivity.adapter
        }
    }

    override fun initData() {
        mViewBinding.corecourseLicenseRefresh.autoRefresh()
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts with a new collector each time the
            // activity returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseLicenseListModel.flow.collect(LicenseListCollector(this@CoreCourseLicenseActivity))
            }
        }
    }

    class LicenseListCollector(private val activity: CoreCourseLicenseActivity) :
        FlowCollector<CoreCourseLicenseBean?> {
        /**
         * The progress dialog is dismissed for every value, and a null value yields an empty
         * record list.
         */
        override suspend fun emit(value: CoreCourseLicenseBean?) {
            activity.dismissPD()
            val list = value?.records ?: emptyList()
            if (activity.refreshing) {
                activity.refreshing = false
                activity.mViewBinding.corecourseLicenseRefresh.finishRefresh()
                // On refresh, non-empty records replace the list, a non-null value with no records
                // shows the no-license state, and a null value shows the error state with a retry.
                if (value != null && list.isNotEmpty()) {
                    activity.adapter.setNewData(list)
                    activity.showComplete()
                } else if (value != null && list.isEmpty()) {
                    activity.showEmpty(R.string.status_layout_no_license)
                } else {
                    activity.showError(LicenseRetryListener(activity))
                }
            } else if (activity.loadingMore) {
                activity.loadingMore = false
                // On load-more, a null value appends nothing and just completes the load.
                activity.adapter.addData(list)
                activity.adapter.loadMoreComplete()
            }
            // 已加载全部数据时结束加载更多
            if (value != null && activity.adapter.data.size >= (value.total ?: 0)) {
                activity.adapter.loadMoreEnd()
            }
        }

        class LicenseRetryListener(private val activity: CoreCourseLicenseActivity) :
            StatusLayout.OnRetryListener {
            /**
             * Setting refreshing makes emit handle the next value as a refresh.
             */
            override fun onRetry(statusLayout: StatusLayout?) {
                activity.showLoading()
                activity.refreshing = true
                activity.viewModel.coreCourseScoreList()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.corecourseLicenseRefresh?.setOnRefreshListener {
            onRefresh(it)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshing = true
        viewModel.requestLicense()
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a CoreCourseLicenseRecord.
        val record = adapter.data[position] as CoreCourseLicenseRecord
        if (PermissionChecker.isGranted(
                this@CoreCourseLicenseActivity,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            PictureDownloader.downloadPicture(this@CoreCourseLicenseActivity, 0, record.imgUrl)
        } else {
            requestDownloadPermission(record.imgUrl)
        }
    }

    private fun onLoadMore() {
        val size = adapter.data.size
        // Fewer than 20 items ends load-more without a request; e.g. 15 items calls loadMoreEnd,
        // while 20 sets loadingMore and requests more.
        if (size >= 20) {
            loadingMore = true
            viewModel.requestLicenseMore()
        } else {
            adapter.loadMoreEnd()
        }
    }

    private fun requestDownloadPermission(url: String?) {
        // The permission request starts only if the user confirms the dialog; cancelling does
        // nothing.
        CommonMessageDialog.newInstance(resources.getString(R.string.dialog_1),
            resources.getString(R.string.dialog_9),
            object : DialogClickListener {
                override fun onConfirm() {
                    PermissionChecker.with(this@CoreCourseLicenseActivity)
                        .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                        .request(
                            DownloadPermissionListener(this@CoreCourseLicenseActivity, url)
                        )
                }

                override fun onCancel() {
                }
            }).showSelf(
            supportFragmentManager,
            "CommonMessageDialog"
        )
    }

    class DownloadPermissionListener(
        private val activity: CoreCourseLicenseActivity,
        private val url: String?
    ) : PermissionResultCallback {
        override fun onGranted(permissions: List<String?>, all: Boolean) {
            // The download runs only when every requested permission was granted; a partial grant
            // just shows a toast.
            if (all) {
                PictureDownloader.downloadPicture(activity, 0, url)
            } else
                activity.toast("获取部分权限成功，但部分权限未正常授予")
        }

        override fun onDenied(permissions: List<String?>, never: Boolean) {
            // When never is set, the user is sent to the permission page instead of being asked
            // again; otherwise only a failure toast is shown.
            if (never) {
                PermissionChecker.startPermissionActivity(
                    activity, permissions
                )
            } else
                activity.toast("获取权限失败")
        }

    }
}
