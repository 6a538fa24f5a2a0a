/*
 * Builds a CSV header by comma-joining MainManager.sensorCsvHeaders, read fresh on each call.
 */
package com.gyf.cactus.core.manager

object SensorCsvHeaderText : () -> String {
    override fun invoke(): String = MainManager.sensorCsvHeaders.joinToString(",")
}
