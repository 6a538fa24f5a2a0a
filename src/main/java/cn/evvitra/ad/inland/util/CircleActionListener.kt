package cn.evvitra.ad.inland.util

import androidx.recyclerview.widget.RecyclerView
import com.gyf.cactus.core.net.driving.bean.CircleMember

/** What the circle list's rows ask of their screen. */
interface CircleActionListener {
    fun goToMedal()
    fun changeMember(member: CircleMember, index: Int, recyclerView: RecyclerView, count: Int)
    fun addMember()
    fun removeCircle(member: CircleMember)
}
