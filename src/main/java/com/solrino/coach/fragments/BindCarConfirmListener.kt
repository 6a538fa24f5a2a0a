/*
 * Turns a confirmation dialog's result into a call on RouteFragment: confirming passes the stored
 * list, records, adapter and position on to switchToSmartDriving.
 */
package com.solrino.coach.fragments

import cn.evvitra.ad.inland.util.ConfirmDialogListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.cactus.core.bean.BindCar
import com.gyf.cactus.core.net.driving.bean.Records

class BindCarConfirmListener(
    private val fragment: RouteFragment,
    private val list: List<BindCar>,
    private val records: Records,
    private val adapter: BaseQuickAdapter<*, *>,
    private val position: Int
) : ConfirmDialogListener {
    override fun onConfirm() {
        fragment.switchToSmartDriving(list, records, adapter, position)
    }

    /**
     * Cancelling makes no call into the fragment.
     */
    override fun onCancel() {
    }
}
