/*
 * Keeps process-wide countdown timers keyed by Int, which onDestroy stops and clears together, and
 * shows the VIP tips dialog.
 */
package com.solrino.coach.manager

import androidx.fragment.app.FragmentManager
import cn.evvitra.ad.inland.util.CountdownTimer
import com.solrino.coach.dialogs.VipTipsDialog

object VipManager {
    val countDownMap: MutableMap<Int, CountdownTimer?> = HashMap()
    fun onDestroy(){
        countDownMap.forEach { _, v ->
            v?.stop()
        }
        countDownMap.clear()
    }
    fun showVipDialog(parentFragmentManager:FragmentManager){
        VipTipsDialog.newInstance("很遗憾", "您还不是付费会员，请开通会员。").showSelf(parentFragmentManager,"VipTipsDialog")
    }
}
