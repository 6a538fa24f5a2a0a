/*
 * Runs the About screen, which shows version text, restores the WiFi auto-download switch, and
 * turns clicks into web pages, clipboard, phone and update actions. Update checks go through
 * UserViewModel.checkUpdate, and the results come back on appUpdateModel.flow, which is collected
 * while STARTED and passed through UpdateCollector into handleUpdateInfo. Two one-shot flags, set
 * by the check-update click and by turning the switch on, decide whether a result shows a dialog,
 * starts a download or shows a toast. Both flags are cleared after every handled result. A bus
 * subscription refreshes the new-version dot and is dropped in onDestroy.
 */
package com.solrino.coach.activities

import android.os.Build
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityAboutBinding
import cn.evvitra.ad.inland.util.ClipboardHelper
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.callPhone
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import app.dallatra.com.dialogs.AppUpdateDialog
import com.solrino.coach.manager.AppUpdateManager
import com.solrino.coach.manager.DialogManager
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.velviren.core.base.BaseActivity
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * 关于我们页面
 *
 */
class AboutActivity : BaseActivity<ActivityAboutBinding>(ActivityAboutBinding::inflate) {

    private val userViewModel: UserViewModel by viewModels()

    private var retryCount = 0
    /**
     * Set only by the check-update click, so that the next result shows a dialog or the no-update
     * toast; results from silent checks leave it false and show neither.
     */
    private var manualCheckRequested = false
    /**
     * Set when the switch is turned on, so that an APK already downloaded for the new version
     * still gets its dialog shown.
     */
    private var wifiAutoDownloadRequested = false

    override fun getTitleTitle(): String {
        return "关于我们"
    }

    override fun initData() {
        // 监听应用更新信息
        lifecycleScope.launch {
            // The flow is collected only while the activity is at least STARTED; collection is
            // cancelled on stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // lifecycleScope runs on the main thread, so handleUpdateInfo can touch views and
                // show dialogs directly.
                userViewModel.appUpdateModel.flow.collect(UpdateCollector(activity = this@AboutActivity))
            }
        }
        // 检查应用更新
        userViewModel.checkUpdate(Build.BRAND)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        binding.actAboutLogo?.setOnClickListener {
        }
        binding.tvCopy.setOnClickListener {
            ClipboardHelper.copyToClipboard(this,"info@company.example")
            toast("复制成功")
        }
        // 点击备案信息打开网页
        binding.appBeian.setOnClickListener {
            startWebViewActivity("url" to resources.getString(R.string.beian_web))
        }

        //常见问题
        binding.viewQuestion.setOnClickListener {
            startWebViewActivity("url" to resources.getString(R.string.common_question))
        }

        // 拨打客服电话
        binding.appPhone.setOnClickListener {
            callPhone(this,"021-55501234")
        }

        // 跳转到官方网站
        binding.viewWebsite.setOnClickListener {
            startWebViewActivity("url" to resources.getString(R.string.dallatra_web))
        }

        // 检查应用更新
        binding.viewCheckUpdate.setOnClickListener {
            // The flag must be set before checkUpdate so the emission it produces sees it.
            manualCheckRequested = true
            userViewModel.checkUpdate(Build.BRAND)
        }
        // 设置WiFi自动下载更新开关
        binding.swWifiAutoDownload.setOnCheckedChangeListener { _, isChecked ->
            DrivingPrefs.wifiAutoDownloadUpdate = isChecked
            // Only turning the switch on triggers a check; turning it off just saves the
            // preference.
            if (isChecked) {
                ////用户打开开关的时候，执行一次更新检查
                wifiAutoDownloadRequested = true
                userViewModel.checkUpdate(Build.BRAND)
            }
        }
        //监听应用更新的状态
        RxNPBusUtils.rxBus.ofType(String::class.java).subscribe {
            // The bus carries every String event, and only this value refreshes the dot.
            if (it == "APP_UPDATE_STATUS") {
                refreshUpdateDot()
            }
        }.registerInBus(this)
    }

    override fun initView(savedInstanceState: Bundle?) {

        val info = "${resources.getString(R.string.about_1)} v1.0.5.8"
        // 设置版本信息
        binding.actAboutVersion?.text=info
        // 恢复WiFi自动更新开关状态
        binding.swWifiAutoDownload.isChecked = DrivingPrefs.wifiAutoDownloadUpdate
        //刷新是否有新版本的状态
        refreshUpdateDot()
    }

    override fun onDestroy() {
        // Drops the bus subscriptions registered for this activity before it is torn down.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }

    /**
     * 打开网页页面，参数作为 Intent extras 传入
     */
    private fun startWebViewActivity(vararg pairs: Pair<String, Any?>) {
        // Picks the putExtra overload that matches each value's runtime type, in the order listed,
        // and silently skips null or unmatched values; for example, "url" to a String is stored
        // with putExtra(String, String).
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(this, WebViewActivity::class.java)
        for (pair in list) {
            val first = pair.first
            when (val second = pair.second) {
                is Int -> intent.putExtra(first, second)
                is Byte -> intent.putExtra(first, second)
                is Char -> intent.putExtra(first, second)
                is Short -> intent.putExtra(first, second)
                is Boolean -> intent.putExtra(first, second)
                is Long -> intent.putExtra(first, second)
                is Float -> intent.putExtra(first, second)
                is Double -> intent.putExtra(first, second)
                is String -> intent.putExtra(first, second)
                is CharSequence -> intent.putExtra(first, second)
                is Parcelable -> intent.putExtra(first, second)
                is Array<*> -> intent.putExtra(first, second as Serializable)
                is ArrayList<*> -> intent.putExtra(first, second)
                is Serializable -> intent.putExtra(first, second)
                is BooleanArray -> intent.putExtra(first, second)
                is ByteArray -> intent.putExtra(first, second)
                is ShortArray -> intent.putExtra(first, second)
                is CharArray -> intent.putExtra(first, second)
                is IntArray -> intent.putExtra(first, second)
                is LongArray -> intent.putExtra(first, second)
                is FloatArray -> intent.putExtra(first, second)
                is DoubleArray -> intent.putExtra(first, second)
                is Bundle -> intent.putExtra(first, second)
                is Intent -> intent.putExtra(first, second)
                else -> Unit
            }
        }
        startActivity(intent)
    }

    /**
     * 更新信息回调
     */
    class UpdateCollector(private val activity: AboutActivity) : FlowCollector<UpdateBean?> {
        /**
         * Forwards each emitted value, null included, to the activity's handler.
         */
        override suspend fun emit(value: UpdateBean?) {
            activity.handleUpdateInfo(value)
        }
    }

    /**
     * 处理应用更新信息
     */
    private fun handleUpdateInfo(bean: UpdateBean?) {
        // A new version is handled only when the stored flag is set and the bean is non-null;
        // anything else drops to the no-update branch at the end.
        if (DrivingPrefs.hasNewAppVersion && bean != null) {
            val justOpenedWifiAutoDownload = wifiAutoDownloadRequested
            // The second term also requires the preference, so justOpenedWifiAutoDownload does not
            // widen this test; the result needs the switch on, WiFi, and a non-empty apkUrl.
            val shouldAutoDownload = (justOpenedWifiAutoDownload || DrivingPrefs.wifiAutoDownloadUpdate) &&
                DrivingPrefs.wifiAutoDownloadUpdate &&
                MainManager.isWifi() &&
                !bean.apkUrl.isNullOrEmpty()
            if (shouldAutoDownload) {
                // A downloaded file is reused only when hasDownloadedApk confirms it belongs to
                // bean.appVersion; otherwise it is treated as absent.
                val downloadedApk = AppUpdateManager.getDownloadedApk()
                    ?.takeIf { AppUpdateManager.hasDownloadedApk(bean.appVersion) }
                if (downloadedApk != null) {
                    // When a matching file already exists, a silent automatic check shows nothing;
                    // only a manual check or a freshly enabled switch shows the dialog.
                    if (manualCheckRequested || justOpenedWifiAutoDownload) {
                        showUpdateDialog(bean, downloadedApk.absolutePath)
                    }
                    manualCheckRequested = false
                    wifiAutoDownloadRequested = false
                    return
                }
                // On success the dialog gets the local file path; on failure the dialog opens
                // without a path.
                AppUpdateManager.downloadApk(
                    this,
                    bean.apkUrl,
                    bean.appVersion,
                    { file ->
                        toast(resources.getString(R.string.about_update_downloaded))
                        showUpdateDialog(bean, file.absolutePath)
                    },
                    {
                        showUpdateDialog(bean)
                    }
                )
                // The flags are cleared as soon as the download starts, not when it finishes, so
                // results arriving meanwhile are treated as silent.
                manualCheckRequested = false
                wifiAutoDownloadRequested = false
                return
            }
            // Without auto-download, a new version produces a dialog only on manual request.
            if (manualCheckRequested) {
                showUpdateDialog(bean)
            }
            manualCheckRequested = false
            wifiAutoDownloadRequested = false
            return
        }
        // Reached when there is no new version or the bean is null; only a manual check reports it
        // with a toast.
        if (manualCheckRequested) {
            this@AboutActivity.toast(resources.getString(R.string.about_5))
        }
        manualCheckRequested = false
        wifiAutoDownloadRequested = false
    }

    /**
     * 显示应用更新对话框
     * @param bean 更新信息Bean
     * @param filePath 文件路径
     */
    private fun showUpdateDialog(bean: UpdateBean, filePath: String? = null) {
        // Passes an empty description when none is given, marks the update as forced when
        // isUpdate() returns 1, and passes a null filePath when there is no local file.
        DialogManager.instance.apply {
            showDialog(
                AppUpdateDialog.newInstance(
                    bean.description ?: "",
                    bean.isUpdate() == 1,
                    filePath,
                    bean.apkUrl,
                    bean.appVersion
                ), 2, supportFragmentManager, "AppUpdateDialog"
            )
        }
    }

    private fun refreshUpdateDot() {
        // The dot follows the stored hasNewAppVersion flag, not the latest emitted bean.
        binding.viewCheckUpdate.updateDot(DrivingPrefs.hasNewAppVersion)
    }

}
