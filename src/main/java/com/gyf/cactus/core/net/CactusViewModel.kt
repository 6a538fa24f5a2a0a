/*
 * Runs the driving core's network and storage work in viewModelScope and tracks it in two shared
 * registries. journeyJobs holds the live journey's database writes until each finishes, and
 * uploadJourney passes a snapshot of them to its upload job. uploadJobs holds the running uploads
 * under their keys, which stops a second upload for the same key from starting. A journey upload
 * writes the track file, sanitizes and classifies it, and uploads it for its URL. It then records
 * the journey on the server and, only after that, stores the sensor metadata and clears the retry
 * state. A sensor upload gets its file URL, saves it locally, then records it on the server under
 * its own key.
 */
package com.gyf.cactus.core.net

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DrivingApiService
import cn.evvitra.ad.inland.util.JourneyResult
import cn.evvitra.ad.inland.util.OssUploadService
import cn.evvitra.ad.inland.util.UserApiService
import com.amap.api.fence.GeoFenceClient
import com.amap.api.location.AMapLocation
import com.amap.api.location.DPoint
import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.gyf.cactus.Cactus
import com.gyf.cactus.core.JourneyUploadSanitizer
import com.gyf.cactus.core.NonDrivingJourneyClassifier
import com.gyf.cactus.core.bean.DangerousAddress
import com.gyf.cactus.core.bean.JourneyUploadException
import com.gyf.cactus.core.bean.NonDrivingJourneySuppressedException
import com.gyf.cactus.core.bean.StartBean
import com.gyf.cactus.core.bean.UploadBean
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.manager.UploadFailureAction
import com.gyf.cactus.core.manager.UploadSkippedAction
import com.gyf.cactus.core.manager.UploadSuccessAction
import com.gyf.cactus.core.manager.writeJourneyOssFile
import com.gyf.cactus.core.net.driving.bean.RouteModel
import com.velviren.core.network.ZMResponse
import com.velviren.stepcounter.db.DBJourneyHelper
import com.velviren.stepcounter.db.bean.Journey
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The driving core's requests: heartbeat and configs on a timer, the journey upload (track file, its URL,
 * the server record) and the sensor uploads. Its longer steps live in the helper files of this package.
 */
class CactusViewModel : ViewModel() {

    /**
     * Both services are built from the same base path when the ViewModel is created, and they live
     * as long as it does.
     */
    val drivingApi: DrivingApiService = ApiClientManager.buildRetrofit("/love-ddt/").create(DrivingApiService::class.java)
    val userApi: UserApiService = ApiClientManager.buildRetrofit("/love-ddt/").create(UserApiService::class.java)

    /** Running uploads by key: the journey's file name, or a sensor key. */
    val uploadJobs = ConcurrentHashMap<String, Job>()
    /** Direct OSS uploads in flight; the track files go through the server's upload endpoint. */
    val services = ConcurrentHashMap<String, OssUploadService>()
    /** The live journey's database writes, joined before its upload. */
    private val journeyJobs = CopyOnWriteArrayList<Job>()

    var lastRunTime = 0L
    val mInitialInterval = 0L
    /**
     * 5 × 60 × 1000 = 300,000 ms, which is five minutes.
     */
    val mIntervalMillis = 5 * 60 * 1000L

    /**
     * A new Gson serializes the map on each call, so mapOf("page" to 1) is sent as {"page":1} with
     * a UTF-8 JSON media type.
     */
    fun buildRequestBody(map: Map<*, *>): RequestBody =
        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))

    /** Runs action every second; heartbeat, permissions and api key are sent every mIntervalMillis while logged in. */
    fun startTimer(action: () -> Unit): Job = viewModelScope.launch(CoachExceptionHandler(CoroutineExceptionHandler)) {
        // The timer runs in viewModelScope, so it stops when the ViewModel is cleared; the
        // returned Job lets the caller stop it earlier.
        TimerJob().run(TimerFlowCollector(action, this@CactusViewModel))
    }

    /**
     * Each of the three config requests is launched separately with its own success and error
     * handlers.
     */
    fun requestConfigs() {
        viewModelScope.rxLaunch<ZMResponse<com.gyf.cactus.core.bean.BaseAlgorithmConfig>> {
            onRequest = { fetchAlgorithmConfig(this@CactusViewModel) }
            onSuccess = AlgorithmConfigSuccessHandler
            onError = AlgorithmConfigErrorHandler
        }
        viewModelScope.rxLaunch<ZMResponse<com.gyf.cactus.core.bean.CoreMotion>> {
            onRequest = { coreMotionJob() }
            onSuccess = CoreMotionSuccess
            onError = CoreMotionError
        }
        viewModelScope.rxLaunch<ZMResponse<com.gyf.cactus.core.bean.TiredConfig>> {
            onRequest = { requestTiredTime() }
            onSuccess = TiredConfigSuccess
            onError = TiredConfigError
        }
    }

    fun drivingRequestHeart() {
        viewModelScope.rxLaunch<Any?> {
            // The city of the last known location is sent, or an empty string when no location is
            // known yet.
            onRequest = { heartRequestJob(MainManager.bdLocation?.city.orEmpty()) }
            onSuccess = HeartResultIgnorer
            onError = HeartErrorIgnorer
        }
    }

    /** Sends which of the permissions the detection needs are granted. */
    fun uploadPermissionSetting() {
        // With no context, nothing is checked or sent.
        val context = Cactus.instance.mContext ?: return
        // associateWith maps each permission name to true when it is granted, so Gson gives an
        // object such as {"android.permission.ACCESS_FINE_LOCATION":true, …}.
        val content = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.BLUETOOTH_CONNECT)
            .associateWith { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        viewModelScope.rxLaunch(UploadPermissionSettingJob(Gson().toJson(content), context, this))
    }

    fun updateApiKey() {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = { updateApiKeyJob() }
            onSuccess = CactusViewModelApiKeyResponseHandler
            onError = CactusViewModelApiKeyErrorHandler
        }
    }

    fun requestDisasterWeather(param: Map<String, Any?>, resultCallback: ((StartBean?) -> Unit)?) {
        viewModelScope.rxLaunch<StartBean> {
            onRequest = { DisasterWeatherJob(this@CactusViewModel, param).run() }
            onSuccess = DisasterWeatherSuccessCallback(resultCallback)
            onError = DisasterWeatherErrorCallback(resultCallback)
        }
    }

    /**
     * A null client skips the fence silently.
     */
    fun createGeoFence(client: GeoFenceClient?, lat: Double, lng: Double, customId: String, radius: Float) {
        client?.addGeoFence(DPoint(lat, lng), radius, customId)
    }

    /** Sets the fence around where the journey ended (AddFenceJob). */
    fun addFence(location: AMapLocation, client: GeoFenceClient?) {
        viewModelScope.launch(Dispatchers.IO) { addFenceJob(location, location.latitude, location.longitude, client) }
    }

    /** Removes every fence but the last one set. */
    suspend fun removeFence(client: GeoFenceClient?) {
        // A null client gives an empty list. With fences "a", "b" and "c" and lastFence "c", only
        // "a" and "b" are passed on for removal.
        RemoveFenceJob(client?.allGeoFence.orEmpty().filter { it.customId != TripContext.INSTANCE.lastFence }, client).run()
    }

    /**
     * This goes through journeyJob so that the write is listed in journeyJobs while it runs.
     */
    fun saveJourney(location: AMapLocation) = journeyJob { SaveJourneyJob(location).run() }

    /** Appends the journey's new track rows to its stored copy, so a journey cut off by the system can still be sent. */
    fun updateTrip(rows: List<String>, location: AMapLocation) = journeyJob { DBJourneyHelper.updateTrip(rows, location) }

    /**
     * The completion handler removes the job whether it finished, failed or was cancelled. If the
     * job is already complete when the handler is registered, the handler runs at once, so no
     * finished entry is left behind.
     */
    private fun journeyJob(block: suspend () -> Unit) {
        val job = viewModelScope.launch(Dispatchers.IO) { block() }
        journeyJobs.add(job)
        job.invokeOnCompletion { journeyJobs.remove(job) }
    }

    fun updateDangerous(address: DangerousAddress) {
        viewModelScope.launch(Dispatchers.IO) { updateDangerousJob(address) }
    }

    fun removeJourney(id: Long) {
        viewModelScope.launch(Dispatchers.IO) { DBJourneyHelper.remove(id) }
    }

    /**
     * cancel only requests cancellation, because coroutines stop cooperatively; clear drops the
     * entries at once anyway.
     */
    fun cancelJourneyJobs() {
        journeyJobs.forEach { it.cancel() }
        journeyJobs.clear()
    }

    /**
     * An entry counts only while its job is active.
     */
    fun isJourneyUploading(fileName: String): Boolean = uploadJobs[fileName]?.isActive == true

    /**
     * Both queries use the current user's id.
     */
    suspend fun queryPendingJourneys(): List<Journey> = DBJourneyHelper.getJourneys(TripContext.INSTANCE.userId)

    suspend fun uploadPendingJourneys() = DBJourneyHelper.syncData(TripContext.INSTANCE.userId, true)

    fun uploadPendingSensorData(force: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) { uploadPendingSensorDataJob(force) }
    }

    /** Logs the length of the track at url (debug screen). */
    fun calcDistance(url: String) {
        OkHttpUtils.get().url(url).build().execute(TrackDistanceCallback())
    }

    /** Uploads the live journey that just ended. */
    fun uploadJourney(fileName: String, uploadData: UploadBean, localJourneyId: Long) {
        // A second call for a file whose upload is still running does nothing.
        if (isJourneyUploading(fileName)) return
        // journeyJobs.toList() takes a snapshot at launch, so writes started later are not
        // included. The upload runs as a live upload (not a sync) with retry 0, and the points are
        // joined with commas, so ["a","b"] becomes "a,b".
        val job = viewModelScope.launch(Dispatchers.IO) {
            uploadJourneyJob(journeyJobs.toList(), this@CactusViewModel, fileName, uploadData, false, 0, localJourneyId,
                UploadSuccessAction(fileName, localJourneyId, uploadData), MainManager.mPointDis.joinToString(","), false,
                TripContext.INSTANCE.userId, UploadFailureAction(fileName, localJourneyId, uploadData), UploadSkippedAction(fileName, localJourneyId))
        }
        // remove(key, job) deletes the entry only while it still maps to this job, so a newer
        // upload under the same name keeps its entry.
        uploadJobs[fileName] = job
        job.invokeOnCompletion { uploadJobs.remove(fileName, job) }
    }

    /**
     * fromCache becomes isSync and journeyId becomes localJourneyId; every other parameter takes
     * its default.
     */
    suspend fun uploadJourneyWithResult(fileName: String, detailDao: UploadBean, fromCache: Boolean, journeyId: Long, sendFile: Boolean): JourneyResult =
        uploadJourneyWithResult(fileName = fileName, uploadData = detailDao, isSync = fromCache, localJourneyId = journeyId)

    /**
     * Writes the track file, checks it, uploads it for its URL and records the journey on the server.
     * A journey that was not driven comes back Skipped; any failure comes back as Failure with its code.
     */
    suspend fun uploadJourneyWithResult(
        fileName: String,
        uploadData: UploadBean,
        isSync: Boolean,
        retryCount: Int = 0,
        localJourneyId: Long,
        successCallback: () -> Unit = {},
        tripSnapshot: String = "",
        showAlreadyUploadedMessage: Boolean = false,
        ownerUserId: Int = TripContext.INSTANCE.userId,
    ): JourneyResult = try {
        XLog.d("journeyUpload start fileName=$fileName, localJourneyId=$localJourneyId, retry=$retryCount, userId=$ownerUserId")
        // Every failure thrown inside the try becomes a Failure result through the catch blocks
        // below.
        val context = Cactus.instance.mContext ?: throw JourneyUploadException(-1, "Journey file", "no context")
        val file = File(context.filesDir, "$fileName.txt")
        // A non-blank snapshot is written as the file. Otherwise writeJourneyOssFile builds the
        // file, and false means there are no points.
        if (tripSnapshot.isNotBlank()) journeyFileWriteSuccess(context, fileName, tripSnapshot)
        else if (!writeJourneyOssFile(isSync, fileName)) throw JourneyUploadException(-1, "Journey file", "no points")
        val text = file.readText()
        // The source label is LOCAL_CACHE_SYNC for synced journeys and LIVE_DIRECT for live ones.
        val sanitized = JourneyUploadSanitizer.sanitize(uploadData, text, if (isSync) "LOCAL_CACHE_SYNC" else "LIVE_DIRECT", fileName, localJourneyId)
        // The sanitizer's times replace the stored ones only when they are non-null. Both distance
        // fields take the sanitized distance.
        sanitized.sanitizedStartTime?.let { uploadData.startTime = it }
        sanitized.sanitizedEndTime?.let { uploadData.endTime = it }
        uploadData.distance = sanitized.distance
        uploadData.totalDistance = sanitized.distance
        // The sensor text is read only if the file exists; otherwise the classifier gets null.
        val decision = NonDrivingJourneyClassifier.classify(text, MainManager.sensorFile(fileName)?.takeIf { it.exists() }?.readText())
        if (decision.shouldBlock) throw NonDrivingJourneySuppressedException(decision.reason.name, decision.metrics.toLogText())
        // The object name puts the track under android/coach/journey/, so "trip1" becomes
        // android/coach/journey/trip1.txt.
        val ossFileName = "android/coach/journey/$fileName.txt"
        uploadData.wayUrl = wayUrl(this, context, ossFileName, file) ?: throw JourneyUploadException(-1, "OSS upload", "OSS upload failed")
        val serverJourneyId = serverJourneyId(this, uploadData, showAlreadyUploadedMessage, localJourneyId)
            ?: throw JourneyUploadException(-1, "Server upload", "Server upload failed")
        // The metadata and the recovery state are touched only after the server has returned an
        // id.
        MainManager.writeSensorUploadMeta(fileName, serverJourneyId)
        UploadRecoveryState.clear(file)
        successCallback()
        JourneyResult.Success(serverJourneyId, fileName, uploadData.wayUrl.orEmpty())
    } catch (e: CancellationException) {
        throw e
    } catch (e: NonDrivingJourneySuppressedException) {
        JourneyResult.Skipped(e.reason, e.metrics)
    } catch (e: JourneyUploadException) {
        JourneyResult.Failure(e.code, e.message)
    } catch (e: Exception) {
        // Any other error gives a Failure with no code and its message, or its toString when the
        // message is null.
        JourneyResult.Failure(null, e.message ?: e.toString())
    }

    /** The URL of the uploaded track file: the one recorded for this file, else a new upload. */
    suspend fun resolveWayUrl(context: Context, ossFileName: String, file: File, services: ConcurrentHashMap<String, OssUploadService>): String? =
        cachedWayUrl(file, ossFileName) ?: uploadFile(file, ossFileName)?.also { markUploadedJob(file, ossFileName, it) }

    /**
     * The file is sent as the multipart part "file" together with its object name.
     */
    private suspend fun uploadFile(file: File, fileName: String): String? {
        val body = RequestBody.create(MediaType.parse("application/octet-stream"), file)
        val response = drivingApi.uploadFile(MultipartBody.Part.createFormData("file", file.name, body), fileName)
        // An unsuccessful response or a blank URL gives null.
        return response.data?.takeIf { response.success && it.isNotBlank() }
    }

    suspend fun fetchServerJourneyId(uploadData: UploadBean, showAlreadyUploadedMessage: Boolean, localJourneyId: Long): Int? =
        submitJourneyToServerJob(uploadData, showAlreadyUploadedMessage)

    /** The id of the journey the server already holds for this upload: same start time, on its start day. */
    suspend fun findServerJourneyId(uploadData: UploadBean): Int? {
        // The first ten characters are the date part of a "yyyy-MM-dd HH:mm:ss" start time. A null
        // start time gives null.
        val day = uploadData.startTime?.take(10) ?: return null
        // This asks for one day and the first page of up to 100 journeys.
        val body = buildRequestBody(mapOf("beginDate" to day, "endDate" to day, "page" to 1, "pageSize" to 100))
        val response: ZMResponse<RouteModel> = drivingApi.queryJourney(body)
        // Only that first page is searched, and the start times must match exactly as strings.
        return response.data?.records?.firstOrNull { it.startTime == uploadData.startTime }?.id
    }

    /**
     * For example, "trip1" becomes "sensor_file_trip1".
     */
    fun uploadJobKey(journeyName: String): String = "sensor_file_$journeyName"

    /** Records the sensor file URL of a journey on the server, once at a time per journey. */
    fun insertJourneySensor(journeyId: Int?, sensorUrl: String, journeyName: String = "") {
        // The key uses the server id, so a null id gives "sensor_server_null".
        val key = "sensor_server_$journeyId"
        if (uploadJobs[key]?.isActive == true) return
        // The job is stored under the key, and both handlers receive that key.
        uploadJobs[key] = viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { requestInsertJourneySensor(journeyId, sensorUrl, journeyName) }
            onSuccess = JourneySensorResponseHandler(this@CactusViewModel, journeyId, journeyName, sensorUrl, key)
            onError = JourneySensorErrorHandler(journeyId, journeyName, sensorUrl, this@CactusViewModel, key)
        }
    }

    /**
     * This only reorders the arguments for insertJourneySensor.
     */
    fun uploadWithSensorUrl(journeyId: Int, journeyName: String, sensorUrl: String) = insertJourneySensor(journeyId, sensorUrl, journeyName)

    /** Uploads a journey's sensor CSV (unless a failed try is not due yet and force is off), then records its URL. */
    suspend fun uploadSensorFile(journeyId: Int, journeyName: String, file: File, force: Boolean) {
        val key = uploadJobKey(journeyName)
        if (uploadJobs[key]?.isActive == true) return
        // force bypasses the retry timing but not the running-job check above.
        if (!force && !UploadRecoveryState.isRetryDue(file, System.currentTimeMillis())) return
        // Cancellation is rethrown so that it is not recorded as a failed try; every other error
        // becomes null.
        val url = runCatching { uploadFile(file, "android/coach/sensor/${file.name}") }
            .onFailure { if (it is CancellationException) throw it }.getOrNull()
        if (url == null) {
            // The failure time is stored so that isRetryDue can hold back the next try that is not
            // forced.
            UploadRecoveryState.markFailed(file, System.currentTimeMillis())
            return
        }
        // The URL is saved locally before the server call, so it is kept even if recording it on
        // the server fails.
        DBJourneyHelper.saveSensorJourney(journeyId, url)
        insertJourneySensor(journeyId, url, journeyName)
    }
}
