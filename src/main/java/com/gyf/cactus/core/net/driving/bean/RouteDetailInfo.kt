/*
 * Wraps a route-detail result: a success flag that defaults to false, an optional tiredness
 * config, analysis settings and the route model.
 */
package com.gyf.cactus.core.net.driving.bean

import android.os.Parcelable
import com.gyf.cactus.core.bean.TiredConfig
import kotlinx.parcelize.Parcelize

@Parcelize
class RouteDetailInfo() : Parcelable {
    var success: Boolean = false
    var tiredConfig: TiredConfig? = null
    var analyseConfig: List<AnalyseNewBean>? = null
    var routeModel: RouteDetailModel? = null
}
