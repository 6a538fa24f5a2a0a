/*
 * One sampled CSV row: gyroscope, linear-acceleration and rotation-vector axes, with heading,
 * speed, an optional map location and mutable flags that default to empty, zero or false.
 */
package cn.evvitra.ad.inland.util

import com.amap.api.location.AMapLocation

data class ImuCsvRow(

    var timestamp: Long,
    var typeGyroX: Float,
    var typeGyroY: Float,
    var typeGyroZ: Float,
    var linearAccelerationX: Float,
    var linearAccelerationY: Float,
    var linearAccelerationZ: Float,
    var rotationVectorW: Float,
    var rotationVectorX: Float,
    var rotationVectorY: Float,
    var rotationVectorZ: Float,
    var direction: Float,
    var speed: Float,
    var location: AMapLocation?,
    var dangerousTimes: String = "",
    var time: Long = 0,
    var phoneTouched: Boolean = false,

    )
