/*
 * Drives the circle screen from CircleViewModel. initData requests the members and launches seven
 * collectors in the view lifecycle scope, while button listeners, bus messages and CircleAdapter
 * callbacks send new requests. updateMembers turns a member list into the adapter's single strip
 * row, keeps the selection and asks for the selected member's info. scrollToSelectedMember then
 * moves the strip according to the pending flags. meMember, inviteCode and the selection feed the
 * settings screen, the medal page and member removal.
 */
package com.solrino.coach.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.databinding.FragmentCircleBinding
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.CircleActionListener
import cn.evvitra.ad.inland.util.registerInBus
import cn.evvitra.ad.inland.util.toast
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.CircleAll
import com.gyf.cactus.core.net.driving.bean.CircleMember
import com.solrino.coach.activities.CircleSettingActivity
import com.solrino.coach.activities.MedalActivity
import com.solrino.coach.adapters.CircleAdapter
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.manager.VipManager
import com.solrino.coach.viewmodel.CircleViewModel
import com.velviren.core.base.BaseFragment
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

/**
 * 圈子 Fragment：没有圈子时可创建或凭密码加入；有圈子时上方是成员横条，下方是选中成员的分数、行程、勋章与分析。
 */
class CircleFragment : BaseFragment<FragmentCircleBinding>(), CircleActionListener {

    val circleViewModel by viewModels<CircleViewModel>()
    val circleAdapter: CircleAdapter by lazy { CircleAdapter(childFragmentManager) }

    /** Row 0 holds the members, row 1 (added by CircleInfoUpdateCollector) the selected member's info. */
    var circleGroups: MutableList<CircleAll>? = mutableListOf()
    var circleName: String = "我的圈子"
    var inviteCode: String? = null
    var meMember: CircleMember? = null

    /**
     * Set by refreshMembers; updateMembers clears it when the list comes back empty.
     */
    var isRefreshing = false
    var isAddingMember = false
    /** Scroll the member strip to the selected member once its info arrives. */
    var pendingScrollOnUpdate = false
    /**
     * Set by changeMember after a tap on a member, so the strip scrolls smoothly instead of
     * jumping.
     */
    var pendingSmoothScroll = false

    /**
     * Known only after changeMember hands it over; until then the scroll calls receive null.
     */
    private var memberRecyclerView: RecyclerView? = null

    override fun getViewBind(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentCircleBinding {
        return FragmentCircleBinding.inflate(inflater, container, false)
    }

    override fun initView(root: View, savedInstanceState: Bundle?) {
        immersionBar
            .statusBarColor(R.color.tran)
            .statusBarDarkFont(true)
            .titleBar(mViewBinding.llTop)
            .init()
        // inviteCode starts from the stored value and is passed on to the settings screen.
        inviteCode = DrivingPrefs.getCircleInviteCode()
        mViewBinding.rvCircle.layoutManager = LinearLayoutManager(requireContext())
        mViewBinding.rvCircle.adapter = circleAdapter
        circleAdapter.bindListeners(this)
    }

    override fun initData() {
        showPD()
        circleViewModel.requestCircleMember()
        val state = Lifecycle.State.STARTED
        // Each collection suspends until the lifecycle ends, so each has its own coroutine.
        viewLifecycleOwner.lifecycleScope.launch { collectCircleMember(this@CircleFragment, state) }
        viewLifecycleOwner.lifecycleScope.launch { repeatCircleMemberUpdates(state) }
        viewLifecycleOwner.lifecycleScope.launch { launchAndRepeatCircleInfo(this@CircleFragment, state, this@CircleFragment) }
        viewLifecycleOwner.lifecycleScope.launch { repeatCircleInvites(state) }
        viewLifecycleOwner.lifecycleScope.launch { collectInviteCode(this@CircleFragment, state) }
        viewLifecycleOwner.lifecycleScope.launch { collectJoinCircle(this@CircleFragment, state) }
        viewLifecycleOwner.lifecycleScope.launch { collectRemoveMember(this@CircleFragment, state) }
    }

    override fun initListeners() {
        mViewBinding.smartRefreshLayout.setOnRefreshListener { refreshMembers() }
        mViewBinding.btnCreateCircle.setOnClickListener {
            showPD()
            circleViewModel.reGenInviteCode()
        }
        mViewBinding.btnJoinCircle.setOnClickListener {
            // A blank or whitespace-only code only shows a toast, and no request is sent.
            val code = mViewBinding.etCircleCode.text?.toString()?.trim()
            if (code.isNullOrEmpty()) {
                toast("请输入圈子密码")
                return@setOnClickListener
            }
            showPD()
            circleViewModel.joinCircle(code)
        }
        mViewBinding.ivCircleSetting.setOnClickListener {
            val intent = Intent(requireContext(), CircleSettingActivity::class.java)
            intent.putExtra("inviteCode", inviteCode ?: "")
            // True only when the user is in the circle and created it. With no meMember both ids
            // would be null and compare equal, so the null check keeps the value false.
            intent.putExtra("isCreated", meMember != null && meMember?.userId == meMember?.createUserId)
            intent.putExtra("circleName", circleName)
            // The user's own member record goes to the settings screen as JSON.
            intent.putExtra("info", cn.evvitra.ad.inland.util.JsonSerializer.buildJsonStr(meMember))
            startActivity(intent)
        }
        RxNPBusUtils.rxBus.ofType(String::class.java)
            .subscribe {
                // Both messages lead to the same forced member request.
                if (it == "UPDATE_CIRCLE_INFO" || it == "UPDATE_CIRCLE_MEMBER_INFO") {
                    refreshMembers()
                }
            }.registerInBus(this)
    }

    private fun refreshMembers() {
        isRefreshing = true
        // Only refreshes pass true; the first request in initData uses the default.
        circleViewModel.requestCircleMember(true)
    }

    /**
     * Shows the member strip (members plus the add entry), keeps the selected member (or picks
     * the user) and asks for that member's info.
     */
    fun updateMembers(members: List<CircleMember>?, scroll: Boolean) {
        // A null or empty list finishes the refresh, clears isRefreshing, calls dismissPD and
        // switches to the create-or-join view.
        if (members.isNullOrEmpty()) {
            mViewBinding.smartRefreshLayout.finishRefresh()
            isRefreshing = false
            dismissPD()
            mViewBinding.clHasMember.gone()
            mViewBinding.clNoMember.visible()
            return
        }
        mViewBinding.clNoMember.gone()
        mViewBinding.clHasMember.visible()
        // The entry carrying the stored user id, or null when the user is not listed.
        meMember = members.find { it.userId == DrivingPrefs.getUserId() }
        val selectedId = circleAdapter.currentCircleMember?.userId
        // The previous selection is kept if that member is still present, else the user is chosen,
        // else the first member. If the selected member has left, the selection falls back to the
        // user.
        val selected = members.find { it.userId == selectedId } ?: meMember ?: members.first()
        // The identity comparison marks exactly one member as selected.
        members.forEach { it.isSelected = it === selected }
        val strip = members.toMutableList()
        // The add entry, with type 1, is appended after the members, so three members make a strip
        // of four items.
        strip.add(CircleMember().apply { type = 1 })
        circleAdapter.meCircleMember = meMember
        circleAdapter.currentCircleMember = selected
        // The data is replaced by a single row of type 0; any info row from an earlier update is
        // dropped until the new info arrives.
        circleGroups = mutableListOf(CircleAll().apply {
            type = 0
            circles = strip
        })
        circleAdapter.setNewData(circleGroups)
        // The scroll request is stored because the scroll happens only after the selected member's
        // info has come back.
        pendingScrollOnUpdate = scroll
        circleViewModel.requestCoreCircleInfo(selected.userId)
    }

    fun scrollToSelectedMember() {
        val index = circleGroups?.firstOrNull { it.type == 0 }?.circles
            ?.indexOfFirst { it.userId == circleAdapter.currentCircleMember?.userId } ?: -1
        // index is -1 when there is no strip row or the selected member is not in it, and then no
        // scroll happens.
        if (index >= 0) {
            // A smooth scroll from a tap takes precedence over the plain scroll of an update;
            // memberRecyclerView may still be null before the first tap.
            if (pendingSmoothScroll) {
                circleAdapter.smoothScrollToPosition(index, memberRecyclerView)
            } else if (pendingScrollOnUpdate) {
                circleAdapter.scrollToPosition(index, memberRecyclerView)
            }
        }
        // Both flags are cleared even when nothing scrolled, so one info result scrolls the strip
        // at most once.
        pendingScrollOnUpdate = false
        pendingSmoothScroll = false
    }

    override fun goToMedal() {
        // Users without VIP get the VIP dialog instead of the medal page.
        if (MainManager.isVip()) {
            val intent = Intent(requireContext(), MedalActivity::class.java)
            // userId is passed only when a member is selected; otherwise MedalActivity gets no
            // extra.
            circleAdapter.currentCircleMember?.userId?.let { intent.putExtra("userId", it) }
            startActivity(intent)
        } else {
            VipManager.showVipDialog(childFragmentManager)
        }
    }

    override fun changeMember(member: CircleMember, index: Int, recyclerView: RecyclerView, count: Int) {
        circleAdapter.currentCircleMember = member
        // The strip's RecyclerView is kept so that scrollToSelectedMember can scroll it when the
        // info arrives.
        memberRecyclerView = recyclerView
        pendingSmoothScroll = true
        showPD()
        circleViewModel.requestCoreCircleInfo(member.userId)
    }

    override fun addMember() {
        // Users without VIP get the VIP dialog, and no invite code is requested.
        if (!MainManager.isVip()) {
            VipManager.showVipDialog(childFragmentManager)
            return
        }
        isAddingMember = true
        circleViewModel.genInviteCode()
    }

    override fun removeCircle(member: CircleMember) {
        // Only entries of type 0 other than the user's own can be removed; the appended add entry
        // has type 1 and is ignored.
        if (member.type != 0 || member.userId == meMember?.userId) return
        CommonDialogFragment.newInstance(
            title = "确定将${member.nickName ?: ""}移出圈子？",
            listener = RemoveMemberConfirmListener(this, member)
        ).showSelf(childFragmentManager, "RemoveMemberDialog")
    }

    override fun onDestroy() {
        // This ends the bus subscription made in initListeners before the fragment is destroyed.
        RxNPBusUtils.unRegister(this)
        super.onDestroy()
    }
}
