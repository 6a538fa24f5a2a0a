/*
 * Shows the user's profile screen: a list built by MeAdapter, a title bar whose nickname and
 * avatar fade in as the list scrolls, and dots for unread messages and a new app version.
 * Pull-to-refresh, several string events on RxNPBusUtils, and showing the fragment again all call
 * requestMeData2, which asks MeViewModel to load data for TripContext.userId. Each meItems
 * emission then ends the refresh animation, fills the adapter, binds the cached user info and
 * schedules the permission guide. Unread counts arrive separately through
 * UserViewModel.messageCount. Coupons fetched in onResume are stored on the adapter, and
 * isVisibleToUser decides whether the guide may appear.
 */
package com.solrino.coach.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentMeBinding
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.ContactHelper
import cn.evvitra.ad.inland.util.DensityUtils
import cn.evvitra.ad.inland.util.GuideManager
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.activities.CarListActivity
import com.solrino.coach.activities.ExchangeVipActivity
import com.solrino.coach.activities.FeedbackActivity
import com.solrino.coach.activities.MedalActivity
import com.solrino.coach.activities.MsgActivity
import com.solrino.coach.activities.PermissionActivity
import com.solrino.coach.activities.PersonalActivity
import com.solrino.coach.activities.SettingActivity
import com.solrino.coach.activities.WalletActivity
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.activities.WelfareTasksActivity
import com.solrino.coach.adapters.MeAdapter
import com.solrino.coach.manager.VipManager
import com.solrino.coach.model.CouponService
import com.solrino.coach.model.PointService
import com.solrino.coach.pay.VipActivity
import com.solrino.coach.viewmodel.MeViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MessageCount
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.io.Serializable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeFragment : BaseFragment<FragmentMeBinding>() {
    /**
     * In this class only the scroll listener changes this value; it adds each dy, so it tracks the
     * list's offset from the top by summing deltas.
     */
    var scrollDistance = 0 //滑动的距离

    val meViewModel by viewModels<MeViewModel>()
    val userViewModel by viewModels<UserViewModel>()
    /**
     * The adapter is held by the fragment and built on first use, so initView attaches this same
     * instance again if the view is recreated.
     */
    val mAdapter: MeAdapter by lazy { MeAdapter(childFragmentManager) }

    // 标记当前fragment是否可见
    var isVisibleToUser = false

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentMeBinding {
        return FragmentMeBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        // 标记可见并自动刷新
        isVisibleToUser = true
        // autoRefresh starts the refresh animation; the collector below ends it with finishRefresh
        // when meItems emits.
        mViewBinding.smartRefreshLayout.autoRefresh()
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and restart when it
            // is started again. Each flow gets its own child launch because collect suspends, so a
            // single coroutine would never reach the second flow.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    meViewModel.meItems.collect {
                        // Rows are set before showGuideDelayed runs, so the guide looks at the new
                        // rows. bindUserInfo reads MainManager.userInfo rather than the emitted
                        // list.
                        mViewBinding.smartRefreshLayout.finishRefresh()
                        mAdapter.setList(it)
                        bindUserInfo(MainManager.userInfo)
                        showGuideDelayed()
                    }
                }
                launch {
                    userViewModel.messageCount.collect { onMessageCount(it) }
                }
            }
        }
    }

    override fun initListeners() {
        //--------------------下拉刷新------------------------
        mViewBinding.smartRefreshLayout.setOnRefreshListener(this::handleRefresh)

        //--------------------子View点击------------------------
        mAdapter.setOnItemChildClickListener(this::handleItemChildClick)


        //--------------------单个View点击------------------------
        mViewBinding.flSetting.setOnClickListener {
            openSetting(it)
        }
        mViewBinding.ivMsg.setOnClickListener { openMessage(it) }


        //--------------------列表滚动事件------------------------
        mViewBinding.rvMe.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // topHeight is 80dp converted to pixels; once the list has scrolled that far, the
                // title elements are fully opaque.
                val topHeight = DensityUtils.dip2px(requireContext(), 80.0)
                scrollDistance += dy

                if (scrollDistance <= topHeight) {
                    // 设置透明度 透明度范围：0 - 1
                    val alpha = scrollDistance / topHeight.toFloat()
                    mViewBinding.tvNicknameAlpha.alpha = alpha
                    mViewBinding.ivAvatarDefault.alpha = alpha
                } else {
                    mViewBinding.tvNicknameAlpha.alpha = 1f
                    mViewBinding.ivAvatarDefault.alpha = 1f
                }
            }
        })

        // The subscription lives for the whole fragment, not just the view, and is paired with
        // RxNPBusUtils.unRegister(this) in onDestroy. Strings not listed here are ignored,
        // including the MESSAGE_INFO this fragment sends itself.
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                when (it) {
                    "WEB_JS_GET_VIP_COMPLETE",
                    "UPDATE_BIND_CAR",
                    "BUY_VIP_SUCCESS",
                    "CONFIRM_MESSAGE",
                    "UPDATE_INFO",
                        -> {
                        // 重新请求我的页面数据
                        requestMeData2()
                    }

                    "NET_STATUS" -> {
                        // A network change triggers a reload only while no user info is cached, so
                        // later connectivity events do not repeat the request.
                        if (MainManager.userInfo == null) {
                            requestMeData2()
                        }
                    }

                    "APP_UPDATE_STATUS" -> {
                        refreshSettingDot()
                    }
                }
            }.registerInBus(this)

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The status bar settings are applied again in onHiddenChanged when the fragment is shown,
        // because the bar belongs to the activity.
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.llMeTitle)
            .init()

        mViewBinding.rvMe.layoutManager =
            LinearLayoutManager(requireContext())
        mViewBinding.rvMe.adapter = mAdapter

        // This sets the initial dot state; after that, the APP_UPDATE_STATUS bus event keeps it
        // current.
        refreshSettingDot()

    }

    override fun onDestroy() {
        RxNPBusUtils.unRegister(this@MeFragment)
        super.onDestroy()
    }

    /**
     * 当Fragment隐藏/显示时，会被调用
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hide and show transactions do not go through onResume, so this is where visibility is
        // tracked and the data is reloaded each time the fragment reappears.
        isVisibleToUser = !hidden
        if (!hidden) {
            mAdapter.notifyDataSetChanged()
            immersionBar
                .statusBarColor(R.color.tran)
                .statusBarDarkFont(true)
                .titleBar(mViewBinding.llMeTitle)
                .init()

            requestMeData2()
        }
    }

    override fun onResume() {
        super.onResume()
        mAdapter.notifyDataSetChanged()
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Coupons are fetched on every resume and only the entries whose usable() returns
                // true are kept. The first notifyDataSetChanged above rebinds rows at once, and
                // this one rebinds them after the request finishes.
                mAdapter.usableCoupons =
                    PointService.requireData(CouponService.api.usable()).filter { it.usable() }
                mAdapter.notifyDataSetChanged()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mAdapter.usableCoupons = emptyList()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The unused parameter only makes the method match the refresh listener's signature.
     */
    private fun handleRefresh(refreshLayout: RefreshLayout) {
        requestMeData2()
    }

    /**
     * The method dispatches on the clicked child's id. The adapter and position are unused, and
     * ids not listed here do nothing.
     */
    private fun handleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_avatar, R.id.tv_nickname -> startActivity<PersonalActivity>()
            R.id.btn_bind_car -> startActivity<CarListActivity>()
            R.id.btn_vip -> startActivity<VipActivity>()
            R.id.cl_permission -> startActivity<PermissionActivity>()
            R.id.view_vip, R.id.cl_exchange_vip -> {
                startActivity<ExchangeVipActivity>()
            }

            R.id.view_not_record ->
                startActivity<WebViewActivity>(
                    "url" to resources.getString(R.string.not_record_question)
                )

            R.id.ll_medal -> {
                // Non-VIP users get the VIP dialog instead of the medal page.
                if (MainManager.isVip) {
                    startActivity<MedalActivity>("userId" to TripContext.userId)
                } else {
                    VipManager.showVipDialog(childFragmentManager)
                }
            }
            R.id.cl_welfare -> startActivity<WelfareTasksActivity>()
            R.id.view_contact_me -> {
                ContactHelper.contactWx(requireContext())
            }

            R.id.view_sync_journey -> {
                syncJourney()
            }

            R.id.view_feedback -> startActivity<FeedbackActivity>()

            R.id.view_wallet -> startActivity<WalletActivity>()
        }
    }

    // 打开设置
    private fun openSetting(view: View) {
        startActivity<SettingActivity>()
    }

    // 打开消息
    private fun openMessage(view: View) {
        startActivity<MsgActivity>()
    }

    // 启动页面，按参数类型写入Intent附加数据
    private inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) {
        val activity = activity ?: return
        val intent = Intent(activity, T::class.java)
        for ((name, value) in params) {
            when (value) {
                is Int -> intent.putExtra(name, value)
                is Byte -> intent.putExtra(name, value)
                is Char -> intent.putExtra(name, value)
                is Short -> intent.putExtra(name, value)
                is Boolean -> intent.putExtra(name, value)
                is Long -> intent.putExtra(name, value)
                is Float -> intent.putExtra(name, value)
                is Double -> intent.putExtra(name, value)
                is String -> intent.putExtra(name, value)
                is CharSequence -> intent.putExtra(name, value)
                is Parcelable -> intent.putExtra(name, value)
                is Array<*> -> intent.putExtra(name, value as Serializable)
                is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                is Serializable -> intent.putExtra(name, value)
                is BooleanArray -> intent.putExtra(name, value)
                is ByteArray -> intent.putExtra(name, value)
                is ShortArray -> intent.putExtra(name, value)
                is CharArray -> intent.putExtra(name, value)
                is IntArray -> intent.putExtra(name, value)
                is LongArray -> intent.putExtra(name, value)
                is FloatArray -> intent.putExtra(name, value)
                is DoubleArray -> intent.putExtra(name, value)
                is Bundle -> intent.putExtra(name, value)
                is Intent -> intent.putExtra(name, value as Parcelable)
            }
        }
        // This resolves to Fragment.startActivity(Intent), not to this generic helper.
        startActivity(intent)
    }

    /**
     * 权限引导
     */
    private fun showPermissionGuide() {
        val listData = mAdapter.data

        // 列表项多于3个且非VIP时，才开启新手引导
        if (listData.isEmpty() || mAdapter.itemCount <= 3 || MainManager.isVip) return

        if (isVisibleToUser) {
            // 权限提示
            val cl_setting =
                mViewBinding.rvMe.getChildAt(3)?.findViewById<View>(R.id.cl_permission)
            cl_setting?.let {
                GuideManager.with(this@MeFragment)
                    .setLabel("meGuide")
                    .addGuidePage(
                        GuidePage.newInstance()
                            .setLayoutRes(R.layout.layout_guide_permission)
                            .addHighLight(
                                it,
                                HighLight.Shape.ROUND_RECTANGLE,
                                DensityUtils.dip2px(requireContext(), 16.0),
                                0,
                                null
                            )
                    )
                    .show()
            }
        }
    }

    /**
     * 绑定用户界面
     *
     * @param userInfoData 用户数据
     */
    fun bindUserInfo(userInfoData: UserInfoData?) {
        // A null argument leaves the previous avatar and name on screen.
        userInfoData?.let { data ->
            // 设置头像
            Glide.with(this@MeFragment).load(data.avatar)
                .placeholder(R.mipmap.ic_avatar_default)
                .into(mViewBinding.ivAvatarDefault)

            // 设置昵称
            val phone = data.phone
            val nickName = data.nickName
            // 未设置昵称时，展示中间打*的手机号
            if (phone == nickName) {
                mViewBinding.tvNicknameAlpha.text = DesensitizedUtil.mobilePhone(phone)
            } else {
                mViewBinding.tvNicknameAlpha.text = nickName
            }
        }
    }

    fun syncJourney() {
        // Syncing is refused while driving and nothing is queried.
        if (MainManager.isDriving) {
            toast("驾驶状态暂不支持同步行程")
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val journeys = withContext(Dispatchers.IO) {
                // A missing viewModel yields an empty list, which is reported as no pending
                // journeys.
                Cactus.getInstance().viewModel?.queryPendingJourneys().orEmpty()
            }
            if (journeys.isEmpty()) {
                toast("暂无待同步行程")
                return@launch
            }
            toast("后台上传行程中，稍后查看")
            // The journey upload is awaited on the IO dispatcher before the sensor-data upload
            // starts on the main thread.
            withContext(Dispatchers.IO) {
                Cactus.getInstance().viewModel?.uploadPendingJourneys()
            }
            Cactus.getInstance().viewModel?.uploadPendingSensorData(true)
        }
    }

    fun requestMeData2() {
        // Every reload trigger in this class goes through this call.
        meViewModel.requestMeData(TripContext.userId)
    }

    fun refreshSettingDot() {
        if (TripContext.hasNewAppVersion) {
            mViewBinding.ivSettingDot.visible()
        } else {
            mViewBinding.ivSettingDot.gone()
        }
    }

    fun updateMsgDot(count: Int) {
        // Zero or negative counts hide the dot.
        if (count > 0) {
            mViewBinding.ivMsgDot.visible()
        } else {
            mViewBinding.ivMsgDot.gone()
        }
    }

    fun onMessageCount(count: MessageCount?) {
        // A null count is treated as 0. MESSAGE_INFO is broadcast after every count, even an
        // unchanged one.
        updateMsgDot(count?.unreadMsgCount ?: 0)
        RxNPBusUtils.send("MESSAGE_INFO")
    }

    /**
     * 可见时延迟1秒显示权限引导
     */
    fun showGuideDelayed() {
        // Visibility is checked when the guide is scheduled, and showPermissionGuide checks it
        // again when it runs. Every meItems emission schedules another attempt after 1000 ms on
        // the main thread.
        if (isVisibleToUser) {
            mViewBinding.rvMe.postDelayed({
                showPermissionGuide()
            }, 1000)
        }
    }
}
