package app.dallatra.com.bean.dra

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the DRA home list; type picks the row layout (0 report, 1 steps, 2 to-do, 3 target).
 */
class DRAHome : MultiItemEntity {
    var type: Int = 0
    var phoneStatus: Boolean = false
    var homeBean: DRAHomeBean? = null

    override fun getItemType(): Int = type
}
