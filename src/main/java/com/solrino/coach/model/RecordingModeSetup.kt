/*
 * Reports whether mode 2 lacks usable work hours or mode 3 lacks any remembered name; other modes
 * never need setup.
 */
package com.solrino.coach.model

import com.google.gson.Gson
import com.gyf.cactus.core.bean.WorkHour

object RecordingModeSetup {
    fun needsSetup(mode: Int, workHours: String, rememberedNames: String): Boolean = when (mode) {
        // Invalid JSON or no complete type-0 entry counts as needing setup.
        2 -> !runCatching {
            Gson().fromJson(workHours, Array<WorkHour>::class.java)
                ?.any { hour -> hour != null && hour.type == 0 && !hour.week.isNullOrBlank() && !hour.startTime.isNullOrBlank() && !hour.endTime.isNullOrBlank() } == true
        }.getOrDefault(false)
        RecordingMode.BLUETOOTH -> rememberedNames.lineSequence().all { it.isBlank() }
        else -> false
    }
}
