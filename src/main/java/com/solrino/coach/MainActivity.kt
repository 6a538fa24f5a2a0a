/*
 * Hosts the main bottom-tab screen. It keeps one fragment per tab index in a map and swaps them
 * with hide/show transactions, tracking the visible one in currentFragment. In initData it starts
 * requests on the view models and collects their flows while the activity is at least STARTED,
 * which drives dialogs, red points and the task entry. Events also come in from the Cactus
 * callback (invoke) and from string and SilenceBean subscriptions on the Rx bus. Push payloads
 * from launch or new intents open message screens, switch tabs or show a medal dialog.
 */
package com.solrino.coach

import android.os.Build
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityMainBinding
import cn.jpush.android.api.JPushInterface
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.ClipboardHelper
import cn.evvitra.ad.inland.util.ConfirmDialogListener
import cn.evvitra.ad.inland.util.GuideHelper
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.registerInBus
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.bumptech.glide.Glide
import com.bytedance.ads.convert.BDConvert
import com.solrino.coach.activities.MsgActivity
import com.solrino.coach.activities.MsgDetailActivity
import app.dallatra.com.dialogs.AppUpdateDialog
import com.solrino.coach.dialogs.CommonMessageDialog
import com.solrino.coach.dialogs.InviteCircleConfirmDialog
import com.solrino.coach.dialogs.MedalDialog
import com.solrino.coach.fragments.CircleFragment
import com.solrino.coach.fragments.CourseFragment
import com.solrino.coach.fragments.HomeFragment
import com.solrino.coach.fragments.MeFragment
import com.solrino.coach.fragments.RouteFragment
import com.solrino.coach.manager.AppUpdateManager
import com.solrino.coach.manager.DialogManager
import com.solrino.coach.receiver.NetBroadcastReceiver
import com.solrino.coach.utils.VoiceMuteConfigs
import com.solrino.coach.viewmodel.ActivityViewModel
import com.solrino.coach.viewmodel.BehaviourImproveViewModel
import com.solrino.coach.viewmodel.CircleViewModel
import com.solrino.coach.viewmodel.HomeViewModel
import com.solrino.coach.viewmodel.MedalViewModel
import com.solrino.coach.viewmodel.MessageViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.solrino.coach.widget.BottomNavigationView
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.rx.SilenceBean
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MessageBean
import com.gyf.cactus.core.net.driving.bean.PeakAnnouncementDTO
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import com.gyf.cactus.core.net.event.JourneySensorEvent
import com.velviren.core.base.BaseActivity
import com.velviren.core.base.BaseFragment
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The class is itself a function type (Any) -> Unit, so initListeners can register the activity as
 * a Cactus event callback, and onDestroy removes it again.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    (Any) -> Unit {

    companion object {
        const val MENU_COUNT = 2

        // 已弹出公告的 key 之间的分隔符
        const val SEPARATOR = "|"

        /**
         * 行程写入成功之后检查勋章、刷新首页行程
         */
        private fun onJourneyInserted(activity: MainActivity) {
            // Runs 3 seconds after the Cactus journey-inserted event. The home journey query is
            // skipped for VIP users, and the same string is then re-sent on the Rx bus for other
            // subscribers.
            activity.medalViewModel.checkAchieve()
            if (!MainManager.isVip()) {
                activity.homeViewModel.queryJourneyHome(10)
            }
            RxNPBusUtils.send("INSERT_JOURNEY_SUCCESS")
        }

        /**
         * 收到行程传感器事件之后上传日志
         */
        private fun uploadLogs(activity: MainActivity) {
            activity.userViewModel.uploadLog()
        }

        /**
         * 检查剪贴板中是否有圈子邀请信息
         */
        private fun checkClipboardInvite(activity: MainActivity) {
            // Each check below returns early, so the dialog appears only for non-blank text that
            // is not a download link. The text must also contain the app name and the fixed marker
            // string and pass the helper's invite test.
            val clipboardText = ClipboardHelper.getClipboardText(activity)
            DrivingLog.d("copy_circle", "clipboardText:${clipboardText}")
            if (clipboardText.isNullOrBlank()) {
                return
            }
            if (clipboardText.contains("download.html", true)
                || clipboardText.contains("/download/", true)
            ) {
                return
            }

            //检查是否是圈子邀请信息
            val appName = activity.resources.getString(R.string.app_name)
            if (!clipboardText.contains(appName)
                || !clipboardText.contains("drivingcoach.example")
                || !ClipboardHelper.isCircleInvite(clipboardText)
            ) {
                return
            }

            // 提取邀请码
            val inviteCode = ClipboardHelper.extractInviteCode(clipboardText)
            // 提取昵称
            val nickName = ClipboardHelper.extractNickname(clipboardText)
            // The invite code and nickname must both be non-blank, and a nickname equal to the
            // user's own stops the flow. The clipboard is cleared before the dialog is shown, so
            // the same text cannot prompt again on the next foreground check.
            DrivingLog.d(
                "copy_circle",
                "inviteCode:${inviteCode},nickName:${nickName}"
            )

            // 提取到昵称，邀请码，而且不是自己，则进行圈子邀请
            if (inviteCode.isNullOrBlank()
                || nickName.isNullOrBlank()
                || nickName == TripContext.nickName
            ) {
                return
            }

            //清除剪贴板数据
            ClipboardHelper.clearClipboardText(activity)

            // 显示圈子邀请确认弹窗
            DialogManager.instance.showDialog(
                InviteCircleConfirmDialog.newInstance(
                    "${nickName}...\u9080\u8bf7\u4f60\u52a0\u5165\u5708\u5b50\uff0c\u5b88\u62a4\u5f7c\u6b64\u5b89\u5168",
                    {
                        // The invite code is captured in the confirm lambda. The joinCircleResult
                        // collector in initData then reloads the circle members.
                        activity.circleViewModel.joinCircle(inviteCode)
                    }
                ),
                1,
                activity.supportFragmentManager,
                "supportFragmentManager"
            )
        }
    }

    /**
     * Only initView and onNewIntent set this value. The tab listener ignores taps within 300 ms of
     * it, so a tap 200 ms after a new intent is dropped and one 301 ms after is handled.
     */
    private var lastTabSwitchTime = 0L
    var drivingActivity: DrivingActivity? = null
    /**
     * This field and isReceiverRegistered are always set and cleared together by
     * registerNetReceiver and unregisterNetReceiver, which keeps registration from happening
     * twice.
     */
    private var netReceiver: NetBroadcastReceiver? = null
    private var isReceiverRegistered = false
    /**
     * handleLaunchIntent can set this before any fragment exists, and initView then shows the tab
     * it names.
     */
    private var currentTabIndex = 0
    /**
     * The fragment now shown. showFragment hides it and returns early when asked to show it again.
     */
    private var currentFragment: BaseFragment<*>? = null
    /**
     * Maps tab index to fragment for the activity's life, so going back to a tab reuses the same
     * instance and its state.
     */
    private val mFragmentMap by lazy { HashMap<Int, BaseFragment<*>>() }
    private val userViewModel by viewModels<UserViewModel>()

    private val medalViewModel by viewModels<MedalViewModel>()
    val circleViewModel by viewModels<CircleViewModel>()
    private val messageViewModel by viewModels<MessageViewModel>()
    val activityViewModel by viewModels<ActivityViewModel>()
    val homeViewModel by viewModels<HomeViewModel>()
    val behaviourImproveViewModel by viewModels<BehaviourImproveViewModel>()

    /**
     * 处理 Cactus 回调的事件
     */
    override fun invoke(event: Any) {
        // Cactus events are dispatched by type. Strings not listed below and any other object type
        // are ignored.
        when (event) {
            is String -> {
                when (event) {
                    "INSERT_JOURNEY_SUCCESS" -> {
                        (mFragmentMap[1] as? RouteFragment)?.updateJourney()
                        // The route fragment is refreshed at once, but only if tab 1 has already
                        // been created. The medal check and home refresh wait 3 seconds.
                        postDelayed({
                            onJourneyInserted(this)
                        }, 3000)
                    }

                    // 开始/结束驾驶
                    "START_DRIVING_ACTION",
                    "END_DRIVING_ACTION" -> {
                        // The driving start and end strings are forwarded unchanged to the Rx bus.
                        RxNPBusUtils.send(event)
                    }

                    "1",
                    "2" -> {
                        RxNPBusUtils.send("${event}")
                    }
                }
            }

            is JourneySensorEvent -> {
                // Log upload runs 3 seconds after a journey sensor event.
                postDelayed({
                    uploadLogs(this)
                }, 3000)
            }
        }
    }

    private fun handleLaunchIntent(intent: Intent?) {
        // The push payload is a JSON string in the "extras" extra. A missing or empty value stops
        // here.
        val extras = intent?.getStringExtra("extras")
        if (TextUtils.isEmpty(extras)) {
            return
        }

        // A null parse result is allowed for here. It leaves typePush null, which matches none of
        // the branches below.
        val messageBean = JsonSerializer.fromJsonSafe(extras!!, MessageBean::class.java)
        // typePush is copied into msgType so the detail screen receives the type inside the
        // serialized bean.
        messageBean?.msgType = messageBean?.typePush
        when (messageBean?.typePush) {
            1, 2 -> {
                val intent = Intent(this, MsgDetailActivity::class.java).apply {
                    putExtra("msgInfo", JsonSerializer.buildJsonStr(messageBean))
                }
                startActivity(intent)
            }

            // On a cold start, initView calls this before any fragment exists, so only the index
            // is stored and initView's setMenuItem opens tab 1. Via onNewIntent, a fragment
            // already exists and the switch happens at once.
            3 -> {
                currentTabIndex = 1
                if (currentFragment != null) {
                    setMenuItem(1)
                }
            }

            0 -> {
                val intent = Intent(this, MsgActivity::class.java)
                startActivity(intent)
            }

            // Null title, content or image URL fields are passed to the medal dialog as empty
            // strings.
            13 -> {
                DialogManager.instance.showDialog(
                    MedalDialog.newInstance(
                        messageBean?.titles ?: "",
                        messageBean?.contents ?: "",
                        messageBean?.achieveUrl ?: "",
                    ),
                    1,
                    supportFragmentManager,
                    "MedalDialog"
                )
            }
        }

    }

    /**
     * WiFi 环境下自动下载新版本安装包，下载完成后弹出更新弹窗
     */
    fun handleWifiAutoDownload(bean: UpdateBean) {
        // 开启了 WiFi 自动下载
        if (TripContext.wifiAutoDownloadUpdate) {
            // The download starts only if the setting is on, a new version is flagged, the device
            // is on WiFi and no drive is in progress. An empty URL or an APK already downloaded
            // for that version returns without a dialog.
            if (TripContext.hasNewAppVersion && MainManager.isWifi() && !MainManager.isDriving()) {
                val apkUrl = bean.apkUrl ?: ""
                if (apkUrl.isNotEmpty()) {
                    if (AppUpdateManager.hasDownloadedApk(bean.appVersion)) {
                        return
                    }
                    AppUpdateManager.downloadApk(
                        this,
                        bean.apkUrl,
                        bean.appVersion,
                        { apkFile ->
                            if (!isDestroyed) {
                                // The callback may arrive after the activity is gone, so the
                                // dialog is skipped once it is destroyed. isUpdate() == 1 marks
                                // the update as forced, and the local APK path is handed to the
                                // dialog.
                                DialogManager.instance.showDialog(
                                    AppUpdateDialog.newInstance(
                                        bean.description ?: "",
                                        bean.isUpdate() == 1,
                                        apkFile.absolutePath,
                                        appVersion = bean.appVersion
                                    ),
                                    2,
                                    supportFragmentManager,
                                    "AppUpdateDialog"
                                )
                            }
                        })
                }
            }
        }
    }

    private fun openAnnouncementDetail(announcement: PeakAnnouncementDTO) {
        // Builds a message of type 4 from the announcement and opens the detail screen. The date
        // falls back to createTime when updateTime is null.
        val messageBean = MessageBean()
        messageBean.msgType = 4
        messageBean.titles = announcement.title
        messageBean.contents = announcement.content
        messageBean.updateDate = announcement.updateTime ?: announcement.createTime
        val intent = Intent(this, MsgDetailActivity::class.java).apply {
            putExtra("msgInfo", JsonSerializer.buildJsonStr(messageBean))
        }
        startActivity(intent)
    }

    override fun getTitleTitle(): String {
        return ""
    }

    /**
     * Starts the initial requests, then collects each flow in its own coroutine so that one
     * suspended collect cannot hold up the others.
     */
    override fun initData() {
        userViewModel.getApiKey()
        userViewModel.getUserInfo()
        userViewModel.getWorkingHours()
        userViewModel.queryAlgorithmConfig()
        messageViewModel.requestMessageNum()
        homeViewModel.requestDisplayAnnouncements()
        userViewModel.checkUpdate(Build.BRAND)
        refreshAppUpdateRedPoint()
        circleViewModel.requestCircleMember()
        behaviourImproveViewModel.checkImprove()
        // repeatOnLifecycle(STARTED) cancels each collector when the activity stops and restarts
        // it on start, so no dialogs or views are touched while in the background.
        val state = Lifecycle.State.STARTED
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                userViewModel.updateInfo.collect(UpdateCheckCollector(this@MainActivity))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                homeViewModel.displayAnnouncements.collect { showAnnouncementDialog(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                homeViewModel.announcementDetail.collect { openAnnouncementDetail(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                messageViewModel.messageNum.collect { refreshRedPoint(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // The activities the user info asks for: the VIP offer, the challenge (kept as drivingActivity) and the report.
                activityViewModel.activityModel.flow.collect(ActivityListCollector(this@MainActivity))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                activityViewModel.activityInfoModel.flow.collect(ChallengeActivityCollector(this@MainActivity))
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                circleViewModel.joinCircleResult.collect { circleViewModel.requestCircleMember() }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                medalViewModel.achieveResult.collect { refreshTaskEntryVisibility() }
            }
        }
        // One collector of the improve channel: it refreshes the task entry and shows the improve prompt.
        lifecycleScope.launch { collectImprove(this@MainActivity, state, this@MainActivity) }
        // The journeys fetched after an upload: the first one brings the first-journey dialog.
        lifecycleScope.launch { collectFirstJourney1(this@MainActivity, state, this@MainActivity) }
        lifecycleScope.launch {
            repeatOnLifecycle(state) {
                // Each user info emission refreshes the update red point before being passed on.
                userViewModel.userInfo.flow.collect {
                    refreshAppUpdateRedPoint()
                    UserInfoCollector(this@MainActivity).emit(it) // the nickname prompt, then the activities
                }
            }
        }
    }

    override fun isShowTitle(): Boolean {
        return false
    }

    override fun initListeners() {
        // This registration is undone by removeEventCallback in onDestroy.
        Cactus.getInstance().addEventCallback(this)
        mViewBinding.bottomNavigationBar.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.NavigationItemListener {
            override fun onNavigationItemSelected(index: Int) {
                val currentTime = System.currentTimeMillis()
                // Debounces tab taps against lastTabSwitchTime, which this listener itself does
                // not update.
                if (currentTime - lastTabSwitchTime > 300L) {
                    setMenuItem(index)
                }
            }
        })
        // The subscription is tied to this activity through registerInBus and released by
        // RxNPBusUtils.unRegister(this) in onDestroy.
        RxNPBusUtils.getRxBus().ofType(String::class.java)
            .subscribe {
                when (it) {
                    "BACKGROUND_TO_FRONT" -> {
                        // On return to the foreground, keep-alive restarts if it is not running.
                        // Then push info, permissions, heartbeat, configs, medals and improvement
                        // checks are refreshed, followed by the clipboard invite check and journey
                        // sync.
                        if (!TripContext.isStartKeepAlive) {
                            DrivingLog.d("did_coach", "background to front startKeepLive")
                            App.instance().startKeepLive()
                        }
                        MainManager.getDrivingManager()?.weatherPush()

                        refreshPushInfo()
                        MainManager.getDrivingManager()?.uploadPermission()
                        MainManager.getDrivingManager()?.handleHeart()
                        userViewModel.getWorkingHours()
                        userViewModel.queryAlgorithmConfig()
                        userViewModel.getApiKey()
                        userViewModel.getCoreMotion()
                        medalViewModel.checkAchieve()
                        behaviourImproveViewModel.checkImprove()
                        val jPushId = JPushInterface.getRegistrationID(this)
                        DrivingLog.d("jpush", "id:" + jPushId)
                        if (!jPushId.isNullOrEmpty()) {
                            userViewModel.requestJpush(jPushId)
                        }
                        handleCircleInvite()
                        syncJourney()
                    }

                    "APP_UPDATE_STATUS" -> refreshAppUpdateRedPoint()

                    "CONFIRM_MESSAGE",
                    "MESSAGE_INFO" -> refreshRedPoint(TripContext.totalCount)

                    "UPDATE_INFO" -> refreshTaskEntryVisibility()
                }
            }.registerInBus(this)

        // A silence flag is turned into a server config update. A null bean is skipped, and any
        // exception thrown while building or sending the update is swallowed.
        RxNPBusUtils.getRxBus().ofType(SilenceBean::class.java)
            .subscribe { bean ->
                bean ?: return@subscribe
                try {
                    val isSilence = bean.isSilence
                    userViewModel.updateConfig(VoiceMuteConfigs.serverConfigs(isSilence))
                } catch (e: Exception) {
                }
            }.registerInBus(this)
    }

    private fun handleCircleInvite() {
        // Runs the clipboard invite check one second after the foreground event.
        postDelayed({
            checkClipboardInvite(this)
        }, 1000L)
    }


    private fun syncJourney() {
        // Sync runs only when not driving and at least 60000 ms after the last journey ended. A
        // journey that ended 45 s ago is therefore skipped. The call is fully qualified because an
        // unqualified syncJourney() inside the class would resolve to this member itself.
        if (!MainManager.isDriving() && (System.currentTimeMillis() - MainManager.getEndJourneyTime()) >= 60000L) {
            lifecycleScope.launch {
                com.solrino.coach.syncJourney()
            }
        }
    }

    override fun initView(bundle: Bundle?) {
        BDConvert.sendLaunchEvent(this)
        lastTabSwitchTime = System.currentTimeMillis()
        TripContext.appVersion = "1058"
        // The intent is handled before setMenuItem, so a type-3 push can pick the starting tab
        // through currentTabIndex.
        handleLaunchIntent(intent)
        setMenuItem(currentTabIndex)
        registerNetReceiver()
    }



    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back moves the task to the background instead of finishing, so the activity, its
        // fragments and its subscriptions stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Resets the tap debounce and handles the new payload. A fragment already exists here, so
        // a type-3 push switches tabs at once.
        lastTabSwitchTime = System.currentTimeMillis()
        handleLaunchIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        refreshTaskEntryVisibility()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The trim level is passed along, but clearCache acts the same at every level.
        clearCache(level)
    }

    override fun removeSavedInstanceState(): Boolean = true

    /**
     * Refreshes the task entry, switches the fragment, then marks the index on the bottom bar. The
     * bar is marked even when switchFragment finds no fragment for the index.
     */
    fun setMenuItem(index: Int) {
        refreshTaskEntryVisibility()
        switchFragment(index)
        mViewBinding.bottomNavigationBar.setSelectedItem(index)
    }

    private fun refreshPushInfo() {
        // Sends the push registration ID only when it is non-empty, then reloads user info and
        // checks for updates.
        val jPushId = JPushInterface.getRegistrationID(this)
        if (!jPushId.isNullOrEmpty()) {
            userViewModel.requestJpush(jPushId)
        }
        userViewModel.getUserInfo()
        userViewModel.checkUpdate(Build.BRAND)
    }

    private fun clearCache(level: Int) {
        // Does nothing while driving. The image memory cache is cleared on the calling thread, and
        // the proxy cache is cleaned on the IO dispatcher with errors ignored.
        if (!MainManager.isDriving()) {
            DrivingLog.d("clearCache")
            Glide.get(this).clearMemory()
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    App.instance().getProxy()?.cleanCache()
                } catch (e: Exception) {
                }
            }
        }
    }

    fun refreshTaskEntryVisibility() {
        mViewBinding.welfareTaskFloat.refreshLocalVisibility()
    }

    /**
     * Shown keys are stored in TripContext as one string joined by SEPARATOR. An announcement with
     * no key always counts as unshown.
     */
    private fun isAnnouncementShown(announcement: PeakAnnouncementDTO): Boolean {
        val announcementKey = getAnnouncementKey(announcement)
        if (announcementKey.isEmpty()) {
            return false
        }
        return TripContext.announcementPopupShownKeys
            .split(SEPARATOR)
            .contains(announcementKey)
    }

    /**
     * An id is preferred over a title. Id 7 gives "id:7"; no id with title "Notice" gives
     * "title:Notice"; neither gives "".
     */
    private fun getAnnouncementKey(announcement: PeakAnnouncementDTO): String {
        announcement.id?.let { id ->
            return "id:$id"
        }

        val title = announcement.title
        if (!title.isNullOrBlank()) {
            return "title:$title"
        }

        return ""
    }

    private fun markAnnouncementShown(announcement: PeakAnnouncementDTO) {
        val announcementKey = getAnnouncementKey(announcement)
        if (announcementKey.isEmpty()) {
            return
        }

        // Splitting the initial empty string gives [""]. The filter removes it, so the first save
        // writes "id:7" with no leading separator.
        val shownKeys = TripContext.announcementPopupShownKeys
            .split(SEPARATOR)
            .filter { it.isNotEmpty() }
            .toMutableList()

        // An existing key is not added again, so the stored string has no duplicates.
        if (!shownKeys.contains(announcementKey)) {
            shownKeys.add(announcementKey)
            TripContext.announcementPopupShownKeys = shownKeys.joinToString(SEPARATOR)
        }
    }

    fun showAnnouncementDialog(announcements: List<PeakAnnouncementDTO>) {
        fun isUnshown(ann: PeakAnnouncementDTO): Boolean {
            return !isAnnouncementShown(ann)
        }

        // Only the first unshown announcement with displayType 2 is shown per emission. Later ones
        // wait for a later emission.
        val popupAnnouncement = announcements.firstOrNull { item ->
            item.displayType == 2 && isUnshown(item)
        } ?: return

        val announcement = popupAnnouncement

        // The announcement is marked shown before the dialog opens, so it will not pop up again
        // however the dialog is closed. Keyless announcements are never saved, so they can pop up
        // every time.
        markAnnouncementShown(announcement)
        // Confirm and cancel add no action here. The tag includes the id, or the title when there
        // is no id, so each announcement gets its own tag.
        DialogManager.instance.showDialog(
            CommonMessageDialog.newInstance(
                announcement.title,
                announcement.content,
                object : ConfirmDialogListener {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                    }
                }
            ),
            1,
            supportFragmentManager,
            "AnnouncementDialog_${announcement.id ?: announcement.title}"
        )
    }

    private fun refreshAppUpdateRedPoint() {
        val hasNewVersion = TripContext.hasNewAppVersion
        mViewBinding.bottomNavigationBar.changeAppUpdateRedPointStatus(hasNewVersion)
    }


    fun refreshRedPoint(messageCount: Int) {
        // Passes the count and 5 to the bottom bar's red point.
        mViewBinding.bottomNavigationBar.changeRedPointStatus(messageCount, 5)
    }

    /**
     * Serialized on the activity's monitor. Index 2 and indexes outside 0 to 5 map to null, which
     * leaves the current tab, index and fragment unchanged.
     */
    @Synchronized
    private fun switchFragment(tabIndex: Int) {
        val targetFragment = when (tabIndex) {
            0 -> getOrCreateFragment(
                0,
                HomeFragment::class.java
            )

            1 -> getOrCreateFragment(
                1,
                RouteFragment::class.java
            )

            3 -> getOrCreateFragment(
                3,
                CourseFragment::class.java
            )


            4 -> getOrCreateFragment(
                4,
                CircleFragment::class.java
            )

            5 -> getOrCreateFragment(5, MeFragment::class.java)
            else -> null
        }

        // The index is stored and the fragment shown before currentFragment is replaced, because
        // showFragment needs the old value to hide it.
        targetFragment?.let { fragment ->
            currentTabIndex = tabIndex
            showFragment(fragment)
            currentFragment = fragment
            // Non-VIP users get a guide overlay highlighting the course tab (3) or circle tab (4)
            // in the bottom bar. Each overlay has its own label and layout.
            if (!MainManager.isVip()) {
                if (tabIndex == 3) {
                    GuideHelper.with(currentFragment)
                        .setLabel("courseGuide")
                        .addGuidePage(
                            GuidePage.newInstance()
                                .addHighLight(
                                    mViewBinding.bottomNavigationBar.getItemViewByType(tabIndex),
                                    HighLight.Shape.CIRCLE
                                )
                                .setLayoutRes(
                                    R.layout.layout_guide_course,
                                    R.id.btn_course_known
                                )
                        )
                        .show()
                } else if (tabIndex == 4) {
                    GuideHelper.with(currentFragment)
                        .setLabel("circleGuide")
                        .addGuidePage(
                            GuidePage.newInstance()
                                .addHighLight(
                                    mViewBinding.bottomNavigationBar.getItemViewByType(tabIndex),
                                    HighLight.Shape.CIRCLE
                                )
                                .setLayoutRes(
                                    R.layout.layout_guide_circle,
                                    R.id.btn_circle_known
                                )
                        )
                        .show()
                }
            }
        }

    }

    /**
     * 获取或创建 Fragment
     */
    private fun getOrCreateFragment(key: Int, fragmentClass: Class<*>): BaseFragment<*>? {
        // A cached fragment is reused only if its class name matches. Otherwise a new one is made
        // by reflection, which needs a no-argument constructor, and replaces the map entry.
        var fragment = mFragmentMap[key]

        // 校验缓存的Fragment是否匹配目标类型，避免类型不一致导致逻辑混乱
        if (fragment == null || fragment.javaClass.name != fragmentClass.name) {
            try {
                fragment = fragmentClass.newInstance() as BaseFragment<*>
            } catch (e: Exception) {
                // When creation fails, null is returned and switchFragment changes nothing.
                return null
            }

            mFragmentMap[key] = fragment
        }

        return fragment
    }

    private fun showFragment(targetFragment: BaseFragment<*>) {
        val tag = targetFragment.TAG

        // Showing the fragment that is already current does nothing, and so does any call after
        // the activity is destroyed.
        if (targetFragment == currentFragment || isDestroyed) return

        val transaction = supportFragmentManager.beginTransaction()

        try {
            // A fragment already added, or found by its tag, is shown by hiding the current one.
            // An unadded fragment is added into content_fragment, hiding the current one if there
            // is any.
            if (targetFragment.isAdded || supportFragmentManager.findFragmentByTag(tag) != null) {
                // Fragment 已添加，直接显示
                transaction.hide(currentFragment!!).show(targetFragment)
            } else {
                // Fragment 未添加，冷启动
                if (currentFragment == null) {
                    transaction.add(R.id.content_fragment, targetFragment, tag)
                } else {
                    transaction.hide(currentFragment!!)
                        .add(R.id.content_fragment, targetFragment, tag)
                }
            }
            // The commit runs synchronously, so isAdded is already true on the next switch.
            // Allowing state loss avoids an exception after state is saved. Any failure is only
            // printed, and the caller still records the fragment as current.
            transaction.commitNowAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun registerNetReceiver() {
        // A second call is a no-op. The receiver for connectivity changes is registered on the
        // application context, and a failure resets both fields so a later call can retry.
        if (isReceiverRegistered) return
        val receiver = netReceiver ?: NetBroadcastReceiver().also {
            netReceiver = it
        }
        val filter = IntentFilter().apply {
            addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
        try {
            applicationContext.registerReceiver(receiver, filter)
            isReceiverRegistered = true
        } catch (e: Exception) {
            isReceiverRegistered = false
            netReceiver = null
            DrivingLog.e("MainActivity", "register connection receiver error:${e}")
        }
    }

    private fun unregisterNetReceiver() {
        // Both fields are cleared on every path, including when unregistering throws, so a later
        // register starts fresh.
        val receiver = netReceiver
        if (!isReceiverRegistered || receiver == null) {
            netReceiver = null
            isReceiverRegistered = false
            return
        }
        try {
            applicationContext.unregisterReceiver(receiver)
        } catch (e: Exception) {
            DrivingLog.e("MainActivity", "unregister connection receiver error:${e}")
        } finally {
            netReceiver = null
            isReceiverRegistered = false
        }
    }

    override fun onDestroy() {
        // The Rx subscriptions are released, the Cactus callback is removed and the app-context
        // receiver is unregistered, so none of them outlive the activity.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
        Cactus.getInstance().removeEventCallback(this)
        unregisterNetReceiver()
    }

}
