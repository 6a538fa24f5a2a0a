/*
 * Merges stored trip records with those held in memory, and checks a trip's time ranges against
 * each other. In both merges a memory entry replaces a stored entry with the same key, and
 * mergeTrip also sorts points by time and throws on any malformed row. rangeFailure returns the
 * first failed check as a reason code, or null when every check passes.
 */
package cn.evvitra.ad.inland.util

object TripFileHelper {

    const val MAX_TRIP_GAP_MS = 10 * 60 * 1000L
    const val BEHAVIOR_TOLERANCE_MS = 5 * 1000L

    fun <T> mergeDetails(
        persisted: List<T>,
        memory: List<T>,
        key: (T) -> String
    ): MutableList<T> {
        // A later put with an existing key replaces the value but keeps the key's first position,
        // so persisted [a1, b1] and memory [b2, c2] give [a1, b2, c2].
        return linkedMapOf<String, T>().apply {
            (persisted + memory).forEach { put(key(it), it) }
        }.values.toMutableList()
    }

    // Points are "lat|lng|time|..." rows, kept sorted and unique by their time field.
    fun mergeTrip(persisted: List<String>, memory: List<String>): MutableList<String> {
        // Keys sort by time in ascending order, and a memory point with the same time as a stored
        // one replaces it.
        return sortedMapOf<Long, String>().apply {
            (persisted.asSequence() + memory.asSequence())
                .filter { it.isNotBlank() }
                .forEach {
                    val values = it.split('|')
                    val time = values.getOrNull(2)?.toLongOrNull()
                    val lat = values.getOrNull(0)?.toDoubleOrNull()
                    val lng = values.getOrNull(1)?.toDoubleOrNull()
                    val isValid = time != null &&
                        time > 0L &&
                        values.size >= 4 &&
                        lat != null &&
                        !lat.isInfinite() &&
                        !lat.isNaN() &&
                        lat != 0.0 &&
                        lng != null &&
                        !lng.isInfinite() &&
                        !lng.isNaN() &&
                        lng != 0.0
                    // One bad row throws IllegalArgumentException and fails the whole merge. Blank
                    // rows were dropped above, and a latitude or longitude of exactly zero counts
                    // as bad.
                    require(isValid) { "Invalid journey point" }
                    put(time!!, it)
                }
        }.values.toMutableList()
    }

    fun preserveActiveJourney(isActive: Boolean, journeyTimeMs: Long, name: String): Boolean {
        return isActive && journeyTimeMs != 0L && name.isNotBlank()
    }

    fun rangeFailure(
        presetStartMs: Long,
        fileStartMs: Long,
        fileEndMs: Long,
        uploadStartMs: Long,
        uploadEndMs: Long,
        detailTimes: List<Long>
    ): String? {
        if (fileStartMs <= 0L || fileEndMs < fileStartMs) return "invalid_file_range"
        // A preset start of zero or less skips this check. With the preset at 0 ms, a file
        // starting at 600000 ms passes and one at 600001 ms fails.
        if ((presetStartMs > 0L && fileStartMs - presetStartMs > MAX_TRIP_GAP_MS)) {
            return "missing_trip_prefix"
        }
        if (uploadStartMs <= 0L || uploadEndMs < uploadStartMs) return "invalid_upload_range"
        if (detailTimes.any { it <= 0L }) return "invalid_behavior_time"
        // With a file range of 100000..200000 ms, a behavior at 95000 ms passes and one at 94999
        // ms fails. An empty list passes this check and every later one.
        if (detailTimes.any {
                it < fileStartMs - BEHAVIOR_TOLERANCE_MS ||
                    it > fileEndMs + BEHAVIOR_TOLERANCE_MS
            }) {
            return "behavior_outside_trip_file"
        }
        if (detailTimes.any {
                it < uploadStartMs - BEHAVIOR_TOLERANCE_MS ||
                    it > uploadEndMs + BEHAVIOR_TOLERANCE_MS
            }) {
            return "behavior_outside_upload_range"
        }
        return null
    }
}
