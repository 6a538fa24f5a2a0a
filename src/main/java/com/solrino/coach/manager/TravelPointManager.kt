/*
 * Draws driving trips on an AMap: start and end markers, a route polyline in one color or colored
 * by speed, and thick red lines over over-speed segments. drawTravel, drawShareTravel,
 * drawOverTravel and drawMultiTravel check their input, add overlays, and end in
 * fitCameraToPoints, which frames the points and then runs the caller's callback. When input is
 * rejected, the callback runs at once. Over-speed polylines are the only overlays kept, in
 * overSpeedLine, so clear() can remove them later.
 */
package com.solrino.coach.manager

import app.dallatra.com.R
import cn.evvitra.ad.inland.util.CoordinateUtils
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.solrino.coach.App
import com.gyf.cactus.core.net.driving.bean.Point

class TravelPointManager {
    /**
     * Filled by drawOverSpeed and drawOverTravel. An entry is null when the map was null. The list
     * is shared across calls, so it grows until drawOverSpeed empties it.
     */
    val overSpeedLine = mutableListOf<Polyline?>()
    /**
     * Adds a flat marker anchored at the icon's horizontal center and at 70% of its height.
     * Nothing is added when map is null.
     */
    fun addDrivingMark(map: AMap?, target: LatLng, bitmap: BitmapDescriptor) {
        val endMarkerOptions = MarkerOptions()
            .setFlat(true)
            .anchor(0.5f, 0.7f)
            .icon(bitmap)
            .position(
                target
            )
        map?.addMarker(endMarkerOptions)
    }
    /**
     * Like addDrivingMark, but the marker is not flat and is anchored at 70% of both width and
     * height. Only drawShareTravel uses it.
     */
    fun addMarkerAnchored(
        map: AMap?, lng: LatLng,
        descriptor: BitmapDescriptor
    ) {
        val markerOptions = MarkerOptions()
            .anchor(0.7f, 0.7f)
            .icon(descriptor)
            .position(lng)
        map?.addMarker(markerOptions)
    }
    /**
     * Removes the over-speed lines from the map but keeps their references. Call it before
     * drawOverSpeed, which drops the references without removing the lines.
     */
    fun clear() {
        for (item in overSpeedLine) {
            item?.remove()
        }
    }

    /**
     * 将速度归一化后映射到颜色 (绿 -> 黄 -> 红)
     * @param speed 归一化速度 [0..1]
     * @return 渐变色
     */
    fun speedToColor(speed: Float): Int {
        val norm = speed.coerceIn(0f, 1f)
        // The thresholds split the range into thirds. After dividing by max(top speed, 60), a
        // speed of 15 gives 0.25 (green), 30 gives 0.5 (yellow) and 50 gives about 0.83 (red).
        return when {
            norm<0.33f->{
                App.instance().getColor(R.color.color_84B735)
            }
            norm<0.66f->{
                App.instance().getColor(R.color.color_FFD700)
            }
            else -> {
                App.instance().getColor(R.color.color_ff0000)
            }
        }
    }
    fun drawMultiTravel(
        map: AMap?,
        originalData: Map<Int, List<Point>>?,
        callback:()->Unit
    ){
        // Null or empty data still runs the callback, so the caller's follow-up step happens.
        if (originalData.isNullOrEmpty()){
            callback()
            return
        }
        val totalPoints = mutableListOf<LatLng>()
        // Keys are ignored. Each list becomes its own gradient polyline, and totalPoints gathers
        // all of them for one camera fit.
        originalData.forEach { _, u ->
            val singlePoints = mutableListOf<LatLng>()
            val singleSpeeds = mutableListOf<Float>()
            u.forEach { point ->
                if (point.speed>=5){
                    val latLng = CoordinateUtils.bd09ToGcj02(point.x, point.y)
                    singlePoints.add(LatLng(latLng[0],latLng[1]))
                    singleSpeeds.add(point.speed)
                }
            }
            val singleColors = mutableListOf<Int>()
            // 没有有效速度点时按默认最大速度处理
            val singleMaxSpeed = Math.max(singleSpeeds.maxOrNull() ?: 60f, 60f)
            singleSpeeds.forEach { speed ->
                val norm = if (singleMaxSpeed == 0f) 0f else speed / singleMaxSpeed
                singleColors.add(speedToColor(norm))
            }
            // 保证颜色数量不少于点数
            while (singleColors.size < singlePoints.size) {
                singleColors.add(singleColors.last())
            }
            val singlePolyOptions = PolylineOptions()
                .width(4f)
                .addAll(singlePoints)
                .colorValues(singleColors)
                .useGradient(true)
            map?.addPolyline(singlePolyOptions)
            totalPoints.addAll(singlePoints)
        }
        fitCameraToPoints(map,totalPoints,callback)
    }
    fun drawOverSpeed(
        map: AMap?, overSpeedPoints: MutableList<MutableList<LatLng>>
    ) {
        overSpeedLine.clear()
        overSpeedPoints.forEach { item ->
            if (item.isNotEmpty()){
                val options = PolylineOptions().width(14f)
                    .color(App.instance().getColor(R.color.color_ff0000)).addAll(item)
                val addPolyline = map?.addPolyline(options)
                overSpeedLine.add(addPolyline)
            }
        }
    }
    fun drawOverTravel(
        map: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        points: MutableList<LatLng>,
        overSpeedPoints: MutableList<MutableList<LatLng>>,
        callback: () -> Unit
    ){
        // At least three route points and both endpoints are required. Otherwise nothing is drawn
        // and only the callback runs.
        if (points.size > 2 && startPoint!=null && endPoint!=null) {
            val startDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)
            //添加点
            addDrivingMark(map,startPoint,startDescriptor)
            //添加点
            addDrivingMark(map,endPoint,endDescriptor)
            val polylineOptions = PolylineOptions().width(10f)
                .color(App.instance().getColor(R.color.color_0D5F64))
                .addAll(points)
            map?.addPolyline(polylineOptions)
            // Unlike drawOverSpeed, this appends to overSpeedLine without emptying it first.
            overSpeedPoints.forEach { item ->
                if (item.isNotEmpty()){
                    val options = PolylineOptions().width(14f)
                        .color(App.instance().getColor(R.color.color_ff0000)).addAll(item)
                    val addPolyline = map?.addPolyline(options)
                    overSpeedLine.add(addPolyline)
                }
            }
            fitCameraToPoints(map,points,callback)
        } else {
            callback()
        }
    }
    fun zoomToSpanMarker(map: AMap?, latLng: LatLng) {
        // Centers the camera on latLng at zoom 16 over one second, with no completion callback.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng,16F)
        map?.animateCamera(cameraUpdate,1000L,null)
    }
    fun fitCameraToPoints(map: AMap?, list: MutableList<LatLng>, function: () -> Unit) {
        // With an empty list the camera stays where it is, but the callback still runs.
        if (list.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            list.forEach { builder.include(it) }
            // A padding of 200 keeps the route away from the edges of the view.
            val update = CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                200
            )
            map?.animateCamera(update)
        }
        // Runs as soon as animateCamera starts, not when the animation ends.
        function()
    }
    fun drawShareTravel(map: AMap?,startPoint: LatLng?, endPoint: LatLng?, pointsList: MutableList<LatLng>,callback: () -> Unit) {
        if (pointsList.size > 2 && startPoint!=null && endPoint!=null) {
            val startDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)
            //路线
            val polylineOptions = PolylineOptions().width(10f)
                .color(App.instance().getColor(R.color.color_0D5F64))
                .addAll(pointsList)
            map?.addPolyline(polylineOptions)
            addMarkerAnchored(map,startPoint,startDescriptor)
            addMarkerAnchored(map,endPoint,endDescriptor)
            fitCameraToPoints(map,pointsList,callback)
        } else {
            callback()
        }
    }
    fun drawTravel(
        map: AMap?,
        startPoint: LatLng?,
        endPoint: LatLng?,
        pointsList: MutableList<LatLng>,
        pointSpeedList: MutableList<Float>,
        callback: () -> Unit
    ) {
        if (pointsList.size > 2 && startPoint!=null && endPoint!=null) {
            val startDescriptor =
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_start_point_v2)
            val endDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_end_point_v2)
            //添加点
            addDrivingMark(map,startPoint,startDescriptor)
            //添加点
            addDrivingMark(map,endPoint,endDescriptor)
            //根据速度生成颜色集合
            val colorList = mutableListOf<Int>()
            // Uses the same 60 floor as drawMultiTravel. Colors follow pointSpeedList by index, so
            // it is expected to line up with pointsList.
            val maxSpeed = Math.max(pointSpeedList.max(), 60f)
            pointSpeedList.forEach { speed ->
                val norm = if (maxSpeed == 0f) 0f else speed / maxSpeed
                colorList.add(speedToColor(norm))
            }
            // 保证颜色数量不少于点数
            while (colorList.size < pointsList.size) {
                colorList.add(colorList.last())
            }
            //路线
            val polylineOptions = PolylineOptions().width(12f)
                .addAll(pointsList)
                .colorValues(colorList)
                .useGradient(true)
            map?.addPolyline(polylineOptions)
            fitCameraToPoints(map,pointsList,callback)
        } else {
            callback()
        }
    }
}
