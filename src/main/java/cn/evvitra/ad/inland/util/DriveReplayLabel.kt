/*
 * Pairs a DrivingEvent with an epoch-millisecond timestamp and an optional note; fromText derives
 * the timestamp from local-time text.
 */
package cn.evvitra.ad.inland.util

import com.gyf.cactus.core.algorithm.pro.DrivingEvent
import java.text.SimpleDateFormat
import java.util.Locale

data class DriveReplayLabel(
    val event: DrivingEvent,
    val timestamp: Long,
    val note: String = ""
) {
    companion object {
        /**
         * 便于基于“当地时间文本”的来源创建
         */
        fun fromText(
            event: DrivingEvent,
            localTimeText: String,
            note: String = "",
            pattern: String = "yyyy-MM-dd HH:mm:ss"
        ): DriveReplayLabel {
            // Text that cannot be parsed makes SimpleDateFormat throw ParseException; the elvis
            // only covers a null result.
            val ts = SimpleDateFormat(pattern, Locale.CHINA).parse(localTimeText)?.time
                ?: throw IllegalArgumentException("Unable to parse time: $localTimeText")
            return DriveReplayLabel(event, ts, note)
        }
    }
}
