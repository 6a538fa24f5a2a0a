/*
 * Wraps the journey cache kept in ObjectBox: writes for the active trip go through one mutex and
 * onto Dispatchers.IO, while readers and removals only switch to IO. syncData walks the user's
 * cached journeys and uploads each one through the Cactus view model. A journey is removed, along
 * with its .txt file and recovery state, once the upload reports success or a skip. Any other
 * outcome stamps TripContext.failedTime and marks the file failed, so later non-retry syncs wait
 * for UploadRecoveryState's backoff. getPendingJourneys and syncJourneys serve callers outside
 * coroutines.
 */
package com.velviren.stepcounter.db

import cn.evvitra.ad.inland.util.JourneyResult
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.ObjectBoxStore
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.amap.api.location.AMapLocation
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.UploadRecoveryState
import com.velviren.stepcounter.db.bean.Journey
import com.velviren.stepcounter.db.bean.Journey_
import com.velviren.stepcounter.db.bean.SensorJourney
import io.objectbox.query.QueryBuilder
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.velviren.stepcounter.db.getJourney as getJourneyWork
import com.velviren.stepcounter.db.getJourneys as getJourneysWork
import com.velviren.stepcounter.db.getSensorJourney as getSensorJourneyWork
import com.velviren.stepcounter.db.getSensorJourneyById as getSensorJourneyByIdWork
import com.velviren.stepcounter.db.getSensorJourneyUrl as getSensorJourneyUrlWork
import com.velviren.stepcounter.db.remove as removeWork
import com.velviren.stepcounter.db.removeSensorJourney as removeSensorJourneyWork
import com.velviren.stepcounter.db.saveJourneyInternal as saveJourneyInternalWork
import com.velviren.stepcounter.db.saveSensorJourney as saveSensorJourneyWork
import com.velviren.stepcounter.db.saveUploadSnapshot as saveUploadSnapshotWork
import com.velviren.stepcounter.db.updateJourneyWayUrl as updateWayUrlWork
import com.velviren.stepcounter.db.updateTrip as updateTripWork

/**
 * A singleton, so dbMutex and syncRunning are shared by every caller in the process.
 */
object DBJourneyHelper {
    private const val LOG_TAG = "DB_"
    /**
     * Set while a sync runs; a second syncData call during that time returns at once instead of
     * queueing, so it neither waits for nor repeats the running pass.
     */
    private val syncRunning = AtomicBoolean(false)

    // 串行化 saveJourney / updateTrip / updateWayUrl / saveUploadSnapshot 的数据库写入。
    private val dbMutex = Mutex()

    /**
     * Holds dbMutex across the IO switch, so the snapshot write cannot interleave with the other
     * locked writes; userId defaults to TripContext's value, read at call time.
     */
    suspend fun saveUploadSnapshot(
        id: Long,
        fileName: String,
        detailDao: UploadBean,
        filePath: String,
        userId: Int = TripContext.userId
    ): String = dbMutex.withLock {
        withContext(Dispatchers.IO) { saveUploadSnapshotWork(id, fileName, userId, filePath, detailDao) }
    }

    suspend fun syncData(userId: Int, isRetry: Boolean = false, isUpload: Boolean = false) {
        // compareAndSet flips false to true for exactly one caller and the others leave without
        // syncing; the finally below resets the flag even if the sync throws or is cancelled,
        // otherwise no later sync could start.
        if (!syncRunning.compareAndSet(false, true)) return
        try {
            syncDataInternal(userId, isUpload, isRetry)
        } finally {
            syncRunning.set(false)
        }
    }

    /**
     * Default arguments are evaluated at each call, so omitted ones take the active trip's id and
     * file name from TripContext and its start time and places from MainManager. kotlinx Mutex is
     * not reentrant, so calling any locked method of this object from inside a locked block
     * suspends forever.
     */
    suspend fun saveJourney(
        aMapLocation: AMapLocation,
        id: Long = TripContext.journeyId,
        fileName: String = TripContext.journeyWayName,
        startTime: String = MainManager.startTime,
        startLocation: String = MainManager.startingPoint,
        endLocation: String = MainManager.endingPoint
    ): Journey = dbMutex.withLock {
        saveJourneyInternal(aMapLocation, id, fileName, startTime, startLocation, endLocation)
    }

    suspend fun updateTrip(
        filePaths: List<String>,
        aMapLocation: AMapLocation,
        id: Long = TripContext.journeyId,
        fileName: String = TripContext.journeyWayName,
        startTime: String = MainManager.startTime,
        startLocation: String = MainManager.startingPoint,
        endLocation: String = MainManager.endingPoint
    ): Unit = dbMutex.withLock {
        // The lock is taken before switching to IO, so the waiting happens on the caller's
        // dispatcher and only the write itself runs on IO.
        withContext(Dispatchers.IO) {
            updateTripWork(id, aMapLocation, fileName, startTime, startLocation, endLocation, filePaths)
        }
    }

    /**
     * Targets the trip currently held in TripContext; the id is read before the lock is taken.
     */
    suspend fun updateWayUrl(wayUrl: String): Unit = updateWayUrl(TripContext.journeyId, wayUrl)

    suspend fun updateWayUrl(id: Long, wayUrl: String): Unit = dbMutex.withLock {
        withContext(Dispatchers.IO) {
            updateWayUrlWork(id, wayUrl)
        }
    }

    /**
     * Null or blank names return early, so no file named just ".txt" is touched; errors are
     * logged, not thrown, so the row removal that follows in syncDataInternal still runs.
     */
    private fun deleteJourneyFile(fileName: String?) {
        if (fileName.isNullOrBlank()) return
        try {
            val context = Cactus.instance.mContext ?: return
            val file = File(context.filesDir, "$fileName.txt")
            // Clearing the recovery state first means no backoff entry outlives the deleted file.
            UploadRecoveryState.clear(file)
            if (file.exists()) file.delete()
        } catch (e: Exception) {
            DrivingLog.error(LOG_TAG, "deleteJourneyFile error:$e")
        }
    }

    /**
     * Takes no lock itself; saveJourney calls it inside dbMutex, and any other caller in this
     * module writes without that serialization.
     */
    internal suspend fun saveJourneyInternal(
        aMapLocation: AMapLocation,
        id: Long,
        fileName: String,
        startTime: String,
        startLocation: String,
        endLocation: String
    ): Journey {
        return withContext(Dispatchers.IO) {
            saveJourneyInternalWork(id, aMapLocation, fileName, startLocation, endLocation, startTime)
        }
    }

    private suspend fun syncDataInternal(
        userId: Int,
        isUpload: Boolean,
        isRetry: Boolean
    ) {
        // Reads the whole cache for the user on IO; an empty list ends the pass right after the
        // start log.
        val userJourney = getJourneys(userId)
        DrivingLog.debug(
            LOG_TAG,
            "journeyUpload cache_sync_start userId=$userId, cachedCount=${userJourney.size}"
        )
        if (userJourney.isEmpty()) return
        for (journey in userJourney) {
            // While a drive is active, the journey with the current TripContext id is still being
            // written, so it is left for a later sync.
            if (MainManager.isDriving() && journey.id == TripContext.journeyId) continue
            val alreadyUploading = Cactus.instance.viewModel
                ?.isJourneyUploading(journey.fileName) == true
            // A journey the view model already reports as uploading is skipped, so the same file
            // is not sent twice at once; with a null view model this check is false, and
            // uploadJourney later fails the item.
            if (alreadyUploading) continue
            val context = Cactus.instance.mContext
            // 上次失败后需等到退避到期才重试；isRetry 或无法定位文件时立即处理。
            val file = context?.let {
                File(it.filesDir, "${journey.fileName}.txt")
            }
            // Example: on a non-retry pass, filesDir/abc.txt marked failed with its backoff not
            // yet passed is skipped; with isRetry true, or with no context, the check is bypassed.
            if (!isRetry && file != null && !UploadRecoveryState.isRetryDue(
                    file,
                    System.currentTimeMillis()
                )
            ) {
                continue
            }
            // Rows with no file name or no trip points are logged and kept as they are, and are
            // never uploaded or removed here.
            if (journey.fileName.isBlank() || journey.trip.isEmpty()) {
                DrivingLog.debug(
                    LOG_TAG,
                    "journeyUpload cache_sync_skip reason=invalid_cache, " +
                            "journeyId=${journey.id}, fileName=${journey.fileName}, rows=${journey.trip.size}"
                )
                continue
            }
            DrivingLog.debug(
                LOG_TAG,
                "journeyUpload cache_sync_item_start journeyId=${journey.id}, fileName=${journey.fileName}, " +
                        "rows=${journey.trip.size}, wayUrl=${journey.wayUrl}, startTime=${journey.startTime}, endTime=${journey.endTime}"
            )
            val uploadBean = createUploadBean(journey)
            val result = uploadJourney(journey, uploadBean, isUpload)
            // A result of 1 means Success or Skipped: failedTime is reset, and the file, its
            // recovery state and then the row are removed.
            if (result == 1) {
                TripContext.failedTime = 0
                deleteJourneyFile(journey.fileName)
                remove(journey.id)
                DrivingLog.debug(
                    LOG_TAG,
                    "journeyUpload cache_sync_item_success journeyId=${journey.id}, fileName=${journey.fileName}"
                )
            } else {
                // Any other result stamps failedTime and, when the file path is known, records the
                // failure time so that isRetryDue gates the next non-retry pass.
                TripContext.failedTime = System.currentTimeMillis()
                DrivingLog.debug(
                    LOG_TAG,
                    "journeyUpload cache_sync_item_failed journeyId=${journey.id}, fileName=${journey.fileName}, result=$result, failedTime=${TripContext.failedTime}"
                )
                if (file != null) {
                    UploadRecoveryState.markFailed(file, System.currentTimeMillis())
                }
            }
        }
    }

    /**
     * Returns 1 when the journey can be dropped and 2 when it must stay cached; syncDataInternal
     * only checks for 1.
     */
    private suspend fun uploadJourney(journey: Journey, uploadBean: UploadBean, isUpload: Boolean): Int {
        val viewModel = Cactus.instance.viewModel
        if (viewModel == null) {
            DrivingLog.debug(
                LOG_TAG,
                "journeyUpload cache_sync_upload_abort reason=viewModel_null, journeyId=${journey.id}, fileName=${journey.fileName}"
            )
            return 2
        } else {
            DrivingLog.debug(
                LOG_TAG,
                "journeyUpload cache_sync_upload_execute journeyId=${journey.id}, fileName=${journey.fileName}, " +
                        "detailSize=${uploadBean.detailDaoList.size}, wayUrl=${uploadBean.wayUrl}"
            )
        }
        // fromCache is always true here, and sendFile follows isUpload, which syncJourneys leaves
        // false.
        return when (val result = viewModel.uploadJourneyWithResult(
            fileName = journey.fileName,
            detailDao = uploadBean,
            fromCache = true,
            journeyId = journey.id,
            sendFile = isUpload
        )) {
            is JourneyResult.Success -> {
                DrivingLog.debug(
                    LOG_TAG,
                    "journeyUpload cache_sync_upload_success journeyId=${journey.id}, fileName=${journey.fileName}, " +
                            "serverJourneyId=${result.serverJourneyId}, wayUrl=${result.wayUrl}"
                )
                1
            }

            is JourneyResult.Skipped -> {
                // A skipped journey counts as done, so it is removed like a successful upload.
                DrivingLog.debug(
                    LOG_TAG,
                    "journeyUpload cache_sync_upload_skipped_non_driving journeyId=${journey.id}, fileName=${journey.fileName}, " +
                            "reason=${result.reason}, ${result.metrics}"
                )
                1
            }

            is JourneyResult.Failure -> {
                // Code 529 only picks a different log line; it still returns 2, so the journey
                // stays cached and is marked failed.
                if (result.code == 529) {
                    DrivingLog.debug(LOG_TAG, "duplicate journey without confirmed server id retained:${journey.fileName}")
                } else {
                    DrivingLog.debug(
                        LOG_TAG,
                        "journeyUpload cache_sync_upload_failed journeyId=${journey.id}, fileName=${journey.fileName}, " +
                                "code=${result.code}, message=${result.message}"
                    )
                }
                2
            }
        }
    }

    /**
     * Copies the stored journey into a fresh UploadBean; coordinates are joined as
     * latitude,longitude, so 31.2 and 121.5 give "31.2,121.5".
     */
    private suspend fun createUploadBean(journey: Journey): UploadBean {
        return UploadBean().apply {
            distance = journey.distance
            totalDistance = journey.totalDistance
            startingLocation = "${journey.startLatitude},${journey.startLongitude}"
            startingPoint = journey.startLocation
            endLocation = "${journey.endLatitude},${journey.endLongitude}"
            endPoint = journey.endLocation
            startTime = journey.startTime
            endTime = journey.endTime
            wayUrl = journey.wayUrl
            // Stored detail rows are used when present; only when that list is empty are the rows
            // loaded from DBDangerousHelper for this journey.
            detailDaoList = journey.detailDaoList.ifEmpty {
                DBDangerousHelper.getDangerous(journey).toMutableList()
            }
        }
    }

    /**
     * Only moves the lookup to IO; no lock is taken, so it can run alongside a locked write.
     */
    suspend fun getJourney(id: Int): List<Journey?> = withContext(Dispatchers.IO) {
        getJourneyWork(id)
    }

    /**
     * Used by syncDataInternal and syncJourneys; like the other readers, it only switches to IO.
     */
    suspend fun getJourneys(id: Int): List<Journey> = withContext(Dispatchers.IO) {
        getJourneysWork(id)
    }

    /** The user's cached journeys (each is removed once uploaded), read at once for callers outside a coroutine. */
    fun getPendingJourneys(id: Int): List<Journey> = runBlocking { getJourneys(id) }

    /**
     * Uploads the user's cached journeys in the background (isRetry: without waiting for the retry
     * backoff); done then hears on the main thread whether none is left waiting.
     */
    fun syncJourneys(userId: Int, isRetry: Boolean = true, done: (Boolean) -> Unit) {
        MainScope().launch {
            syncData(userId, isRetry)
            // If another sync was already running, syncData returned at once, so done reports the
            // cache as it is now, possibly before that other pass finishes.
            done(getJourneys(userId).isEmpty())
        }
    }

    /**
     * Called after a successful upload; runs on IO without dbMutex.
     */
    suspend fun remove(id: Long): Unit = withContext(Dispatchers.IO) {
        removeWork(id)
    }

    /**
     * Runs on the calling thread, outside dbMutex and IO. userId is matched case-sensitively as a
     * string, the count returned by query.remove() is only logged, and the journeys' .txt files
     * and recovery state are left untouched.
     */
    fun removeAll(userId: String) {
        val query = ObjectBoxStore.getBox(Journey::class.java).query()
            .equal(Journey_.userId, userId, QueryBuilder.StringOrder.CASE_SENSITIVE)
            .build()
        DrivingLog.debug(LOG_TAG, "removeAll,count:${query.remove()}")
    }

    /**
     * This and the sensor journey calls below only switch to IO and take no lock; a null id is
     * passed on unchanged.
     */
    suspend fun saveSensorJourney(id: Int?, sensorFilePath: String?): Unit = withContext(Dispatchers.IO) {
        saveSensorJourneyWork(id, sensorFilePath)
    }

    suspend fun removeSensorJourney(id: Int?): Unit = withContext(Dispatchers.IO) {
        removeSensorJourneyWork(id)
    }

    suspend fun getSensorJourneyById(id: Int?): SensorJourney? = withContext(Dispatchers.IO) {
        getSensorJourneyByIdWork(id)
    }

    suspend fun getSensorJourney(): List<SensorJourney?> = withContext(Dispatchers.IO) {
        getSensorJourneyWork()
    }

    suspend fun getSensorJourneyUrl(id: Int?): String? = withContext(Dispatchers.IO) {
        getSensorJourneyUrlWork(id)
    }


}
