package com.solrino.coach.fragments

import com.solrino.coach.MainActivity
import com.gyf.cactus.core.bean.MeBean
import com.gyf.cactus.core.bean.MeMultiItem
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.gyf.cactus.core.net.driving.bean.MessageCount
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集「我的」页 MeBean 数据并刷新列表
 */
internal class MeDataCollector(
    private val fragment: MeFragment
) : FlowCollector<MeBean?> {

    /**
     * A null value still yields a list: every item then carries null user, medal and activity
     * data.
     */
    override suspend fun emit(value: MeBean?) {
        // Stops the refresh indicator first, so it ends even when the value is null.
        fragment.mViewBinding.smartRefreshLayout.finishRefresh()

        fragment.userViewModel.updateUserInfo(value?.userInfo)
        (fragment.requireActivity() as? MainActivity)?.refreshTaskEntryVisibility()

        val userInfo: UserInfoData? = value?.userInfo
        val medalBean: MedalBean? = value?.medalBean
        val messageBean: MessageCount? = value?.messageBean
        val activityList: MutableList<DrivingActivity>? = value?.activityBean?.toMutableList()

        fragment.onMessageCount(messageBean)
        fragment.bindUserInfo(userInfo)

        // 条目顺序：0，非终身会员时 1，有活动时 5，然后 2、3、4
        val data = ArrayList<MeMultiItem>().apply {
            add(MeMultiItem().apply {
                this.userInfo = userInfo
                this.medalBean = medalBean
                this.activityBean = activityList
                this.type = 0
            })

            // Read on every emit, so a change in lifetime VIP status shows on the next emission.
            val lifetimeVip = MainManager.isLifeTimeVip()
            if (!lifetimeVip) {
                add(MeMultiItem().apply {
                    this.userInfo = userInfo
                    this.medalBean = medalBean
                    this.activityBean = activityList
                    this.type = 1
                })
            }

            // orEmpty() lets a null list and an empty list both skip type 5.
            if (activityList.orEmpty().isNotEmpty()) {
                add(MeMultiItem().apply {
                    this.userInfo = userInfo
                    this.medalBean = medalBean
                    this.activityBean = activityList
                    this.type = 5
                })
            }

            // Example: a member who is not lifetime VIP, with activities, gets 0,1,5,2,3,4; a
            // lifetime VIP with no activities gets 0,2,3,4.
            add(MeMultiItem().apply {
                this.userInfo = userInfo
                this.medalBean = medalBean
                this.activityBean = activityList
                this.type = 2
            })
            add(MeMultiItem().apply {
                this.userInfo = userInfo
                this.medalBean = medalBean
                this.activityBean = activityList
                this.type = 3
            })
            add(MeMultiItem().apply {
                this.userInfo = userInfo
                this.medalBean = medalBean
                this.activityBean = activityList
                this.type = 4
            })
        }

        // Replaces the adapter's whole list rather than merging.
        fragment.meAdapter.setNewData(data)

        // Called after setNewData so the guide runs against the new items.
        fragment.showGuideDelayed()

    }
}
