/*
 * Holds the driving-behaviour screen's state: a one-shot article list, a "my Bluetooth" list of
 * remembered records and an "other Bluetooth" list of system-paired and scanned devices. The
 * remembered records live in bluetoothRecords, seeded from and written back to
 * BluetoothCacheRepository, while the system lists arrive from outside through the refresh
 * methods. Every bind, delete, select or edit runs through requestBluetoothChange. It applies an
 * optional local change, re-emits both lists, runs the server call, then reloads from the server
 * and sends one BluetoothBindResult on bindBluetoothStatus. All name comparisons go through
 * normalizeName, so they ignore surrounding whitespace but not case.
 */
package com.solrino.coach.viewmodel

import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.solrino.coach.base.BaseViewModel
import com.solrino.coach.manager.BluetoothCacheRepository
import com.google.gson.JsonParseException
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.DriverBluetooth
import com.gyf.cactus.core.ext.rxLaunch
import com.velviren.core.CoreApp
import com.velviren.core.network.ZMResponse
import com.velviren.core.utils.SingleEventChannel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull
import retrofit2.HttpException

/**
 * 驾驶行为检测 ViewModel
 */
class DrivingBehaviorDetectViewModel : BaseViewModel() {
    /**
     * Helpers that build request maps and unwrap article responses without touching any instance
     * state.
     */
    companion object {
        private const val MAX_MY_BLUETOOTH_COUNT = 20
        private const val MAX_OTHER_BLUETOOTH_COUNT = 20

        /**
         * The name is trimmed and status defaults to 0, so " Car " gives {bluetoothName=Car,
         * status=0}.
         */
        internal fun buildAddBluetoothParams(name: String, status: Int = 0): Map<String, Any> {
            return mapOf(
                "bluetoothName" to name.trim(),
                "status" to status
            )
        }

        /**
         * A null response, page or record list gives an empty list.
         */
        internal fun buildArticleItems(response: ArticleResponse?): List<Article> {
            return response?.pageArticle?.records ?: emptyList()
        }

        /**
         * Fixed parameters that ask for the first page with at most 10 articles.
         */
        internal fun buildArticleRequestParams(): Map<String, Any> {
            return mapOf(
                "page" to 1,
                "pageSize" to 10,
                "positions" to "9",
                "type" to 0
            )
        }

        /**
         * The callers pass del=1 to remove a record and status=1 to mark it selected; the name is
         * trimmed like the add map.
         */
        internal fun buildUpdateBluetoothParams(id: Long, name: String, status: Int, del: Int): Map<String, Any> {
            return mapOf(
                "id" to id,
                "bluetoothName" to name.trim(),
                "status" to status,
                "del" to del
            )
        }
    }

    /**
     * Both device flows are rewritten as whole lists by emitBluetoothUi and the refresh methods,
     * never item by item.
     */
    private val _myBluetoothDevices = MutableStateFlow<List<BluetoothDeviceUi>>(emptyList())
    val myBluetoothDevices: StateFlow<List<BluetoothDeviceUi>> = _myBluetoothDevices.asStateFlow()
    private val _otherBluetoothDevices = MutableStateFlow<List<BluetoothDeviceUi>>(emptyList())
    val otherBluetoothDevices: StateFlow<List<BluetoothDeviceUi>> = _otherBluetoothDevices.asStateFlow()
    /**
     * Carries one-shot bind results, including failures of the "my Bluetooth" request, which use
     * an empty deviceName.
     */
    val bindBluetoothStatus = SingleEventChannel<BluetoothBindResult>()
    /** The bind results as the detect screen collects them. */
    val bindResult get() = bindBluetoothStatus.flow
    internal val _articles = MutableStateFlow<List<Article>>(emptyList())
    val articles: StateFlow<List<Article>> = _articles.asStateFlow()

    internal val bluetoothMutex: Mutex = BluetoothCacheRepository.mutex
    /**
     * Working copy of the remembered records that all list builders read. It is replaced by cache
     * reads, local optimistic edits or a server fetch.
     */
    private var bluetoothRecords: List<DriverBluetooth> = BluetoothCacheRepository.cached()
    /**
     * The latest system-paired and scanned lists, each already filtered to non-blank names and
     * de-duplicated.
     */
    private var pairedBluetoothDevices: List<BluetoothDeviceUi> = emptyList()
    private var scannedBluetoothDevices: List<BluetoothDeviceUi> = emptyList()
    /**
     * Set before the request and cleared only on error, so after one success later calls return at
     * once, while a failure allows a retry.
     */
    internal var articlesRequested = false

    fun fetchArticles() {
        if (articlesRequested) return
        articlesRequested = true
        viewModelScope.rxLaunch<ZMResponse<ArticleResponse>> {
            onRequest = {
                drivingApi.getArticle(requestBody(buildArticleRequestParams()))
            }
            onSuccess = { response ->
                _articles.value = response.data?.pageArticle?.records.orEmpty()
            }
            onError = {
                articlesRequested = false
            }
        }
    }

    /**
     * Runs onLocalSuccess and emits the lists before the server call, so the screen shows the
     * change at once. The server-backed refresh afterwards replaces that guess with the server
     * state. If the fetch times out, the cached local change stays on screen.
     */
    private fun requestBluetoothChange(
        deviceName: String,
        successMessage: String,
        failedMessage: String,
        onLocalSuccess: (() -> Unit)? = null,
        action: suspend () -> Boolean
    ) {
        viewModelScope.rxLaunch<Boolean> {
            onRequest = {
                onLocalSuccess?.invoke()
                emitBluetoothUi()
                action()
            }
            // The result handling is launched as a new coroutine because emitBluetoothUi, emit and
            // refreshBluetoothListInternal all suspend.
            onSuccess = { changed ->
                viewModelScope.launch {
                    // On success the result is sent before the refresh. On a false result the
                    // lists are refreshed first, so the reverted state is already shown when the
                    // failure message arrives.
                    if (changed) {
                        emitBluetoothUi()
                        bindBluetoothStatus.emit(
                            BluetoothBindResult(
                                deviceName = deviceName,
                                success = true,
                                message = successMessage
                            )
                        )
                        refreshBluetoothListInternal()
                        return@launch
                    }
                    refreshBluetoothListInternal()
                    bindBluetoothStatus.emit(
                        BluetoothBindResult(
                            deviceName = deviceName,
                            success = false,
                            message = failedMessage
                        )
                    )
                }
            }
            // An exception is handled like a false result: refresh, then a failure event with the
            // same message.
            onError = {
                viewModelScope.launch {
                    refreshBluetoothListInternal()
                    bindBluetoothStatus.emit(
                        BluetoothBindResult(
                            deviceName = deviceName,
                            success = false,
                            message = failedMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * 请求“我的蓝牙”接口，成功后刷新蓝牙列表。
     */
    fun fetchMyBluetoothDevices() {
        // Any successful response triggers a refresh whatever its data holds; only an error sends
        // a failure event.
        viewModelScope.rxLaunch<ZMResponse<Boolean>> {
            onRequest = {
                drivingApi.areAllDevicesDisplayed()
            }
            onSuccess = {
                viewModelScope.launch {
                    refreshBluetoothListInternal()
                }
            }
            onError = {
                viewModelScope.launch {
                    bindBluetoothStatus.emit(
                        BluetoothBindResult(
                            deviceName = "",
                            success = false,
                            message = "我的蓝牙接口调用失败"
                        )
                    )
                }
            }
        }
    }

    /**
     * 系统返回配对设备后，与本地缓存合并展示在“我的蓝牙”列表。
     */
    fun refreshMyBluetoothDevices(devices: List<BluetoothDeviceUi>) {
        // Dedup key is the address, or the trimmed name when there is no address, so two entries
        // with address "A" keep only the first. Both lists are rebuilt because the other list also
        // shows paired devices.
        pairedBluetoothDevices = devices.filter { it.name.trim().isNotEmpty() }
            .distinctBy { it.address ?: it.name.trim() }
        viewModelScope.launch {
            _myBluetoothDevices.emit(buildMyBluetoothDevices())
            _otherBluetoothDevices.emit(buildOtherBluetoothDevices())
        }
    }

    /**
     * 系统返回扫描到的其他蓝牙，最多保留 20 条。
     */
    fun refreshOtherBluetoothDevices(devices: List<BluetoothDeviceUi>) {
        // The 20-item cap applies after filtering and de-duplication. Only the other list is
        // rebuilt, because the "my Bluetooth" list never reads scanned devices.
        scannedBluetoothDevices = devices.filter { it.name.trim().isNotEmpty() }
            .distinctBy { it.address ?: it.name.trim() }
            .take(MAX_OTHER_BLUETOOTH_COUNT)
        viewModelScope.launch {
            _otherBluetoothDevices.emit(buildOtherBluetoothDevices())
        }
    }

    /**
     * 添加新蓝牙，先以本地缓存判重，已记忆则不再调用添加接口。
     */
    fun bindBluetoothDevice(device: BluetoothDeviceUi) {
        // The local step adds a record to the repository cache unless an active record with the
        // same normalized name exists. The action calls the add API only when no record for that
        // name has a server id.
        requestBluetoothChange(
            deviceName = device.name,
            successMessage = "${device.name} 已添加到已记忆蓝牙列表",
            failedMessage = "${device.name} 添加失败，请稍后重试",
            onLocalSuccess = {
                val records = BluetoothCacheRepository.cached().toMutableList()
                val exists = records.any { it.del != 1 && it.bluetoothName.normalizeName() == device.name.normalizeName() }
                if (!exists) {
                    // The new record has no id, so it can be shown but not selected, edited or
                    // updated until a server fetch supplies one.
                    records += DriverBluetooth().apply {
                        bluetoothName = device.name.normalizeName()
                        status = 0
                        del = 0
                    }
                }
                bluetoothRecords = records
                BluetoothCacheRepository.store(records)
            },
            action = {
                // The local record added above has no id yet; only a record the server gave an id is remembered.
                val remembered = activeBluetoothRecords().any { it.id != null && it.bluetoothName.normalizeName() == device.name.normalizeName() }
                if (remembered) {
                    true
                } else {
                    addBluetoothRecord(device.name, 0)
                }
            }
        )
    }

    /** 移除蓝牙，以 del=1 调用更新接口。 */
    fun deleteBluetoothDevice(device: BluetoothDeviceUi) {
        // The local step marks matching names deleted before the server call. findRecord does not
        // skip deleted records, so the action still finds the record it just marked.
        requestBluetoothChange(
            deviceName = device.name,
            successMessage = "${device.name} 已从已记忆车载蓝牙中移除",
            failedMessage = "${device.name} 移除失败，请稍后重试",
            onLocalSuccess = { markDeviceDeletedLocally(device.name) },
            action = {
                val record = findRecord(device)
                if (record == null) {
                    // The label returns false from the action lambda only, so
                    // requestBluetoothChange reports failure without any request.
                    if (device.id == null) return@requestBluetoothChange false
                    val deletedRecord = DriverBluetooth().apply {
                        id = device.id
                        bluetoothName = device.name.normalizeName()
                        status = 0
                        del = 0
                    }
                    updateBluetoothRecord(deletedRecord, 0, 1)
                } else {
                    // Keeps the record's current status, with null treated as 0, and only sets
                    // del=1.
                    updateBluetoothRecord(record, record.status ?: 0, 1)
                }
            }
        )
    }

    /**
     * 选择已记忆蓝牙，以 status=1 调用更新接口。
     */
    fun selectBluetoothDevice(device: BluetoothDeviceUi) {
        // There is no local step, so the selection appears only after the server confirms it and
        // the lists are refreshed.
        requestBluetoothChange(
            deviceName = device.name,
            successMessage = "${device.name} 已选择",
            failedMessage = "选择失败，请刷新后重试",
            action = {
                val record = findRecord(device)
                if (record?.id == null || record.del == 1) {
                    // A record without a server id or one already marked deleted cannot be
                    // selected.
                    false
                } else {
                    updateBluetoothRecord(record, 1, 0)
                }
            }
        )
    }

    /**
     * The result event carries the old device name even when the rename succeeds.
     */
    fun editBluetoothDevice(device: BluetoothDeviceUi, name: String) {
        // The action refreshes first so findRecord sees server ids. It gives up if that refresh
        // timed out, the record has no id or the new name is blank.
        requestBluetoothChange(
            deviceName = device.name,
            successMessage = "蓝牙名称已保存",
            failedMessage = "保存失败，请刷新列表后重试",
            action = {
                val refreshed = refreshBluetoothListInternal()
                val record = findRecord(device)
                if (!refreshed || record?.id == null || name.isBlank()) {
                    false
                } else {
                    // copyRecord normalizes the old name, which is then overwritten by the trimmed
                    // new name; status is kept and del is sent as 0.
                    val updatedRecord = copyRecord(record).apply {
                        this.bluetoothName = name.trim()
                    }
                    updateBluetoothRecord(updatedRecord, record.status ?: 0, 0)
                }
            }
        )
    }

    /**
     * “我的蓝牙”：已记忆的蓝牙记录与系统配对信息按名称合并后排序展示。
     */
    private fun buildMyBluetoothDevices(): List<BluetoothDeviceUi> {
        // Each active record is matched to a paired system device by normalized name; associateBy
        // keeps the last device for a repeated name.
        val remembered = activeBluetoothRecords()
        val pairedByName = pairedBluetoothDevices.associateBy { it.name.normalizeName() }
        return remembered
            .map { record ->
                val normalizedName = record.bluetoothName.normalizeName()
                val systemDevice = pairedByName[normalizedName]
                // canBind is true only when the system currently has a device of that name paired;
                // address and connected come from that device.
                BluetoothDeviceUi(
                    id = record.id,
                    name = normalizedName,
                    address = systemDevice?.address,
                    status = if (record.status == 1) "已选择" else "",
                    tips = "",
                    remembered = true,
                    connected = systemDevice?.connected == true,
                    selected = record.status == 1,
                    canBind = systemDevice != null,
                    canEdit = false,
                    canDelete = true,
                    isOtherDevice = false
                )
            }
            .sortedWith(
                compareByDescending<BluetoothDeviceUi> { it.selected }
                    .thenBy { it.name.normalizeName() }
            )
    }

    /** “其他蓝牙”展示系统已配对及扫描到的蓝牙，并标记是否已记忆。 */
    private fun buildOtherBluetoothDevices(): List<BluetoothDeviceUi> {
        // Names of active records, used only to flag which system devices are already remembered.
        val rememberedNames = activeBluetoothRecords()
            .map { it.bluetoothName.normalizeName() }
            .toSet()

        // Paired devices come before scanned ones, so when both hold the same key, distinctBy
        // keeps the paired entry. Connected devices then sort first, then by name.
        return (pairedBluetoothDevices + scannedBluetoothDevices)
            .distinctBy { it.address ?: it.name.trim() }
            .sortedWith(
                compareByDescending<BluetoothDeviceUi> { it.connected }
                    .thenBy { it.name.normalizeName() }
            )
            .map { device ->
                val isRemembered = rememberedNames.contains(device.name.normalizeName())
                device.copy(
                    status = if (device.connected) "已连接" else "未连接",
                    tips = "",
                    remembered = isRemembered,
                    selected = false,
                    canBind = true,
                    canEdit = false,
                    canDelete = true,
                    isOtherDevice = false
                )
            }
    }

    /**
     * A match by id wins. Otherwise the name fallback returns the first record with that
     * normalized name, deleted or not.
     */
    private fun findRecord(device: BluetoothDeviceUi): DriverBluetooth? {
        val id = device.id
        if (id != null) {
            bluetoothRecords.firstOrNull { it.id == id }?.let { return it }
        }
        return findRecordByName(device.name)
    }

    /**
     * A null name normalizes to an empty string, which matches a record whose name is null or
     * blank.
     */
    private fun findRecordByName(name: String?): DriverBluetooth? {
        val normalizedName = name.normalizeName()
        return bluetoothRecords.firstOrNull { it.bluetoothName.normalizeName() == normalizedName }
    }

    /**
     * 刷新已记忆蓝牙列表，超时返回 false。
     */
    internal suspend fun refreshBluetoothListInternal(): Boolean {
        // The cached records are shown right away, and the server result replaces them when it
        // arrives. A null result, which a timeout after 30 seconds gives, returns false and leaves
        // the cached view in place.
        bluetoothRecords = BluetoothCacheRepository.cached()
        emitBluetoothUi()
        val records = withTimeoutOrNull(30_000L) {
            BluetoothCacheRepository.fetchFromServer()
        } ?: return false
        bluetoothRecords = records
        emitBluetoothUi()
        return true
    }

    /**
     * Rebuilds both lists from the current records and system lists; the other list depends on the
     * records for its remembered flag.
     */
    internal suspend fun emitBluetoothUi() {
        _myBluetoothDevices.emit(buildMyBluetoothDevices())
        _otherBluetoothDevices.emit(buildOtherBluetoothDevices())
    }

    /** 未删除且名称非空的蓝牙记录。 */
    private fun activeBluetoothRecords(): List<DriverBluetooth> {
        // A null del counts as active, just as 0 does.
        return bluetoothRecords.filter { it.del != 1 && !it.bluetoothName.isNullOrBlank() }
    }

    /**
     * Every non-200 code qualifies for the toast, because ignoredCodes is empty. A message
     * containing 接口 is not shown. The toast is posted through the app handler because this may run
     * off the main thread.
     */
    private suspend fun addBluetoothRecord(name: String, status: Int): Boolean {
        val ignoredCodes = emptySet<Int>()
        val response: ZMResponse<Boolean> = try {
            val result = drivingApi.addBluetooth(requestBody(buildAddBluetoothParams(name, status)))
            Log.d("zmResponse", "TypeToken = ${result.code}")
            if (result.code != 200 && !ignoredCodes.contains(result.code) &&
                !TextUtils.isEmpty(result.msg) && !result.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    Toast.makeText(CoreApp.CONTEXT, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            // Every caught failure becomes a ZMResponse with ERROR_CODE and null data, so the same
            // success check below decides the outcome.
            ZMResponse(message, ERROR_CODE, null, null, null)
        }
        // 接口成功且 data 不为 false 才视为成功
        return response.success && response.data != false
    }

    /**
     * Returns false without any request when the record has no server id. The status and del sent
     * are the arguments, not the record's own fields.
     */
    private suspend fun updateBluetoothRecord(record: DriverBluetooth, status: Int, del: Int): Boolean {
        val id = record.id ?: return false
        val ignoredCodes = emptySet<Int>()
        val response: ZMResponse<Boolean> = try {
            val result = drivingApi.updateBluetooth(
                requestBody(buildUpdateBluetoothParams(id, record.bluetoothName ?: "", status, del))
            )
            Log.d("zmResponse", "TypeToken = ${result.code}")
            if (result.code != 200 && !ignoredCodes.contains(result.code) &&
                !TextUtils.isEmpty(result.msg) && !result.msg.contains("接口")
            ) {
                CoreApp.CONTEXT.sHandler.post {
                    Toast.makeText(CoreApp.CONTEXT, result.msg, Toast.LENGTH_SHORT).show()
                }
            }
            result
        } catch (e: Throwable) {
            e.printStackTrace()
            Log.d("zmResponse", "error = $e")
            val message = when (e) {
                is HttpException, is ConnectException -> "网络连接失败，请稍后尝试"
                is SocketTimeoutException -> "网络连接超时"
                is JsonParseException -> "数据解析异常"
                is CancellationException -> ""
                else -> e.message ?: "No Message Error"
            }
            ZMResponse(message, ERROR_CODE, null, null, null)
        }
        // 接口成功且 data 不为 false 才视为成功
        return response.success && response.data != false
    }

    /**
     * Builds a new instance, so the cached object is left unchanged. The name is normalized, and
     * status and del default to the record's own values.
     */
    private fun copyRecord(
        record: DriverBluetooth,
        status: Int? = record.status,
        del: Int? = record.del
    ): DriverBluetooth {
        return DriverBluetooth().apply {
            id = record.id
            bluetoothName = record.bluetoothName.normalizeName()
            this.status = status
            this.del = del
        }
    }

    private fun markDeviceDeletedLocally(name: String) {
        // Starts from the repository cache, not bluetoothRecords. Every record whose normalized
        // name matches gets del=1, and all the others are copied unchanged.
        bluetoothRecords = BluetoothCacheRepository.cached().map {
            if (it.bluetoothName.normalizeName() == name.normalizeName()) {
                copyRecord(it, del = 1)
            } else {
                copyRecord(it)
            }
        }
        syncRememberedBluetoothNames()
    }

    /**
     * Writes the records back so later cached() reads, including the refresh after the server
     * call, still see the deletion.
     */
    private fun syncRememberedBluetoothNames() {
        BluetoothCacheRepository.store(bluetoothRecords)
    }

    /**
     * Null becomes "" and whitespace is trimmed, so " Car" and "Car" compare equal, while "car"
     * and "Car" do not.
     */
    internal fun String?.normalizeName(): String = this?.trim() ?: ""
}
