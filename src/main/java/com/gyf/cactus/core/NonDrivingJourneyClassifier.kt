/*
 * Decides whether a recorded journey should be blocked as non-driving, using a trip string of
 * pipe-delimited GPS points and an optional sensor CSV. Both inputs are parsed into time-sorted
 * rows, reduced by buildMetrics to one Metrics summary, and then checked by classify through an
 * ordered chain of rules that returns the first Decision that matches. The object keeps no mutable
 * state, so each call depends only on its arguments. Order matters: the data-sufficiency,
 * sensor-validity, start-source and bike checks all return KEEP before either BLOCK rule is tried,
 * and the GPS-drift rule is tested before the walking rule.
 */
package com.gyf.cactus.core

import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Classifies recorded journeys that are unlikely to be real driving journeys.
 */
object NonDrivingJourneyClassifier {

    /**
     * Bundles the chosen action with the rule that produced it and the metrics it was judged on,
     * so a caller can log the reason behind the decision.
     */
    data class Decision(
        val action: Action,
        val reason: Reason,
        val metrics: Metrics
    ) {
        val shouldBlock: Boolean get() = action == Action.BLOCK
    }

    enum class Action { KEEP, BLOCK }

    /**
     * Each value names the branch in classify that returned. Only GPS_DRIFT_STATIC_DEVICE and
     * WALKING_STATIC_HANDHELD are returned with BLOCK; all others come with KEEP.
     */
    enum class Reason {
        GPS_DRIFT_STATIC_DEVICE,
        WALKING_STATIC_HANDHELD,
        BIKE_ALLOWED,
        POSSIBLE_BIKE_ALLOWED,
        TRUSTED_START_SOURCE,
        SENSOR_MISSING,
        SENSOR_INVALID,
        INSUFFICIENT_DATA,
        VEHICLE_OR_UNCERTAIN
    }

    /**
     * The defaults describe a journey with no sensor data. startEndDistanceM defaults to infinity
     * so that the drift rule's distance test cannot pass unless there are at least two trip
     * points.
     */
    data class Metrics(
        val durationSec: Double = 0.0,
        val sensorRows: Int = 0,
        val speedSamples: Int = 0,
        val validInertialRate: Double = 0.0,
        val lowSpeedRate: Double = 0.0,
        val speedP50: Double = 0.0,
        val speedP90: Double = 0.0,
        val maxSpeedKmh: Double = 0.0,
        val totalGe10Sec: Int = 0,
        val longestGe10Sec: Int = 0,
        val longestGe15Sec: Int = 0,
        val linearP50: Double = 0.0,
        val linearP90: Double = 0.0,
        val gyroP50: Double = 0.0,
        val gyroP90: Double = 0.0,
        val stableMaxSec: Double = 0.0,
        val startEndDistanceM: Double = Double.POSITIVE_INFINITY,
        val pathDistanceM: Double = 0.0,
        val manualOrBluetoothStart: Boolean = false,
        val explicitBikeEvidence: Boolean = false,
        val motionStatusSamples: Int = 0
    ) {
        /**
         * Finite values print with four decimals in US locale so the decimal separator never
         * changes; an infinite distance prints as "Infinity".
         */
        fun toLogText(): String =
            "durationSec=${formatMetric(durationSec)}, sensorRows=$sensorRows, speedSamples=$speedSamples, " +
                "validInertialRate=${formatMetric(validInertialRate)}, " +
                "lowSpeedRate=${formatMetric(lowSpeedRate)}, speedP50=${formatMetric(speedP50)}, " +
                "speedP90=${formatMetric(speedP90)}, maxSpeedKmh=${formatMetric(maxSpeedKmh)}, " +
                "totalGe10Sec=$totalGe10Sec, longestGe10Sec=$longestGe10Sec, longestGe15Sec=$longestGe15Sec, " +
                "linearP50=${formatMetric(linearP50)}, linearP90=${formatMetric(linearP90)}, " +
                "gyroP50=${formatMetric(gyroP50)}, gyroP90=${formatMetric(gyroP90)}, " +
                "stableMaxSec=${formatMetric(stableMaxSec)}, " +
                "startEndDistanceM=${formatMetric(startEndDistanceM)}, pathDistanceM=${formatMetric(pathDistanceM)}, " +
                "manualOrBluetoothStart=$manualOrBluetoothStart, explicitBikeEvidence=$explicitBikeEvidence, " +
                "motionStatusSamples=$motionStatusSamples"
    }

    /**
     * The trip text is parsed before the sensor check so that even a SENSOR_MISSING decision
     * carries the trip duration, the distances and the start flag.
     */
    fun classify(journeyText: String, sensorCsv: String?): Decision {
        val tripData = parseTripData(journeyText)
        if (sensorCsv.isNullOrBlank()) {
            return Decision(Action.KEEP, Reason.SENSOR_MISSING, tripData.emptySensorMetrics())
        }
        val sensorData = parseSensorData(sensorCsv)
        val metrics = buildMetrics(tripData, sensorData)

        // durationSec is the longer of the trip and sensor time spans, so either source alone can
        // reach 120 s. parseSensorData drops rows without a finite speed, so speedSamples equals
        // sensorRows here.
        if (metrics.durationSec < MIN_DURATION_SEC ||
            metrics.sensorRows < MIN_SENSOR_ROWS ||
            metrics.speedSamples < MIN_SENSOR_ROWS
        ) {
            return Decision(Action.KEEP, Reason.INSUFFICIENT_DATA, metrics)
        }
        // If fewer than 5% of rows have any nonzero linear or gyro reading, the inertial data is
        // treated as unusable and the journey is kept.
        if (metrics.validInertialRate < MIN_VALID_INERTIAL_RATE) {
            return Decision(Action.KEEP, Reason.SENSOR_INVALID, metrics)
        }
        // True when any trip point carries start method 3 or 6.
        if (metrics.manualOrBluetoothStart) {
            return Decision(Action.KEEP, Reason.TRUSTED_START_SOURCE, metrics)
        }

        // True when at least 5% of the rows that have a motion status report status 3.
        if (metrics.explicitBikeEvidence) {
            return Decision(Action.KEEP, Reason.BIKE_ALLOWED, metrics)
        }

        // All six tests must hold. Example: 95% of speeds under 5, a single 25 peak, no run of 30
        // s at 15 or more, ends 120 m apart, linear median 0.1 and gyro median 0.01 gives a block.
        val gpsDrift = metrics.lowSpeedRate >= LOW_SPEED_RATE_THRESHOLD &&
            metrics.maxSpeedKmh >= 20.0 &&
            metrics.longestGe15Sec < DRIFT_LONGEST_SEC &&
            metrics.startEndDistanceM <= MAX_DRIFT_DISANCE_M &&
            metrics.linearP50 <= MAX_LINEAR_P50 &&
            metrics.gyroP50 <= MAX_GYRO_P50
        if (gpsDrift) {
            return Decision(Action.BLOCK, Reason.GPS_DRIFT_STATIC_DEVICE, metrics)
        }

        // Any one signal is enough: 90th-percentile speed of at least 10, a run of 30 consecutive
        // seconds at 10 or more, or 90 seconds in total at 10 or more. The second-based counts use
        // the per-second maximum speeds.
        val possibleBike = metrics.speedP90 >= BIKE_SPEED_P90_KMH ||
            metrics.longestGe10Sec >= BIKE_SPEED_STABLE_SEC ||
            metrics.totalGe10Sec >= BIKE_SPEED_TOTAL_SEC
        // Since possibleBike is false, speedP90 is already below 10 and longestGe10Sec below 30;
        // these tests narrow both further. A gyro P90 of at least 0.25 and no more than 10 s of
        // stable time are also required.
        val walking = !possibleBike &&
            metrics.lowSpeedRate >= WALK_LOW_SPEED_RATE &&
            metrics.speedP90 <= WALK_MAX_SPEED_P90 &&
            metrics.maxSpeedKmh <= WALK_MAX_SPEED_KMH &&
            metrics.longestGe10Sec < WALK_LONGEST_GE10_SEC &&
            metrics.gyroP90 >= WALK_GYRO_P90 &&
            metrics.stableMaxSec <= WALK_STABLE_MAX_SEC
        if (walking) {
            return Decision(Action.BLOCK, Reason.WALKING_STATIC_HANDHELD, metrics)
        }

        return Decision(
            Action.KEEP,
            if (possibleBike) Reason.POSSIBLE_BIKE_ALLOWED else Reason.VEHICLE_OR_UNCERTAIN,
            metrics
        )
    }

    private data class SensorData(
        val rows: List<SensorRow>,
        val durationSec: Double
    )

    private data class SensorRow(
        val timeMs: Long,
        val speed: Double,
        val linearMagnitude: Double,
        val gyroMagnitude: Double,
        val stableMs: Double,
        val motionStatus: Int?
    )

    private data class TripData(
        val rows: List<TripRow>,
        val durationSec: Double,
        val startEndDistanceM: Double,
        val pathDistanceM: Double
    ) {
        /**
         * Used when the sensor CSV is absent. Only trip-derived fields are filled; every sensor
         * metric stays at its default.
         */
        fun emptySensorMetrics(): Metrics =
            Metrics(
                durationSec = durationSec,
                startEndDistanceM = startEndDistanceM,
                pathDistanceM = pathDistanceM,
                manualOrBluetoothStart = rows.any { it.startMethod in MANUAL_OR_BLUETOOTH_START_METHODS }
            )
    }

    private data class TripRow(
        val latitude: Double,
        val longitude: Double,
        val timeMs: Long,
        val startMethod: Int?
    )

    private fun buildMetrics(tripData: TripData, sensorData: SensorData): Metrics {
        val rows = sensorData.rows
        val speeds = rows.map { it.speed }.filter { it.isFinite() }
        val linears = rows.map { it.linearMagnitude }.filter { it.isFinite() }
        val gyros = rows.map { it.gyroMagnitude }.filter { it.isFinite() }
        /**
         * Rows are bucketed by whole second (timeMs / 1000, truncated) and keep the highest speed
         * in that second. Example: 8 at 1500 ms and 12 at 1900 ms give second 1 the value 12. The
         * map is sorted, so longestRunAtLeast sees seconds in ascending order.
         */
        val speedBySecond = sortedMapOf<Long, Double>()
        rows.forEach { row ->
            val sec = row.timeMs / 1000L
            val previous = speedBySecond[sec] ?: Double.NEGATIVE_INFINITY
            speedBySecond[sec] = max(previous, row.speed)
        }
        val motionStatuses = rows.mapNotNull { it.motionStatus }
        /**
         * Missing axis columns become 0, so a row whose magnitudes are both zero counts as
         * invalid; the 1e-6 floor ignores tiny residues.
         */
        val validInertialSamples = rows.count {
            it.linearMagnitude > 1.0e-6 || it.gyroMagnitude > 1.0e-6
        }
        return Metrics(
            durationSec = max(tripData.durationSec, sensorData.durationSec),
            sensorRows = rows.size,
            speedSamples = speeds.size,
            validInertialRate = ratio(rows.size, validInertialSamples),
            lowSpeedRate = ratio(speeds.size, speeds.count { it < 5.0 }),
            speedP50 = percentile(speeds, 0.50),
            speedP90 = percentile(speeds, 0.90),
            maxSpeedKmh = speeds.maxOrNull() ?: 0.0,
            totalGe10Sec = speedBySecond.values.count { it >= 10.0 },
            longestGe10Sec = longestRunAtLeast(speedBySecond, 10.0),
            longestGe15Sec = longestRunAtLeast(speedBySecond, 15.0),
            linearP50 = percentile(linears, 0.50),
            linearP90 = percentile(linears, 0.90),
            gyroP50 = percentile(gyros, 0.50),
            gyroP90 = percentile(gyros, 0.90),
            stableMaxSec = (rows.maxOfOrNull { it.stableMs } ?: 0.0) / 1000.0,
            startEndDistanceM = tripData.startEndDistanceM,
            pathDistanceM = tripData.pathDistanceM,
            manualOrBluetoothStart = tripData.rows.any { it.startMethod in MANUAL_OR_BLUETOOTH_START_METHODS },
            // Motion status 3 marks a bike sample.
            explicitBikeEvidence = ratio(motionStatuses.size, motionStatuses.count { it == 3 }) >= 0.05,
            motionStatusSamples = motionStatuses.size
        )
    }

    /**
     * The first line is the header. Column names are matched after trimming, removing a byte-order
     * mark and lowercasing, so column order and case do not matter.
     */
    private fun parseSensorData(csv: String): SensorData {
        val lines = csv.lineSequence().iterator()
        if (!lines.hasNext()) return SensorData(emptyList(), 0.0)
        val header = lines.next().split(',')
        val index = header
            .mapIndexed { i, raw -> raw.trim().removePrefix("\uFEFF").lowercase() to i }
            .toMap()
        // Returns null when the column is absent, when the row is too short, or when the cell is
        // not a finite number.
        fun List<String>.doubleAt(name: String): Double? =
            index[name]?.let { getOrNull(it).toFiniteDouble() }

        val parsed = ArrayList<SensorRow>()
        while (lines.hasNext()) {
            val parts = lines.next().split(',')
            // The time column falls back to timestamp. A row missing both, or missing speed, is
            // skipped; missing gyro or acceleration axes count as zero.
            val time = parts.doubleAt("time") ?: parts.doubleAt("timestamp") ?: continue
            val speed = parts.doubleAt("speed") ?: continue
            val gyro = magnitude3(
                parts.doubleAt("typegyroscopex") ?: 0.0,
                parts.doubleAt("typegyroscopey") ?: 0.0,
                parts.doubleAt("typegyroscopez") ?: 0.0
            )
            val linear = magnitude3(
                parts.doubleAt("linearaccelerationx") ?: 0.0,
                parts.doubleAt("linearaccelerationy") ?: 0.0,
                parts.doubleAt("linearaccelerationz") ?: 0.0
            )
            parsed.add(
                SensorRow(
                    timeMs = time.toLong(),
                    speed = speed,
                    linearMagnitude = linear,
                    gyroMagnitude = gyro,
                    stableMs = parts.doubleAt("stable_time") ?: 0.0,
                    motionStatus = parts.doubleAt("motionstatus")?.toInt()
                )
            )
        }
        // Rows are sorted so the duration is the last minus the first time. The duration is 0 when
        // there are fewer than two rows.
        parsed.sortBy { it.timeMs }
        val duration = if (parsed.size > 1) (parsed.last().timeMs - parsed.first().timeMs) / 1000.0 else 0.0
        return SensorData(parsed, duration)
    }

    /**
     * Points are separated by commas and fields by '|'. A point needs at least 11 fields and a
     * finite latitude, longitude and time. startMethod comes from field 22 and is null when the
     * point is shorter or the field is not numeric.
     */
    private fun parseTripData(csv: String): TripData {
        val rows = ArrayList<TripRow>()
        csv.split(',').forEach { token ->
            val parts = token.trim().split('|')
            if (parts.size < 11) return@forEach
            val latitude = parts.getOrNull(0).toFiniteDouble() ?: return@forEach
            val longitude = parts.getOrNull(1).toFiniteDouble() ?: return@forEach
            val timeMs = parts.getOrNull(2).toFiniteDouble() ?: return@forEach
            rows.add(
                TripRow(
                    latitude = latitude,
                    longitude = longitude,
                    timeMs = timeMs.toLong(),
                    startMethod = parts.getOrNull(22).toFiniteDouble()?.toInt()
                )
            )
        }
        rows.sortBy { it.timeMs }
        // Segments longer than 100 m are left out of the path distance.
        val pathDistance = rows.zipWithNext().sumOf { (from, to) ->
            val delta = haversineDistanceM(from, to)
            if (delta <= 100.0) delta else 0.0
        }
        val duration = if (rows.size > 1) (rows.last().timeMs - rows.first().timeMs) / 1000.0 else 0.0
        // Infinity with fewer than two points, which keeps the drift rule from matching.
        val startEndDistance = if (rows.size > 1) haversineDistanceM(rows.first(), rows.last()) else Double.POSITIVE_INFINITY
        return TripData(rows, duration, startEndDistance, pathDistance)
    }

    private fun magnitude3(x: Double, y: Double, z: Double): Double = sqrt(x * x + y * y + z * z)

    /**
     * Great-circle distance on a sphere with a mean radius of 6,371 km. The min(1.0, …) clamps
     * rounding error so that asin stays within its domain.
     */
    private fun haversineDistanceM(from: TripRow, to: TripRow): Double {
        val earthRadiusM = 6_371_000.0
        val degreeToRad = Math.PI / 180.0
        val dLat = (to.latitude - from.latitude) * degreeToRad
        val dLng = (to.longitude - from.longitude) * degreeToRad
        val lat1 = from.latitude * degreeToRad
        val lat2 = to.latitude * degreeToRad
        val h = sin(dLat / 2) * sin(dLat / 2) +
            cos(lat1) * cos(lat2) * sin(dLng / 2) * sin(dLng / 2)
        return earthRadiusM * 2 * asin(min(1.0, kotlin.math.sqrt(h)))
    }

    /**
     * Uses linear interpolation between neighbouring sorted values. Example: [1,2,3,4,5] at p=0.9
     * gives position 3.6, so the result is 4 + (5−4)·0.6 = 4.6. An empty list returns 0.0, and a
     * single value is returned as is.
     */
    private fun percentile(values: List<Double>, p: Double): Double {
        if (values.isEmpty()) return 0.0
        val sorted = values.sorted()
        val position = (sorted.size - 1) * p
        val lower = position.toInt()
        val upper = min(sorted.lastIndex, lower + 1)
        if (lower == upper) return sorted[lower]
        val weight = position - lower
        return sorted[lower] + (sorted[upper] - sorted[lower]) * weight
    }

    /**
     * Arguments are total first, then count. A total of zero or less gives 0.0 instead of dividing
     * by zero.
     */
    private fun ratio(total: Int, count: Int): Double = if (total <= 0) 0.0 else count.toDouble() / total.toDouble()

    /**
     * Counts consecutive seconds whose speed meets the threshold. A missing second breaks the run
     * even if both sides qualify: seconds 10, 11 and 13 all above the threshold give runs of 1, 2
     * and 1, so the result is 2.
     */
    private fun longestRunAtLeast(values: Map<Long, Double>, threshold: Double): Int {
        var longest = 0
        var current = 0
        var previousSec: Long? = null
        values.forEach { (sec, speed) ->
            current = when {
                speed < threshold -> 0
                previousSec != null && sec == previousSec!! + 1 -> current + 1
                else -> 1
            }
            longest = max(longest, current)
            previousSec = sec
        }
        return longest
    }

    /**
     * Null, blank, unparsable, NaN and infinite inputs all become null.
     */
    private fun String?.toFiniteDouble(): Double? =
        this?.trim()?.toDoubleOrNull()?.takeIf { it.isFinite() }

    private fun formatMetric(value: Double): String =
        if (value.isFinite()) String.format(Locale.US, "%.4f", value) else value.toString()

    /**
     * Data-sufficiency gates checked first in classify; sensorRows and speedSamples both use
     * MIN_SENSOR_ROWS.
     */
    private const val MIN_DURATION_SEC = 120.0
    private const val MIN_SENSOR_ROWS = 100
    private const val MIN_VALID_INERTIAL_RATE = 0.05

    /**
     * Thresholds for the GPS-drift block rule.
     */
    private const val LOW_SPEED_RATE_THRESHOLD = 0.90
    private const val DRIFT_LONGEST_SEC = 30
    private const val MAX_DRIFT_DISANCE_M = 200.0
    private const val MAX_LINEAR_P50 = 0.15
    private const val MAX_GYRO_P50 = 0.02

    /**
     * Thresholds for the walking block rule.
     */
    private const val WALK_LOW_SPEED_RATE = 0.80
    private const val WALK_MAX_SPEED_P90 = 8.0
    private const val WALK_MAX_SPEED_KMH = 35.0
    private const val WALK_LONGEST_GE10_SEC = 25
    private const val WALK_GYRO_P90 = 0.25
    private const val WALK_STABLE_MAX_SEC = 10.0

    /**
     * Any single one of these speed signals marks a journey as possibleBike.
     */
    private const val BIKE_SPEED_P90_KMH = 10.0
    private const val BIKE_SPEED_STABLE_SEC = 30
    private const val BIKE_SPEED_TOTAL_SEC = 90

    /**
     * Start-method codes read from trip field 22; either code makes classify keep the journey as
     * TRUSTED_START_SOURCE.
     */
    private val MANUAL_OR_BLUETOOTH_START_METHODS = setOf(3, 6)
}
