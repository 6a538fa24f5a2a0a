/*
 * On confirm, passes the given cars and RecordsHolder.mRecords, read at the moment of confirming,
 * to the route detail activity's changeVehicle; cancel does nothing.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.OnConfirmListener
import cn.evvitra.ad.inland.util.RecordsHolder
import com.gyf.cactus.core.bean.BindCar

class BindCarConfirmListener(
    private val activity: RouteDetailActivity,
    private val cars: List<BindCar>,
) : OnConfirmListener {
    override fun onConfirm() {
        activity.changeVehicle(cars, RecordsHolder.mRecords)
    }

    override fun onCancel() {}
}
