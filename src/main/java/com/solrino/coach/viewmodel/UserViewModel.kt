/*
 * Drives the user account, settings, vehicle, VIP and payment screens against the server. Each
 * public request method starts a coroutine through rxLaunch with three stages: a request run off
 * the main thread, a success handler and an error handler. The results go out as one-shot events
 * on the SingleEventChannel fields, which screens collect. The companion's atomics are shared by
 * all instances; they let changeRecordingMode and getUserInfo coordinate, so a user-info reply
 * that is older than a mode change does not overwrite it. The page counter is shared by both VIP
 * record lists.
 */
package com.solrino.coach.viewmodel

import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import com.gyf.cactus.core.net.driving.bean.MessageCount
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.viewModelScope
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.base.BaseViewModel
import com.google.gson.JsonParseException
import com.gyf.cactus.core.net.driving.bean.UpdateBean
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.UserApiService
import cn.evvitra.ad.inland.util.toRequestBody
import com.gyf.cactus.core.bean.CarBrand
import com.gyf.cactus.core.bean.CarModel
import com.gyf.cactus.core.bean.CarSeries
import com.gyf.cactus.core.bean.CoreMotion
import com.gyf.cactus.core.bean.MenuConfig
import com.gyf.cactus.core.bean.PrivacyBean
import com.gyf.cactus.core.bean.UserDriverMode
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.bean.VipRecordResponse
import com.gyf.cactus.core.bean.WorkHour
import com.gyf.cactus.core.ext.rxLaunch
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.MeItemInfoModel
import com.gyf.cactus.core.net.driving.bean.ProductBean
import com.gyf.cactus.core.net.driving.bean.RouteTopNumber
import com.solrino.coach.model.PaymentOrderPolicy
import com.solrino.coach.model.RecordingMode
import com.solrino.coach.model.RecordingModeConfig
import com.solrino.coach.model.PaymentOrderResult
import com.solrino.coach.utils.VoiceMuteConfigs
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import okhttp3.MultipartBody
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import com.velviren.stepcounter.utils.RxNPBusUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * A screen-scoped view model; its requests run in viewModelScope and end with it, but the
 * companion state below lives for the whole process.
 */
class UserViewModel : BaseViewModel() {

    /**
     * Process-wide state, so a recording-mode change made through one instance affects user-info
     * replies in every other instance.
     */
    companion object {
        /** Set while a recording-mode change is being written, so a user-info reply then is not applied. */
        val RECORDING_MODE_IN_FLIGHT = AtomicBoolean(false)

        /** Bumped by each recording-mode change; a user-info reply asked for before it is dropped. */
        val RECORDING_MODE_REVISION = AtomicLong(0)

        /** Shared by every UserViewModel: the "me" page's view models are separate instances. */
        val messageCountModel = MutableSharedFlow<MessageCount?>(replay = 1, extraBufferCapacity = 1)
    }

    /**
     * Each instance builds its own Retrofit service under the "/love-ddt/" path; drivingApi, used
     * by checkUpdate, is a separate service.
     */
    val userApi: UserApiService = ApiClientManager.buildRetrofit("/love-ddt/")
        .create(UserApiService::class.java)

    /**
     * Shared paging cursor: requestVipRecord and requestExchangeVipRecord reset it to 1, and the
     * two "More" methods increment it before sending, so paging one list moves the other list's
     * cursor too.
     */
    var page = 1
    /**
     * Not changed anywhere in this class.
     */
    var pageSize = 20

    /**
     * One-shot event channels: each request emits its outcome into one of these, and screens read
     * it from the channel's flow.
     */
    val userInfo = SingleEventChannel<UserInfoData?>()
    val apiKeyeData = SingleEventChannel<String>()
    val workHourModel = SingleEventChannel<List<WorkHour>?>()
    val updateWorkHourModel = SingleEventChannel<Boolean>()
    val delWorkHourModel = SingleEventChannel<Boolean>()
    /**
     * The delete outcome from delWorkingHours, seen as a flow.
     */
    val deleteResult get() = delWorkHourModel.flow

    /** What the work-hours sheet shows: the last loaded work hours. */
    class UiState(val workHours: List<WorkHour>?)
    /**
     * Each read of this getter builds a new mapped flow, and every work-hours event becomes a new
     * UiState, including a null list.
     */
    val uiState get() = workHourModel.flow.map { UiState(it) }
    val bindCompanyStatus = SingleEventChannel<Boolean>()
    val bindPhoneModel = SingleEventChannel<Boolean>()
    val cancellationModel = SingleEventChannel<Boolean>()
    val logoutStatus = SingleEventChannel<Boolean>()
    val carBrandListMode = SingleEventChannel<List<CarBrand>?>()
    val carSeriesListMode = SingleEventChannel<List<CarSeries>?>()
    val carModelListMode = SingleEventChannel<List<CarModel>?>()
    val privacyContentModel = SingleEventChannel<String?>()
    val privacyVersionModel = SingleEventChannel<PrivacyBean?>()
    val privacyStatusModel = SingleEventChannel<Boolean>()
    val updatePrivacyModel = SingleEventChannel<Boolean>()
    val userDriverMode = SingleEventChannel<UserDriverMode?>()
    val modeChangeModel = SingleEventChannel<Boolean>()
    /** The mode a recording-mode change asked for and whether the server took it. */
    class RecordingModeResult(val mode: Int, val success: Boolean)
    /**
     * Emitted once per changeRecordingMode call, on success and on failure alike.
     */
    val recordingModeChangeModel = SingleEventChannel<RecordingModeResult>()
    val meItemInfoModel = SingleEventChannel<MeItemInfoModel?>()
    val vipRecordModel = SingleEventChannel<VipRecordResponse?>()
    val vipExchangeRecordModel = SingleEventChannel<VipRecordResponse?>()
    val exchangeVipStatus = SingleEventChannel<Boolean>()
    val inviteCodeStatus = SingleEventChannel<Boolean>()
    val homeData = SingleEventChannel<RouteTopNumber?>()
    val platformMode = SingleEventChannel<MenuConfig?>()
    val productModel = SingleEventChannel<ProductBean?>()
    val payStatus = SingleEventChannel<Boolean>()
    internal val resultModel = SingleEventChannel<PaymentOrderResult>()
    val updateAvatarMode = SingleEventChannel<Boolean>()
    val updateConfigStatus = SingleEventChannel<Boolean>()
    val updateModel = SingleEventChannel<Boolean>()
    val updateUserName = SingleEventChannel<Boolean>()
    val updateSex = SingleEventChannel<Boolean>()
    val uploadFileModel = SingleEventChannel<String?>()
    val uploadFilesModel = SingleEventChannel<List<String>?>()
    // 更新事件
    val appUpdateModel = SingleEventChannel<UpdateBean?>()
    // The unread counts of the last "me" page load (MeViewModel.requestMeData).
    val messageCount: Flow<MessageCount?> get() = messageCountModel
    /**
     * Null emissions mean "no update info" (failure or unsuccessful reply); they are filtered out
     * here, so collectors of updateInfo see only real update data.
     */
    val updateInfo get() = appUpdateModel.flow.filterNotNull()

    /**
     * Checks for a new app version, sending a fixed app version string, the device brand
     * (overridable) and the terminal type. It records the answer in DrivingPrefs.hasNewAppVersion,
     * announces it on the bus and emits the update bean.
     */
    fun checkUpdate(brand: String = Build.BRAND) {
        viewModelScope.rxLaunch<ZMResponse<UpdateBean?>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val map = mapOf(
                        "appversion" to "1.0.5.8", "factory" to "$brand", "terminal" to "android"
                    )

                    // Empty, so every non-200 code whose message is non-empty can toast; add codes
                    // here to keep their messages silent.
                    val errShowSet: Set<Int> = setOf()

                    try {
                        // Runs on Dispatchers.IO inside onRequest; any thrown error is turned into
                        // a ZMResponse below instead of reaching onError.
                        drivingApi.getNewVersionList(requestBody(map)).let {
                            Log.d("zmResponse", "TypeToken = ${it.code}")
                            if (it.code != 200) {
                                if (!errShowSet.contains(it.code) && !TextUtils.isEmpty(it.msg)) {
                                    // Server messages containing "接口" are not shown to the user.
                                    if (!it.msg.contains("接口")) {
                                        // The toast is posted through sHandler because this code
                                        // runs on an IO thread.
                                        CoreApp.CONTEXT.sHandler.post {
                                            toast(CoreApp.CONTEXT, it.msg)
                                        }
                                    }
                                }
                            }
                            // The response itself is returned so rxLaunch passes it to onSuccess
                            // whatever its code.
                            it
                        }
                    } catch (e: Throwable) {
                        // Each failure becomes an ERROR_CODE response with a message chosen by
                        // exception type; cancellation gets an empty message.
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // 本地错误码 110，按异常类型给出提示
                        ZMResponse<UpdateBean?>(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            ERROR_CODE, null, null, null
                        )
                    }
                }
            }
            // The preference is written before the "APP_UPDATE_STATUS" bus event so that listeners
            // reading the flag see the new value, and the bean is emitted last.
            onSuccess = { appUpdateBean ->
                viewModelScope.launch {
                    // hasNewAppVersion is true only when the bean's isUpdate() is 1; success with
                    // a null bean sets false but still emits null.
                    if (appUpdateBean.success) {
                        DrivingPrefs.hasNewAppVersion = hasNewAppVersion(appUpdateBean.data)
                        RxNPBusUtils.send("APP_UPDATE_STATUS")
                        appUpdateModel.emit(appUpdateBean.data)
                    } else {
                        DrivingPrefs.hasNewAppVersion = false
                        RxNPBusUtils.send("APP_UPDATE_STATUS")
                        appUpdateModel.emit(null)
                    }
                }
            }
            // Ends in the same state as an unsuccessful reply, so screens waiting on
            // appUpdateModel always get an emission.
            onError = {
                viewModelScope.launch {
                    DrivingPrefs.hasNewAppVersion = false
                    RxNPBusUtils.send("APP_UPDATE_STATUS")
                    appUpdateModel.emit(null)
                }
            }
        }
    }

    /**
     * Reports the numeric app version 1058 and "brand-model" as systemVersion through updateUser;
     * there are no success or error handlers, so apart from a possible toast the outcome is
     * dropped.
     */
    fun collectionUserInfo() {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                withContext(Dispatchers.IO) {
                    val requestBody = requestBody(
                        mapOf(
                            "appVersion" to 1058,
                            "systemVersion" to "${Build.BRAND}-${Build.MODEL}"
                        )
                    )

                    // Empty like in checkUpdate: any non-200 code with a message toasts unless the
                    // message contains "接口".
                    val errShowSet: Set<Int> = setOf()
                    try {
                        userApi.updateUser(requestBody).let {
                            Log.d("zmResponse", "TypeToken = ${it.code}")
                            if (it.code != 200) {
                                if (!errShowSet.contains(it.code) && !TextUtils.isEmpty(it.msg)) {
                                    if (!it.msg.contains("接口")) {
                                        CoreApp.CONTEXT.sHandler.post {
                                            toast(CoreApp.CONTEXT, it.msg)
                                        }
                                    }
                                }
                            }
                            it
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Log.d("zmResponse", "error = $e")
                        // 本地错误码 110，按异常类型给出提示
                        ZMResponse<Boolean>(
                            when (e) {
                                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                                is SocketTimeoutException -> "网络连接超时"
                                is JsonParseException -> "数据解析异常"
                                is CancellationException -> ""
                                else -> e.message ?: "No Message Error"
                            },
                            ERROR_CODE, null, null, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Only replaces the in-memory MainManager copy; nothing is sent to the server.
     */
    fun updateUserInfo(data: UserInfoData?) {
        MainManager.userInfo = data
    }

    fun getUserInfo(isUpdate: Boolean = false) {
        // The revision is read before the request starts, so a changeRecordingMode that begins
        // while this fetch is in flight leaves the captured value behind the counter.
        // handleUserInfo gets the captured value to compare it, for example captured 3 against
        // current 4.
        val revision = RECORDING_MODE_REVISION.get()
        viewModelScope.rxLaunch<ZMResponse<UserInfoData>> {
            onRequest = { withContext(Dispatchers.IO) { fetchUserInfo() } }
            onSuccess = { handleUserInfo(it, revision, isUpdate) }
            onError = { onUserInfoError(it) }
        }
    }

    fun getApiKey() {
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = { getApiKeyOnIo() }
            // The handlers are objects holding this view model so they can emit into its channels.
            onSuccess = ApiKeyResponseHandler(this@UserViewModel)
            onError = ApiKeyErrorHandler(this@UserViewModel)
        }
    }

    fun getCoreMotion() {
        viewModelScope.rxLaunch<ZMResponse<CoreMotion>> {
            onRequest = { fetchCoreMotionOnIo() }
            onSuccess = CoreMotionResponseHandler(this@UserViewModel)
            onError = CoreMotionErrorHandler(this@UserViewModel)
        }
    }

    /**
     * Only a success handler stores the result; errors are just printed and no event is emitted.
     */
    fun queryAlgorithmConfig() {
        viewModelScope.rxLaunch<ZMResponse<com.gyf.cactus.core.bean.BaseAlgorithmConfig>> {
            onRequest = { queryAlgorithmConfigRequest() }
            onSuccess = AlgorithmConfigSaver
            onError = { it.printStackTrace() }
        }
    }

    fun getWorkingHours() {
        viewModelScope.rxLaunch<ZMResponse<List<WorkHour>?>> {
            onRequest = { requestWorkingHours() }
            onSuccess = { handleWorkingHours(it) }
            onError = WorkingHoursErrorHandler(this@UserViewModel)
        }
    }

    fun updateWorkHour(value: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            // Only this request is wrapped in Dispatchers.IO here; the other onRequest helpers are
            // called as they stand.
            onRequest = { withContext(Dispatchers.IO) { updateWorkHourRequest(value) } }
            onSuccess = UpdateWorkHourSuccessHandler(this@UserViewModel)
            onError = UpdateWorkHourErrorHandler(this@UserViewModel)
        }
    }

    fun delWorkingHours(id: Int?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { delWorkingHoursIo(id) }
            onSuccess = DelWorkingHoursSuccess(this@UserViewModel)
            onError = DelWorkingHoursError(this@UserViewModel)
        }
    }

    /**
     * Single-key form: it wraps the pair into a one-entry map, so both forms go through the same
     * UpdateConfigCallbacks path.
     */
    fun updateConfig(key: String, value: Int) {
        updateConfig(mapOf(key to value))
    }

    fun updateConfig(configs: Map<String, Int>) {
        // Given a prebuilt callbacks object holding all keys, which needs the view model for
        // follow-up work such as syncLocalConfigAfterUpdate.
        viewModelScope.rxLaunch<ZMResponse<Boolean>>(UpdateConfigCallbacks(configs, this))
    }

    /** After the server took a config key, keep the local copy the settings and the driving voice read. */
    fun syncLocalConfigAfterUpdate(key: String, value: Int) {
        // The four named keys map onto DrivingPrefs fields; note that "journeySwitch" is stored as
        // drivingVoice. Any other key is looked up in VoiceMuteConfigs.writers, only the first
        // pair whose key matches is invoked, and a key found nowhere changes nothing.
        when (key) {
            "scoreOpen" -> DrivingPrefs.scoreOpen = value
            "weatherPushOpen" -> DrivingPrefs.weatherPushOpen = value
            "weatherEarlyOpen" -> DrivingPrefs.weatherEarlyOpen = value
            "journeySwitch" -> DrivingPrefs.drivingVoice = value
            else -> VoiceMuteConfigs.writers.firstOrNull { it.first == key }?.second?.invoke(value)
        }
    }

    /**
     * Fire-and-forget: no success or error handler, so the outcome is not reported.
     */
    fun requestJpush(id: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { requestJpushIo(id) }
        }
    }

    fun bindUserPhone(phone: String, code: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { BindUserPhoneOnIo(this@UserViewModel, phone, code).run() }
            // The phone number is passed to the success handler because the reply alone does not
            // carry it.
            onSuccess = BindUserPhoneResponseHandler(this@UserViewModel, phone)
            onError = BindUserPhoneErrorHandler(this@UserViewModel)
        }
    }

    fun updateUserEmail(email: String) {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = { updateUserEmailOnIo(email) }
            onSuccess = { onEmailUpdated(it) }
            onError = { onEmailFailed(it) }
        }
    }

    fun requestUpdateNickName(input: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean?>> {
            onRequest = { updateNickNameOnIo(input) }
            onSuccess = NickNameSuccessHandler(this@UserViewModel)
            onError = NickNameFailureHandler(this@UserViewModel)
        }
    }

    fun requestUpdateSex(sex: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean?>> {
            onRequest = { fetchUpdateSex(sex) }
            onSuccess = SexSuccessHandler(this@UserViewModel)
            onError = SexFailureHandler(this@UserViewModel)
        }
    }

    fun updateAvatar(headUrl: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { updateAvatarOnIo(this@UserViewModel, headUrl) }
            onSuccess = updateAvatarResultHandler()
            onError = UpdateAvatarErrorHandler(this@UserViewModel)
        }
    }

    fun uploadFile(fileName: String, file: File) {
        // The multipart part is built from the file path before the coroutine starts; the fileName
        // goes to the request separately.
        val part = file.path.toRequestBody()
        viewModelScope.rxLaunch<ZMResponse<String>> {
            onRequest = { uploadFileOnIo(part, fileName) }
            onSuccess = UploadFileResultHandler(this@UserViewModel)
            onError = UploadFileErrorHandler(this@UserViewModel)
        }
    }

    fun uploadFiles(dir: String, paths: List<String>) {
        // Each path is turned into a part up front, so the request sends all files in one call, in
        // the order given.
        val parts = ArrayList<MultipartBody.Part>(paths.map { it.toRequestBody() })
        viewModelScope.rxLaunch<ZMResponse<List<String>>> {
            onRequest = { batchUploadOnIo(parts, dir) }
            onSuccess = UploadFilesSuccessHandler(this@UserViewModel)
            onError = UploadFilesErrorHandler(this@UserViewModel)
        }
    }

    /** Uploads the app's log files (the "log" folder of its external files dir). */
    fun uploadLog() {
        // getExternalFilesDir and listFiles can both return null, and subdirectories are skipped;
        // with no files the upload is not started at all. The files go to the "android/log"
        // directory.
        val files = CoreApp.CONTEXT.getExternalFilesDir("log")?.listFiles()?.filter { it.isFile }
        if (!files.isNullOrEmpty()) uploadFiles("android/log", files.map { it.absolutePath })
    }

    fun cancellation() {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = { withContext(Dispatchers.IO) { requestCancellation() } }
            onSuccess = CancellationResponseHandler(this@UserViewModel)
            onError = CancellationErrorHandler(this@UserViewModel)
        }
    }

    /**
     * Alias kept so both names start the same cancellation request.
     */
    fun cancelAccount() = cancellation()

    fun requestLogout() {
        viewModelScope.rxLaunch<ZMResponse<Any>> {
            onRequest = { logoutOnIo() }
            onSuccess = LogoutSuccessHandler(this@UserViewModel)
            onError = LogoutFailureHandler(this@UserViewModel)
        }
    }

    /**
     * Alias for requestLogout.
     */
    fun logout() = requestLogout()

    /**
     * A null search asks the loader for brands without a filter term.
     */
    fun getBrandCar(search: String? = null) {
        viewModelScope.rxLaunch<ZMResponse<List<CarBrand>>> {
            onRequest = { BrandCarLoader(this@UserViewModel, search).load() }
            onSuccess = BrandCarResponseHandler(this@UserViewModel)
            onError = BrandCarErrorHandler(this@UserViewModel)
        }
    }

    fun getCarByBrandId(brandId: String?) {
        viewModelScope.rxLaunch<ZMResponse<List<CarSeries>>> {
            onRequest = { getCarByBrandIo(brandId) }
            onSuccess = CarSeriesByBrandSuccessHandler(this@UserViewModel)
            onError = CarSeriesByBrandErrorHandler(this@UserViewModel)
        }
    }

    fun getCarBySeriesId(seriesId: String?) {
        viewModelScope.rxLaunch<ZMResponse<List<CarModel>>> {
            onRequest = { loadCarModelsBySeries(seriesId) }
            onSuccess = CarModelsBySeriesSuccessHandler(this@UserViewModel)
            onError = CarModelsBySeriesErrorHandler(this@UserViewModel)
        }
    }

    fun getProducts() {
        viewModelScope.rxLaunch<ZMResponse<ProductBean>> {
            onRequest = { withContext(Dispatchers.IO) { loadProducts() } }
            onSuccess = ProductResponseHandler(this@UserViewModel)
            onError = ProductErrorHandler(this@UserViewModel)
        }
    }

    /**
     * PaymentOrderPolicy.parameters builds the order request from the pay way, member id and
     * coupon ids; the success handler keeps memberId and way to interpret the reply.
     */
    fun makePayStrategy(way: Int, memberId: String, couponIds: List<Long>) {
        viewModelScope.rxLaunch<ZMResponse<com.gyf.cactus.core.net.driving.bean.PayResponse>> {
            onRequest = {
                requestPayStrategy(this@UserViewModel, PaymentOrderPolicy.parameters(way, memberId, couponIds))
            }
            onSuccess = PayResultHandler(this@UserViewModel, memberId, way)
            onError = PayErrorHandler(this@UserViewModel, way)
        }
    }

    fun queryPay(orderNo: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            // A null order number is sent as an empty string rather than skipping the request.
            onRequest = { queryPayRequest(this@UserViewModel, orderNo ?: "") }
            onSuccess = OrderPayStatusHandler(this@UserViewModel)
            onError = OrderErrorHandler(this@UserViewModel)
        }
    }

    /**
     * Uses a different request from queryPay but the same handlers, so both report order status
     * through the same channels.
     */
    fun queryOrder(orderNo: String?) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { OrderQuery(this@UserViewModel, orderNo ?: "").invoke() }
            onSuccess = OrderPayStatusHandler(this@UserViewModel)
            onError = OrderErrorHandler(this@UserViewModel)
        }
    }

    fun requestVipRecord() {
        // Reset before launching so the first-page request and a later "More" start from page 1.
        page = 1
        viewModelScope.rxLaunch<ZMResponse<VipRecordResponse>> {
            onRequest = { orderRecordHandler() }
            onSuccess = VipRecordSuccessHandler(this@UserViewModel)
            onError = VipRecordErrorHandler(this@UserViewModel)
        }
    }

    fun requestVipRecordMore() {
        // Incremented before the request is sent, so the request helper reads the new page; the
        // counter moves forward even when the earlier page failed.
        page++
        viewModelScope.rxLaunch<ZMResponse<VipRecordResponse>> {
            onRequest = { orderRecordMoreHandler() }
            onSuccess = VipRecordMoreResultHandler(this@UserViewModel)
            onError = VipRecordMoreErrorHandler(this@UserViewModel)
        }
    }

    /**
     * Saves the recording mode (drivingMode 0 auto, 1 manual, 2 timed; bluetoothSwitch 1 for bluetooth) as user
     * config; a failed half is rolled back by RecordingMode.persist. User info answers asked for meanwhile are dropped.
     */
    fun changeRecordingMode(mode: Int) {
        // The previous mode is taken from DrivingPrefs so persist can roll back to it; target is
        // what mode maps to, given that starting point.
        val previous = RecordingModeConfig(DrivingPrefs.drivingMode, DrivingPrefs.bluetoothSwitch)
        val target = RecordingMode.target(mode, previous)
        // The revision is bumped and the flag set before the coroutine starts, so any getUserInfo
        // already in flight is stale from this point on.
        RECORDING_MODE_REVISION.incrementAndGet()
        RECORDING_MODE_IN_FLIGHT.set(true)
        viewModelScope.launch {
            val success = try {
                // drivingMode and bluetoothSwitch are written as two separate config calls through
                // saveModeConfig; persist returns the combined outcome.
                RecordingMode.persist(previous, target, { saveModeConfig("drivingMode", it) }, { saveModeConfig("bluetoothSwitch", it) })
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops; any other exception
                // counts as failure.
                throw e
            } catch (e: Exception) {
                false
            } finally {
                // Cleared in finally so that a failure or cancellation cannot leave user-info
                // replies blocked.
                RECORDING_MODE_IN_FLIGHT.set(false)
            }
            // Local prefs change only after the server accepted both values; on failure they keep
            // the previous mode.
            if (success) {
                DrivingPrefs.drivingMode = target.drivingMode
                DrivingPrefs.bluetoothSwitch = target.bluetoothSwitch
            }
            // Reports the mode as requested, not the computed target, along with the outcome.
            recordingModeChangeModel.emit(RecordingModeResult(mode, success))
            // This fetch captures the already-bumped revision, so its reply can apply and show the
            // server's current mode.
            getUserInfo()
        }
    }

    /**
     * Sends userId plus one key. The result is true when success is set and data is not explicitly
     * false: success with null data gives true, data false gives false. Exceptions propagate to
     * the caller.
     */
    private suspend fun saveModeConfig(key: String, value: Int): Boolean = withContext(Dispatchers.IO) {
        val response = userApi.updateConfig(requestBody(mapOf("userId" to DrivingPrefs.userId, key to value)))
        response.success && response.data != false
    }

    fun exchangeVip(code: String) {
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = { exchangeVipOnIo(code) }
            onSuccess = { onExchangeVipResult(it) }
            onError = { onExchangeVipError(it) }
        }
    }

    /**
     * Resets the shared cursor, so the VIP record list's next "More" also restarts from page 2.
     */
    fun requestExchangeVipRecord() {
        page = 1
        viewModelScope.rxLaunch<ZMResponse<VipRecordResponse?>> {
            onRequest = { loadExchangeVipRecord() }
            onSuccess = ExchangeVipRecordSuccessHandler(this@UserViewModel)
            onError = ExchangeVipRecordErrorHandler(this@UserViewModel)
        }
    }

    /**
     * Uses the same success handler as the first page, so screens must tell appends from reloads
     * themselves.
     */
    fun requestExchangeVipRecordMore() {
        page++
        viewModelScope.rxLaunch<ZMResponse<VipRecordResponse?>> {
            onRequest = { loadExchangeVipRecordMore() }
            onSuccess = ExchangeVipRecordSuccessHandler(this@UserViewModel)
            onError = ExchangeVipRecordErrorHandler(this@UserViewModel)
        }
    }

    /**
     * A null bean gives null, which does not equal 1, so a missing answer means "no new version".
     */
    private fun hasNewAppVersion(bean: UpdateBean?): Boolean = bean?.isUpdate() == 1
}
