/*
 * Collects risk events for the current trip in an in-memory list capped at 1000 and turns them
 * into an upload JSON body. record appends events, evicting the oldest at the cap and counting
 * each eviction. buildUploadJson combines a copy of the list with trip, device and drop-count
 * fields and serializes it. clear resets both the list and the counter for the next trip. The list
 * and counter are guarded by the object's monitor lock, while runWithSource binds a per-thread
 * source tag that currentSource reads.
 */
package cn.evvitra.ad.inland.util

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs

import android.os.Build
import android.text.TextUtils
import com.amap.api.maps.model.LatLng
import com.gyf.cactus.core.manager.MainManager

/**
 * 风险事件录制器：把每次风险事件（按来源分别记录）攒起来，
 * 调用 [buildUploadJson] 生成上报 body。
 *
 * 内部用 synchronized 保证线程安全。
 */
internal object RiskEventRecorder {

    /** 事件数上限，超出时丢弃最早的事件。 */
    private const val MAX_EVENTS = 1000

    /** 上报时携带的对比版本号 */
    const val RISK_COMPARE_VERSION = "risk-compare-2026-05-22"

    const val SOURCE_OLD = "old"
    const val SOURCE_PRO = "pro"
    /**
     * Held per thread, so a source bound by runWithSource on one thread is never seen by another
     * thread.
     */
    private val currentSourceHolder = ThreadLocal<String?>()

    /**
     * Counts events evicted by record since the last clear and is sent as droppedEventCount.
     */
    private var droppedCount = 0


    /**
     * 把 CSV 上传时使用的 objectKey 映射为事件文件名。
     * 例如：".../风险回放_x.csv" -> ".../风险回放_x.events.json"。
     */
    fun buildEventsFileName(csvFileName: String): String =
        if (csvFileName.endsWith(".csv", ignoreCase = true)) {
            // Strips the four-character extension in any letter case, e.g. "trip.CSV" becomes
            // "trip.events.json", while "trip.txt" becomes "trip.txt.events.json".
            csvFileName.dropLast(4) + ".events.json"
        } else {
            csvFileName + ".events.json"
        }

    /**
     * The default times are read from MainManager on each call, and the drop count is read under
     * the same lock as the snapshot, so the two match.
     */
    @Synchronized
    fun buildUploadJson(
        journeyId: Int?,
        csvObjectKey: String,
        startTime: String = MainManager.startTime,
        endTime: String = MainManager.endTime
    ): String {
        val snapshot = snapshot()

        val upload = RiskCompareUpload(
            userId = DrivingPrefs.userId,
            localJourneyId = DrivingPrefs.journeyId,
            serverJourneyId = journeyId,
            csvObjectKey = csvObjectKey,
            appVersion = DrivingPrefs.appVersion,
            algorithmVersion = RISK_COMPARE_VERSION,
            deviceBrand = Build.BRAND.orEmpty(),
            deviceModel = Build.MODEL.orEmpty(),
            startTime = startTime,
            endTime = endTime,
            droppedEventCount = droppedCount,
            events = snapshot
        )
        return JsonUtils.buildJsonStr(upload)
    }

    /**
     * 清空当前行程的事件记录。
     */
    @Synchronized
    fun clear() {
        events.clear()
        droppedCount = 0
    }

    fun currentAddress(): String =
        if (TextUtils.isEmpty(MainManager.address)) "" else MainManager.address

    /** 当前线程通过 [runWithSource] 绑定的来源，未绑定时为 null。 */
    fun currentSource(): String? = currentSourceHolder.get()

    @Synchronized
    fun hasEvents(): Boolean {
        return events.isNotEmpty()
    }

    /**
     * Several codes fold into one label, e.g. 13 gives HARD_BRAKE, and an unmapped code such as 5
     * becomes UNKNOWN_5.
     */
    fun normalizeType(dangerousType: Int): String = when (dangerousType) {
        1, 13, 14 -> "HARD_BRAKE"
        2 -> "HARD_ACCELERATION"
        3 -> "SHARP_TURN"
        4, 7, 8, 9 -> "DISTRACTED"
        6 -> "EMERGENCY_BRAKE"
        20 -> "SMOOTH_BRAKE"
        21 -> "SMOOTH_START"
        22 -> "SMOOTH_DRIVING"
        else -> "UNKNOWN_$dangerousType"
    }

    /** 当前行程的事件记录，超过上限时丢弃最早的一条。 */
    private val events = mutableListOf<RiskCompareEvent>()

    /** 记录一次风险事件。 */
    @Synchronized
    fun record(
        source: String,
        dangerousType: Int,
        happenTimeMillis: Long,
        happenTime: String,
        speed: Float,
        location: LatLng?,
        camera: Float?,
        threshold: Float?,
        address: String,
        note: String = "",
    ) {
        // Eviction happens before the add, so the list never holds more than 1000 entries.
        if (events.size >= MAX_EVENTS) {
            events.removeAt(0)
            droppedCount++
        }
        events.add(
            RiskCompareEvent(
                source = source,
                type = normalizeType(dangerousType),
                dangerousType = dangerousType,
                timestamp = happenTimeMillis,
                happenTime = happenTime,
                speedKmh = speed,
                lat = location?.latitude,
                lng = location?.longitude,
                angle = camera,
                value = threshold,
                address = address,
                note = note
            )
        )
    }

    fun runWithSource(source: String, block: () -> Unit) {
        val previous = currentSourceHolder.get()
        currentSourceHolder.set(source)
        try {
            block()
        } finally {
            // Restoring the previous value hands nested calls back their outer source, and with no
            // outer source the slot is removed.
            if (previous == null) currentSourceHolder.remove() else currentSourceHolder.set(previous)
        }
    }

    @Synchronized
    fun snapshot(): List<RiskCompareEvent> {
        // Returns a copy, so callers can serialize it while record keeps adding.
        return events.toList()
    }

}
