/*
 * Runs the car Bluetooth recording screen, which shows articles, the phone's bonded devices as
 * remembered devices, and devices found during discovery, and lets the user pair, remember,
 * select, remove or open a device. Data flows one way. Bluetooth broadcasts and adapter queries
 * fill scannedDevices and connectedAddresses, these are pushed into the view model, and its flows,
 * collected while the screen is STARTED, drive renderMyDevices and renderDeviceList. Flags such as
 * pairing, scanEnabled and discovering are shared by the broadcast handlers and feed
 * updateOtherDevicesUi, which picks the button and tip text from them. The receiver is registered
 * in initView, and onDestroy unregisters it and removes the four posted Runnables.
 */
package com.solrino.coach.activities

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothA2dp
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDrivingBehaviorDetectBinding
import app.dallatra.com.databinding.ItemDrivingBluetoothDeviceBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.OnPermissionCallback
import cn.evvitra.ad.inland.util.PermissionChecker
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.DialogClickListener
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.App
import com.solrino.coach.adapters.ArticleAdapter
import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.BluetoothBindResult
import com.solrino.coach.viewmodel.BluetoothDeviceUi
import com.solrino.coach.viewmodel.DrivingBehaviorDetectViewModel
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.bean.Article
import com.gyf.cactus.core.manager.MainManager
import com.velviren.core.base.BaseActivity
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * 车载蓝牙记录模式。
 *
 * 页面展示蓝牙相关文章、已记忆设备和手机附近扫描到的蓝牙设备。已记忆设备来自系统蓝牙
 * 已绑定列表。
 */
class DrivingBehaviorDetectActivity :
    BaseActivity<ActivityDrivingBehaviorDetectBinding>(ActivityDrivingBehaviorDetectBinding::inflate) {
    /**
     * All delays are in milliseconds. 250 ms debounces list updates during discovery, 800 ms is
     * the wait before a rescan, 300 ms delays the first refresh after initView, and 15 s bounds a
     * connect attempt. At most 20 distinct scanned devices are tracked.
     */
    companion object {
        private const val SCAN_REFRESH_DELAY_MS = 250L
        private const val RESCAN_DELAY_MS = 800L
        private const val MAX_SCANNED_DEVICES = 20
        private const val INIT_DELAY_MS = 300L
        private const val CONNECT_TIMEOUT_MS = 15_000L
    }

    val viewModel: DrivingBehaviorDetectViewModel by viewModels()
    val articleAdapter = ArticleAdapter()
    /**
     * Keeps registration and unregistration paired, because calling unregisterReceiver on a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var receiverRegistered = false
    /**
     * True from a successful startDiscovery until ACTION_DISCOVERY_FINISHED or a failure. onResume
     * passes it to updateOtherDevicesUi to restore the spinner.
     */
    private var discovering = false
    /**
     * When true, a finished or failed discovery and the end of a pairing attempt lead to another
     * scan. It is cleared on destroy, on permission denial and when the adapter turns off.
     */
    private var scanEnabled = false
    /**
     * Set while a bond is being created. startScan refuses to start discovery while it holds, and
     * the refresh button shows the pairing text.
     */
    private var pairing = false
    /**
     * The device pairDevice targets. onBondStateChanged reacts only to bond changes for this
     * address and clears it once bonding succeeds or fails.
     */
    private var pendingPairDevice: BluetoothDeviceUi? = null
    /**
     * Device of the current connectDevice attempt. It blocks a second attempt for the same address
     * and is the device onConnectTimeout reports.
     */
    private var connectingDevice: BluetoothDeviceUi? = null
    private var removingDevice: BluetoothDeviceUi? = null
    /**
     * Lets onResume skip its refresh on the first resume, because initView already posts the
     * initial refresh.
     */
    private var hasResumedOnce = false
    /**
     * Set when ACTION_DISCOVERY_FINISHED arrives, and reset when the adapter turns off or a scan
     * starts with clearDevices.
     */
    private var discoveryFinished = false
    /**
     * Holds the last row key drawn for each list. renderDeviceList returns early when a new key
     * equals the stored one, so setting a field to null forces the next render to rebuild.
     */
    private var lastMyDevicesSignature: String? = null
    private var lastOtherDevicesSignature: String? = null  // 初始化为 null，强制重建
    /**
     * Fetched lazily on first use. It is null on hardware without Bluetooth, and every use checks
     * for that.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }
    /**
     * Scanned devices in first-seen order, keyed by address, or by name when the address is null.
     * Finding a device again replaces its entry without moving it.
     */
    private val scannedDevices = LinkedHashMap<String, BluetoothDeviceUi>()
    /**
     * Addresses reported connected by ACL or profile broadcasts. isDeviceRemembered treats
     * membership here as connected.
     */
    private val connectedAddresses = LinkedHashSet<String>()

    /**
     * The Runnables are kept as fields so the same instance can be removed before it is posted
     * again and removed in onDestroy.
     */
    private val initRunnable = Runnable { onInitialRefresh() }
    private val refreshOtherDevicesRunnable = Runnable { refreshOtherDevices() }
    private val scanRetryRunnable = Runnable { retryScanIfEnabled() }
    private val connectTimeoutRunnable = Runnable { onConnectTimeout() }

    /**
     * One receiver handles every action added in registerBluetoothReceiver. A null intent is
     * ignored, and any other action matches no branch.
     */
    private val bluetoothDiscoveryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                BluetoothDevice.ACTION_FOUND -> onDeviceFound(intent)
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> onBondStateChanged(intent)
                BluetoothDevice.ACTION_ACL_CONNECTED -> onAclConnected(intent)
                BluetoothDevice.ACTION_ACL_DISCONNECTED -> onAclDisconnected(intent)
                // A2DP and headset connection changes share one handler, which reads EXTRA_STATE
                // from either.
                BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED,
                BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED -> onProfileConnectionStateChanged(intent)
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> onDiscoveryFinished()
                BluetoothAdapter.ACTION_STATE_CHANGED -> onAdapterStateChanged(intent)
            }
        }
    }

    /**
     * The fetches are started first, then four collectors. repeatOnLifecycle(STARTED) cancels each
     * collection when the screen stops and restarts it on start, so no rendering happens while the
     * screen is in the background.
     */
    override fun initData() {
        viewModel.fetchMyBluetoothDevices()
        viewModel.fetchArticles()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.myBluetoothDevices.collect { renderMyDevices(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.otherBluetoothDevices.collect {
                    renderDeviceList(mViewBinding.llOtherBluetoothDevices, it, remembered = false)
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.articles.collect { articleAdapter.setList(it) }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission ends any pending pair, connect or remove state through
                // handleBindResult.
                viewModel.bindBluetoothStatus.flow.collect { handleBindResult(it) }
            }
        }
    }

    override fun initListeners() {
        // Only child-view clicks open an article. getOrNull ignores a position outside the current
        // data.
        articleAdapter.setOnItemChildClickListener { _, _, position ->
            articleAdapter.data.getOrNull(position)?.let(::openArticle)
        }
        mViewBinding.tvLearnMore.setOnClickListener { toast("说明页待接入") }
        // With Bluetooth on, the refresh shows a toast. Otherwise the system Bluetooth settings
        // open.
        mViewBinding.tvRefreshOtherDevices.setOnClickListener {
            if (isBluetoothEnabled()) {
                refreshBluetoothDevices(true)
            } else {
                openBluetoothSettings()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getBaseRoot().setBackgroundColor(ContextCompat.getColor(this, R.color.bluetooth_header_bg))

        mViewBinding.rvBluetoothArticles.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvBluetoothArticles.adapter = articleAdapter
        mViewBinding.rvBluetoothArticles.itemAnimator = null

        // The section and both lists are drawn empty first, so the screen is consistent before any
        // data or permission result arrives.
        updateMySectionVisibility()
        renderMyDevices(emptyList())
        updateOtherDevicesUi(scanning = false, emptyHint = true)

        // The receiver is registered before the delayed initial refresh, so broadcasts caused by
        // that refresh reach the handlers.
        registerBluetoothReceiver()
        mViewBinding.root.postDelayed(initRunnable, INIT_DELAY_MS)
    }

    override fun onResume() {
        super.onResume()
        updateMySectionVisibility()
        if (!hasResumedOnce) {
            hasResumedOnce = true
        } else {
            // 再次回到页面时刷新蓝牙数据
            refreshMyDevices()
            // The local bonded list and the view model's remembered-device fetch both run again,
            // and the spinner is restored from discovering.
            viewModel.fetchMyBluetoothDevices()
            updateOtherDevicesUi(scanning = discovering, emptyHint = false)
        }
    }

    override fun onDestroy() {
        // State is reset and callbacks removed before unregistering, so a late Runnable cannot
        // start a scan or show a toast for a destroyed screen.
        scanEnabled = false
        pairing = false
        pendingPairDevice = null
        connectingDevice = null
        removingDevice = null
        removeCallbacks(scanRetryRunnable)
        removeCallbacks(connectTimeoutRunnable)
        mViewBinding.root.removeCallbacks(initRunnable)
        mViewBinding.root.removeCallbacks(refreshOtherDevicesRunnable)
        // Otherwise an ongoing discovery would continue after the screen is gone.
        bluetoothAdapter?.let { adapter ->
            if (adapter.isDiscovering) {
                adapter.cancelDiscovery()
            }
        }
        unregisterBluetoothReceiver()
        super.onDestroy()
    }

    override fun getTitleTitle(): String = "蓝牙记录模式"

    override fun statusBarColor(): Int = R.color.bluetooth_header_bg

    private fun registerBluetoothReceiver() {
        if (receiverRegistered) return

        val filter = IntentFilter().apply {
            addAction(BluetoothDevice.ACTION_FOUND)
            addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
            addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        }
        registerReceiver(bluetoothDiscoveryReceiver, filter)
        receiverRegistered = true
    }

    private fun unregisterBluetoothReceiver() {
        if (!receiverRegistered) return
        unregisterReceiver(bluetoothDiscoveryReceiver)
        receiverRegistered = false
    }

    private fun updateMySectionVisibility() {
        // The remembered section shows only when DrivingPrefs.bluetoothSwitch is exactly 1, and
        // any other value hides it. The value is read again on each call from renderMyDevices and
        // onResume.
        mViewBinding.layoutMyBluetoothSection.visibility = if (DrivingPrefs.bluetoothSwitch == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Updates the count label, empty hint and list together. With no devices, the signature is
     * cleared so the next non-empty list is drawn even if it equals the previous one.
     */
    fun renderMyDevices(devices: List<BluetoothDeviceUi>) {
        updateMySectionVisibility()
        mViewBinding.tvRememberedBluetoothCount.text = "已记忆设备${devices.size}个"
        mViewBinding.tvNoBluetoothDevices.isVisible = devices.isEmpty()
        mViewBinding.llBluetoothDevices.isVisible = devices.isNotEmpty()
        if (devices.isNotEmpty()) {
            renderDeviceList(mViewBinding.llBluetoothDevices, devices, remembered = true)
        } else {
            lastMyDevicesSignature = null
            mViewBinding.llBluetoothDevices.removeAllViews()
        }
    }

    private fun refreshOtherDevices() {
        // Sends the view model a copied list of the scanned values in insertion order. The map
        // itself stays owned by this activity.
        viewModel.refreshOtherBluetoothDevices(scannedDevices.values.toList())
    }

    private fun onInitialRefresh() {
        // The delayed init can fire after the user has left, so a finishing or destroyed activity
        // skips it.
        if (!isFinishing && !isDestroyed) {
            refreshBluetoothDevices()
        }
    }

    private fun retryScanIfEnabled() {
        if (scanEnabled) {
            startScan(showToast = false, clearDevices = false)
        }
    }

    /**
     * Any bind result ends every pending operation. Pairing, connect and remove state are cleared,
     * the connect timeout is removed and dismissPD is called before the message is shown, and the
     * bonded list is then read again unless the activity is destroyed.
     */
    fun handleBindResult(result: BluetoothBindResult) {
        pairing = false
        pendingPairDevice = null
        connectingDevice = null
        removingDevice = null
        removeCallbacks(connectTimeoutRunnable)
        dismissPD()
        toast(result.message)
        if (!isDestroyed) {
            refreshMyDevices()
        }
    }

    @SuppressLint("MissingPermission")
    private fun refreshMyDevices() {
        // Without permission or an adapter, the view model receives an empty list, so the
        // remembered section shows its empty state instead of old rows.
        if (!hasBluetoothPermissions()) {
            viewModel.refreshMyBluetoothDevices(emptyList())
            return
        }
        val adapter = bluetoothAdapter
        if (adapter == null) {
            viewModel.refreshMyBluetoothDevices(emptyList())
            return
        }

        // Any exception from bondedDevices, or a null set, gives an empty list.
        val list = runCatching { adapter.bondedDevices ?: emptySet() }
            .getOrDefault(emptySet())
            .mapNotNull { device ->
                val deviceName = runCatching { device.name?.trim().orEmpty() }.getOrDefault("")
                device.toRememberedDeviceUi(isDeviceRemembered(device.address, deviceName))
            }

        viewModel.refreshMyBluetoothDevices(list)
    }

    /**
     * Missing permission starts a request whose grant callback calls this method again. A missing
     * or disabled adapter resets discovering and shows the off state. On success the method only
     * reloads bonded devices and redraws the idle state; it does not start discovery.
     */
    private fun refreshBluetoothDevices(showToast: Boolean = false) {
        if (!hasBluetoothPermissions()) {
            requestBluetoothPermissions()
            return
        }
        // showToast is forwarded, so a silent refresh shows no toast for a missing or disabled
        // adapter.
        if (!checkBluetoothEnabled(showToast)) {
            discovering = false
            updateOtherDevicesUi(scanning = false, emptyHint = true)
            return
        }
        if (!hasBluetoothPermissions()) {
            requestBluetoothPermissions()
            return
        }
        discovering = false
        refreshMyDevices()
        updateOtherDevicesUi(scanning = false, emptyHint = false)
        if (showToast) {
            toast("已刷新手机蓝牙设备")
        }
    }

    @SuppressLint("MissingPermission")
    private fun onDeviceFound(intent: Intent) {
        // A broadcast without a device extra is ignored.
        val device = getDeviceFromIntent(intent) ?: return
        addScannedDevice(device)
    }

    @SuppressLint("MissingPermission")
    private fun addScannedDevice(device: BluetoothDevice) {
        // Devices without a readable name are dropped, so nameless results never appear in the
        // list.
        val deviceName = runCatching { device.name?.trim().orEmpty() }.getOrDefault("")
        if (deviceName.isEmpty()) return

        // The address is the map key; if the address is null, the trimmed name is used as the key.
        val address = device.address ?: deviceName
        // A device already tracked is always updated, but a new one is added only while fewer than
        // 20 are tracked. With 20 entries, an unseen address is skipped and a known one is
        // refreshed.
        val shouldTrack = address in scannedDevices || scannedDevices.size < MAX_SCANNED_DEVICES
        if (!shouldTrack) return

        scannedDevices[address] = device.toScannedDeviceUi()
        // Removing the Runnable before posting it debounces bursts. Ten ACTION_FOUND broadcasts
        // within 250 ms give one view-model update, 250 ms after the last one.
        mViewBinding.root.removeCallbacks(refreshOtherDevicesRunnable)
        mViewBinding.root.postDelayed(refreshOtherDevicesRunnable, SCAN_REFRESH_DELAY_MS)
    }

    /**
     * Flushes any pending debounced update at once, then shows the idle state. When scanEnabled is
     * set and no pairing runs, a new scan is queued 800 ms later, so discovery repeats.
     */
    private fun onDiscoveryFinished() {
        discovering = false
        discoveryFinished = true
        mViewBinding.root.removeCallbacks(refreshOtherDevicesRunnable)
        refreshOtherDevices()
        if (scanEnabled && !pairing) {
            updateOtherDevicesUi(scanning = false, emptyHint = scannedDevices.isEmpty())
            postDelayed(scanRetryRunnable, RESCAN_DELAY_MS)
        } else {
            updateOtherDevicesUi(scanning = false, emptyHint = scannedDevices.isEmpty())
        }
    }

    private fun onAdapterStateChanged(intent: Intent) {
        // ERROR is the default, so a missing extra matches no branch. STATE_TURNING_ON is also
        // ignored.
        val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
        when (state) {
            BluetoothAdapter.STATE_ON -> {
                // On STATE_ON the bonded list is reloaded and the idle state redrawn, with no
                // toast.
                refreshMyDevices()
                refreshBluetoothDevices(false)
            }

            BluetoothAdapter.STATE_OFF,
            BluetoothAdapter.STATE_TURNING_OFF -> {
                scanEnabled = false
                discovering = false
                discoveryFinished = false
                removeCallbacks(scanRetryRunnable)
                mViewBinding.root.removeCallbacks(refreshOtherDevicesRunnable)
                scannedDevices.clear()
                lastOtherDevicesSignature = null
                viewModel.refreshMyBluetoothDevices(emptyList())
                viewModel.refreshOtherBluetoothDevices(emptyList())
                updateOtherDevicesUi(scanning = false, emptyHint = true)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun onBondStateChanged(intent: Intent) {
        val device = getDeviceFromIntent(intent) ?: return
        // A missing bond-state extra falls back to the device's current bondState, and a missing
        // previous state falls back to BOND_NONE.
        val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, device.bondState)
        val previousBondState = intent.getIntExtra(
            BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE,
            BluetoothDevice.BOND_NONE
        )
        // Bonded or bonding devices are added to or updated in the scanned list. A device that
        // dropped to BOND_NONE is updated only if it is already listed, so an unbond does not add
        // new entries.
        if (bondState != BluetoothDevice.BOND_NONE || isScannedDevice(device)) {
            addScannedDevice(device)
        }
        // Losing the bond also drops the connected mark for that address.
        if (bondState == BluetoothDevice.BOND_NONE) {
            device.address?.let(connectedAddresses::remove)
        }
        refreshMyDevices()
        // A change from bonded to none is handled as a removal. It finishes that flow and skips
        // the pairing logic below, even for the pending device.
        if (previousBondState == BluetoothDevice.BOND_BONDED && bondState == BluetoothDevice.BOND_NONE) {
            onDeviceRemoved(device)
            return
        }

        // The rest of this method applies only to the device pairDevice targeted.
        val targetDevice = pendingPairDevice ?: return
        val sameAddress = targetDevice.address == device.address
        if (!sameAddress) return

        // BONDING keeps the pairing state. BONDED or NONE ends it with a success or failure toast
        // and, when scanEnabled is set, restarts discovery without clearing the list.
        when (bondState) {
            BluetoothDevice.BOND_BONDING -> {
                pairing = true
                showPD("蓝牙配对中...")
                updateOtherDevicesUi(scanning = true, emptyHint = scannedDevices.isEmpty())
            }

            BluetoothDevice.BOND_BONDED -> {
                pairing = false
                pendingPairDevice = null
                dismissPD()
                toast("${targetDevice.name} 已配对，请在手机蓝牙设置中连接后记忆")
                if (scanEnabled && !isDestroyed) {
                    startScan(showToast = false, clearDevices = false)
                }
            }

            BluetoothDevice.BOND_NONE -> {
                pairing = false
                pendingPairDevice = null
                dismissPD()
                toast("${targetDevice.name} 蓝牙配对失败")
                if (scanEnabled && !isDestroyed) {
                    startScan(showToast = false, clearDevices = false)
                }
            }
        }
    }

    private fun onAclConnected(intent: Intent) {
        val device = getDeviceFromIntent(intent) ?: return
        markDeviceConnected(device)
    }

    private fun onAclDisconnected(intent: Intent) {
        val device = getDeviceFromIntent(intent) ?: return
        markDeviceDisconnected(device)
    }

    private fun onProfileConnectionStateChanged(intent: Intent) {
        val device = getDeviceFromIntent(intent) ?: return
        // A missing EXTRA_STATE counts as disconnected. STATE_CONNECTING calls showPD only for the
        // device in connectDevice, and STATE_DISCONNECTING is ignored.
        val state = intent.getIntExtra(
            BluetoothProfile.EXTRA_STATE,
            BluetoothProfile.STATE_DISCONNECTED
        )
        when (state) {
            BluetoothProfile.STATE_CONNECTED -> markDeviceConnected(device)
            BluetoothProfile.STATE_CONNECTING -> {
                if (connectingDevice?.address == device.address) {
                    showPD("正在连接蓝牙...")
                }
            }
            BluetoothProfile.STATE_DISCONNECTED -> markDeviceDisconnected(device)
        }
    }

    /**
     * Both mark functions skip a null address but still reload the bonded list, so every
     * remembered row's connected flag is computed again.
     */
    private fun markDeviceConnected(device: BluetoothDevice) {
        device.address?.let(connectedAddresses::add)
        refreshMyDevices()
    }

    private fun markDeviceDisconnected(device: BluetoothDevice) {
        device.address?.let(connectedAddresses::remove)
        refreshMyDevices()
    }

    @Suppress("DEPRECATION")
    private fun getDeviceFromIntent(intent: Intent): BluetoothDevice? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
        } else {
            intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        }
    }

    @SuppressLint("MissingPermission")
    private fun pairDevice(device: BluetoothDeviceUi) {
        val address = device.address
        val adapter = bluetoothAdapter
        if (address.isNullOrEmpty() || adapter == null) {
            toast("蓝牙设备信息不完整，暂时无法绑定")
            return
        }

        // getRemoteDevice throws for a malformed address; that is caught and reported as not
        // found.
        val remoteDevice = runCatching { adapter.getRemoteDevice(address) }.getOrNull()
        if (remoteDevice == null) {
            toast("未找到当前蓝牙设备，请重新搜索")
            return
        }

        pendingPairDevice = device
        when (remoteDevice.bondState) {
            // If a bond is already in progress, only the pairing UI state is resumed, and the
            // device is added so it appears in the list.
            BluetoothDevice.BOND_BONDING -> {
                pairing = true
                showPD("蓝牙配对中...")
                updateOtherDevicesUi(scanning = true, emptyHint = scannedDevices.isEmpty())
                addScannedDevice(remoteDevice)
            }

            BluetoothDevice.BOND_BONDED -> {
                refreshMyDevices()
                toast("${device.name} 已配对，请在手机蓝牙设置中连接后记忆")
            }

            else -> {
                pairing = true
                showPD("正在发起蓝牙配对...")
                // Discovery is cancelled before createBond, and pairing = true keeps startScan
                // from restarting it until the bond attempt ends.
                if (adapter.isDiscovering) {
                    adapter.cancelDiscovery()
                }
                updateOtherDevicesUi(scanning = true, emptyHint = scannedDevices.isEmpty())
                // A thrown exception counts as not started. On failure the pairing state is
                // undone, and scanning resumes if scanEnabled is set.
                val started = runCatching { remoteDevice.createBond() }.getOrDefault(false)
                if (!started) {
                    pairing = false
                    pendingPairDevice = null
                    dismissPD()
                    toast("蓝牙配对发起失败，请稍后重试")
                    if (scanEnabled && !isDestroyed) {
                        startScan(showToast = false, clearDevices = false)
                    }
                } else {
                    addScannedDevice(remoteDevice)
                }
            }
        }
    }

    /**
     * Confirming calls showPD and asks the view model to bind. The outcome comes back through
     * bindBluetoothStatus into handleBindResult.
     */
    private fun showRememberDialog(device: BluetoothDeviceUi) {
        CommonDialogFragment.newInstance(
            title = "是否添加到已记忆蓝牙列表",
            confirmText = "添加",
            listener = object : DialogClickListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    showPD("正在添加...")
                    viewModel.bindBluetoothDevice(device)
                }
            },
        ).showSelf(supportFragmentManager, "RememberBluetoothDeviceDialog")
    }

    private fun openDeviceDetail(device: BluetoothDeviceUi) {
        // A missing server id is sent as -1L, so deviceId is always a Long extra.
        startActivityWithExtras(
            BluetoothDeviceDetailActivity::class.java,
            "deviceId" to (device.id ?: -1L),
            "deviceName" to device.name,
            "deviceAddress" to device.address,
            "deviceConnected" to device.connected,
        )
    }

    private fun openArticle(article: Article) {
        // An article without a link is passed through MainManager.artcle and opened in
        // ArticleActivity. An article with a link opens in WebViewActivity.
        val h5Link = article.h5Link
        if (h5Link.isNullOrBlank()) {
            MainManager.artcle = article
            startActivityWithExtras(ArticleActivity::class.java, "title" to article.mainTitle)
        } else {
            // The token is appended as an encoded query parameter to a page on the app's own hosts
            // only, and any existing query is kept.
            val url = if (!ApiClientManager.isOwnHost(h5Link)) h5Link else Uri.parse(h5Link).buildUpon()
                .appendQueryParameter("token", DrivingPrefs.token)
                .build()
                .toString()
            // The share payload carries the token, the article id, the device id and
            // "brand-model", and is sent as JSON in the param extra.
            val share = ActivityShare().apply {
                token = DrivingPrefs.token
                id = article.id
                deviceId = DeviceInfo2.getDeviceId(App.instance())
                brand = "${Build.BRAND}-${Build.MODEL}"
            }
            startActivityWithExtras(
                WebViewActivity::class.java,
                "url" to url,
                "title" to article.mainTitle,
                "showWebTitle" to false,
                "param" to JsonSerializer.buildJsonStr(share),
            )
        }
    }

    /** 按值的类型逐个写入 Intent extra 后启动目标页面 */
    private fun startActivityWithExtras(target: Class<*>, vararg params: Pair<String, Any?>) {
        val intent = Intent(this, target)
        for ((key, value) in params) {
            // Branch order picks the putExtra overload. String is matched before CharSequence, and
            // arrays and ArrayList before the general Serializable branch. A null value, or a type
            // that matches no branch, adds no extra.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Byte -> intent.putExtra(key, value)
                is Char -> intent.putExtra(key, value)
                is Short -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is CharSequence -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Serializable)
                is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                is Serializable -> intent.putExtra(key, value)
                is BooleanArray -> intent.putExtra(key, value)
                is ByteArray -> intent.putExtra(key, value)
                is ShortArray -> intent.putExtra(key, value)
                is CharArray -> intent.putExtra(key, value)
                is IntArray -> intent.putExtra(key, value)
                is LongArray -> intent.putExtra(key, value)
                is FloatArray -> intent.putExtra(key, value)
                is DoubleArray -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Intent -> intent.putExtra(key, value as Parcelable)
            }
        }
        startActivity(intent)
    }

    /**
     * showPD runs before the view-model call. removingDevice is cleared later by handleBindResult
     * or onDeviceRemoved.
     */
    private fun deleteRememberedDevice(device: BluetoothDeviceUi) {
        removingDevice = device
        showPD("正在移除已记忆车载蓝牙...")
        viewModel.deleteBluetoothDevice(device)
    }

    private fun showDeleteDialog(device: BluetoothDeviceUi) {
        CommonDialogFragment.newInstance(
            title = "确定将 ${device.name} 从已记忆车载蓝牙中移除吗？",
            confirmText = "移除",
            listener = object : DialogClickListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    deleteRememberedDevice(device)
                }
            },
        ).showSelf(supportFragmentManager, "DeleteBluetoothDialog")
    }

    /**
     * Without an adapter, it stops with a toast. While pairing, it leaves discovery off but keeps
     * the busy look. Otherwise it drops a queued retry, optionally empties the list, restarts any
     * running discovery, and lets the result of startDiscovery decide between scanning and either
     * an 800 ms retry (when scanEnabled) or a failure toast.
     */
    private fun startScan(showToast: Boolean, clearDevices: Boolean) {
        val adapter = bluetoothAdapter
        if (adapter == null) {
            toast("当前设备不支持蓝牙")
            discovering = false
            updateOtherDevicesUi(scanning = false, emptyHint = scannedDevices.isEmpty())
            return
        }

        if (pairing) {
            discovering = false
            updateOtherDevicesUi(scanning = true, emptyHint = scannedDevices.isEmpty())
            return
        }

        removeCallbacks(scanRetryRunnable)
        if (clearDevices) {
            discoveryFinished = false
            scannedDevices.clear()
            viewModel.refreshOtherBluetoothDevices(emptyList())
        }
        // A running discovery is cancelled so the new one starts from the beginning.
        if (adapter.isDiscovering) {
            adapter.cancelDiscovery()
        }

        // discovering is set before startDiscovery so the spinner shows at once, and it is reset
        // if the call returns false.
        discovering = true
        updateOtherDevicesUi(scanning = true)
        val started = adapter.startDiscovery()
        if (!started) {
            discovering = false
            updateOtherDevicesUi(scanning = false, emptyHint = scannedDevices.isEmpty())
            if (scanEnabled) {
                postDelayed(scanRetryRunnable, RESCAN_DELAY_MS)
            } else {
                toast("蓝牙搜索启动失败，请稍后重试")
            }
            return
        }

        if (showToast) {
            toast("正在重新读取手机蓝牙设备")
        }
    }

    /**
     * Conditions are checked in priority order: no adapter, Bluetooth off, no permission, pairing,
     * scanning, then the empty and scanEnabled hints. With Bluetooth off and scanning = true, the
     * button says to turn Bluetooth on and the spinner stays hidden, because that needs scanning,
     * Bluetooth on and permission all true.
     */
    fun updateOtherDevicesUi(scanning: Boolean, emptyHint: Boolean = false) {
        val adapterExists = bluetoothAdapter != null
        val bluetoothOn = isBluetoothEnabled()
        val hasPermission = hasBluetoothPermissions()

        mViewBinding.pbOtherDevices.isVisible = scanning && bluetoothOn && hasPermission
        mViewBinding.tvRefreshOtherDevices.text = when {
            !adapterExists -> "不可用"
            !bluetoothOn -> "开启蓝牙"
            !hasPermission -> "授权后读取"
            pairing -> "配对中"
            scanning -> "读取中"
            else -> "刷新设备"
        }
        // The button is disabled only when there is no adapter. With Bluetooth off it stays
        // clickable, so the click handler can open the settings.
        mViewBinding.tvRefreshOtherDevices.isEnabled = adapterExists
        // Without an adapter the button is drawn at half opacity. The next statement shows the
        // tip's parent whenever something blocks the list, the list is empty or a scan runs, and
        // the safe cast skips it if the parent is not a View.
        mViewBinding.tvRefreshOtherDevices.alpha = if (adapterExists) 1f else 0.5f
        (mViewBinding.tvOtherDevicesTip.parent as? View)?.isVisible =
            !adapterExists || !bluetoothOn || !hasPermission || emptyHint || scanning
        mViewBinding.tvOtherDevicesTip.text = when {
            !adapterExists -> "当前设备不支持蓝牙"
            !bluetoothOn -> "蓝牙未开启，请先开启蓝牙开关"
            !hasPermission -> "请授予蓝牙权限后读取设备"
            pairing -> "正在与设备配对，配对完成后可在手机蓝牙设置中查看。"
            scanning -> "正在读取手机之前连接过的蓝牙设备..."
            emptyHint -> "暂无可用设备"
            scanEnabled -> "正在读取手机蓝牙设备..."
            else -> "点击设备添加到已记忆蓝牙列表，连接或断开请在手机蓝牙设置中操作。"
        }
    }

    /**
     * On API 31 and later the Bluetooth scan and connect permissions are requested; earlier
     * versions request both location permissions. Only a full grant reloads connections and
     * devices. A denial, partial or not, stops scanning and shows the blocked state, with a toast
     * only for a permanent denial.
     */
    private fun requestBluetoothPermissions() {
        val request = PermissionChecker.with(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            request.permission(Manifest.permission.BLUETOOTH_SCAN)
                .permission(Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            request.permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        request.request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>?, allGranted: Boolean) {
                if (allGranted) {
                    // If drivingManager is null, this call is skipped.
                    MainManager.drivingManager?.refreshBluetoothConnections()
                    refreshMyDevices()
                    refreshBluetoothDevices(showToast = false)
                }
            }

            override fun onDenied(permissions: MutableList<String>?, neverAskAgain: Boolean) {
                scanEnabled = false
                if (neverAskAgain) {
                    toast("请先授权蓝牙或定位权限")
                }
                updateOtherDevicesUi(scanning = false, emptyHint = true)
            }
        })
    }

    /**
     * Both permissions of the version's pair must be granted. The split by version matches
     * requestBluetoothPermissions.
     */
    private fun hasBluetoothPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PermissionChecker.isGranted(this, Manifest.permission.BLUETOOTH_SCAN) &&
                PermissionChecker.isGranted(this, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            PermissionChecker.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionChecker.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    // ==================== 连接与解绑 ====================

    /** 连接已配对的蓝牙设备 */
    @SuppressLint("MissingPermission")
    private fun connectDevice(device: BluetoothDeviceUi) {
        // Checks run in this order: already connected, same address already connecting, adapter
        // on, permission, address, remote device, bond. Each failure shows a toast or requests
        // permission and returns without changing state.
        if (device.connected) {
            toast("${device.name} 已连接")
            return
        }
        // A null or empty address never counts as an attempt already in progress.
        if (!device.address.isNullOrEmpty() && connectingDevice?.address == device.address) {
            toast("${device.name} 正在连接中")
            return
        }
        if (!checkBluetoothEnabled()) return
        if (!hasBluetoothPermissions()) {
            requestBluetoothPermissions()
            return
        }

        val address = device.address
        val adapter = bluetoothAdapter
        if (address.isNullOrEmpty() || adapter == null) {
            toast("蓝牙设备信息不完整，暂时无法连接")
            return
        }
        val remoteDevice = runCatching { adapter.getRemoteDevice(address) }.getOrNull()
        if (remoteDevice == null) {
            toast("未找到当前蓝牙设备")
            return
        }
        if (remoteDevice.bondState != BluetoothDevice.BOND_BONDED) {
            toast("请先完成蓝牙配对")
            return
        }

        // A device that already counts as remembered, through a connected address or the saved
        // name, is only marked connected, and no connection is attempted.
        if (isDeviceRemembered(address, device.name)) {
            markDeviceConnected(remoteDevice)
            return
        }

        // connectingDevice is set and any old timeout removed before the asynchronous proxy calls.
        // The 15 s timeout is posted only when a connect call was accepted, and onConnectTimeout
        // reports it unless handleBindResult cleared the attempt first.
        connectingDevice = device
        removeCallbacks(connectTimeoutRunnable)
        showPD("正在连接蓝牙...")
        connectWithProfileProxies(remoteDevice) { supported ->
            if (supported) {
                postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT_MS)
            } else {
                connectingDevice = null
                dismissPD()
                toast("当前蓝牙暂不支持 App 直接连接，请确认设备已完成配对")
            }
        }
    }

    /**
     * Tries connect, then setActiveDevice, through reflection, looking up the public method first
     * and then the declared one; any stops at the first success. A Boolean result is used as
     * returned, any other return value counts as success, and any exception, including a missing
     * method, counts as failure.
     */
    private fun connectViaProfile(proxy: BluetoothProfile, device: BluetoothDevice): Boolean {
        return listOf("connect", "setActiveDevice").any { methodName ->
            runCatching {
                val connectMethod = runCatching {
                    proxy.javaClass.getMethod(methodName, BluetoothDevice::class.java)
                }.getOrNull() ?: proxy.javaClass.getDeclaredMethod(methodName, BluetoothDevice::class.java)
                connectMethod.isAccessible = true
                val result = connectMethod.invoke(proxy, device)
                result !is Boolean || result
            }.getOrDefault(false)
        }
    }

    /**
     * Requests the HEADSET and A2DP proxies together. Each one finishes by calling completeOne,
     * either in onServiceConnected or at once when getProfileProxy returns false. When the count
     * reaches zero, the callback runs once, guarded by completed, and reflectConnect is tried only
     * if neither profile connected. For example, if A2DP is refused and HEADSET connects, the
     * count goes from 2 to 1 to 0 and the callback receives true.
     */
    @SuppressLint("MissingPermission")
    private fun connectWithProfileProxies(device: BluetoothDevice, callback: (Boolean) -> Unit) {
        val adapter = bluetoothAdapter ?: run {
            callback(false)
            return
        }

        val profiles = intArrayOf(BluetoothProfile.HEADSET, BluetoothProfile.A2DP)
        val pendingCount = AtomicInteger(profiles.size)
        val connected = AtomicBoolean(false)
        val completed = AtomicBoolean(false)

        fun completeOne() {
            if (pendingCount.decrementAndGet() == 0) {
                if (completed.compareAndSet(false, true)) {
                    val reflected = if (!connected.get()) reflectConnect(device) else false
                    callback(connected.get() || reflected)
                }
            }
        }

        for (profile in profiles) {
            val requested = adapter.getProfileProxy(
                this,
                object : BluetoothProfile.ServiceListener {
                    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                        if (connectViaProfile(proxy, device)) {
                            connected.set(true)
                        }
                        // Each proxy is closed right after its single use, and errors from closing
                        // are ignored.
                        runCatching { adapter.closeProfileProxy(profile, proxy) }
                        completeOne()
                    }

                    override fun onServiceDisconnected(profile: Int) = Unit
                },
                profile
            )
            if (!requested) {
                completeOne()
            }
        }
    }

    /**
     * Does nothing if the attempt has already ended. Otherwise it clears the attempt, reads the
     * bonded list again and reports the timeout.
     */
    private fun onConnectTimeout() {
        val device = connectingDevice ?: return
        connectingDevice = null
        dismissPD()
        refreshMyDevices()
        toast("${device.name} 连接超时，请确认车载蓝牙已开启并允许连接")
    }

    /**
     * Ends a removal from the bond broadcast side: removingDevice is cleared, dismissPD is called
     * and the list is read again.
     */
    private fun onDeviceRemoved(device: BluetoothDevice) {
        removingDevice = null
        dismissPD()
        refreshMyDevices()
    }

    /** 设备已通过 ACL 连接，或名称与已保存的蓝牙名称一致时，视为已记忆 */
    private fun isDeviceRemembered(address: String?, name: String?): Boolean {
        // For example, a saved MainManager.bluetoothName "Car" matches a device named "Car" even
        // when it is not connected, and an empty saved name never matches.
        if (!address.isNullOrEmpty() && address in connectedAddresses) return true
        if (MainManager.bluetoothName.isNotEmpty() && MainManager.bluetoothName == name) return true
        return false
    }

    /** 通过反射调用 BluetoothDevice 的隐藏 connect() 方法 */
    @SuppressLint("MissingPermission")
    private fun reflectConnect(device: BluetoothDevice): Boolean {
        // If neither a public nor a declared connect() exists, the result is false. A non-Boolean
        // return counts as success, and an exception counts as failure.
        val method = runCatching { device.javaClass.getMethod("connect") }.getOrNull()
            ?: runCatching { device.javaClass.getDeclaredMethod("connect") }.getOrNull()
            ?: return false
        return runCatching {
            method.isAccessible = true
            val result = method.invoke(device)
            result as? Boolean ?: true
        }.getOrDefault(false)
    }

    // ==================== 工具方法 ====================

    private fun isBluetoothEnabled(): Boolean = runCatching {
        // A missing adapter and any exception from isEnabled both read as off.
        bluetoothAdapter?.isEnabled == true
    }.getOrDefault(false)

    /**
     * Same check as isBluetoothEnabled, but it can show a toast that tells a missing adapter apart
     * from one that is off.
     */
    private fun checkBluetoothEnabled(showToast: Boolean = true): Boolean {
        val adapter = bluetoothAdapter
        if (adapter == null) {
            if (showToast) toast("当前设备不支持蓝牙")
            return false
        }
        if (!runCatching { adapter.isEnabled }.getOrDefault(false)) {
            if (showToast) toast("请先开启蓝牙开关")
            return false
        }
        return true
    }

    private fun openBluetoothSettings() {
        // A device may have no settings screen for this intent; the failure becomes a toast.
        runCatching { startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
            .onFailure { toast("请在系统设置中开启蓝牙开关") }
    }

    /**
     * The result is truncated, so 1 dp at density 2.75 gives 2 px.
     */
    private fun dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).toInt()

    @SuppressLint("MissingPermission")
    private fun isScannedDevice(device: BluetoothDevice): Boolean {
        val address = device.address
            ?: runCatching { device.name?.trim().orEmpty() }.getOrDefault("")
        return address.isNotEmpty() && address in scannedDevices
    }

    /**
     * Builds a row for a bonded device. A blank name shows the address instead, and connected
     * picks the detail text.
     */
    private fun BluetoothDevice.toRememberedDeviceUi(connected: Boolean): BluetoothDeviceUi {
        val deviceName = runCatching { name?.trim().orEmpty() }.getOrDefault("")
        return BluetoothDeviceUi(
            name = deviceName.ifEmpty { address },
            address = address,
            detail = if (connected) "已连接，可用于车载蓝牙记录" else "手机已记忆，连接后会自动保存",
            actionText = "移除",
            selected = false,
            connected = connected,
            connecting = false,
            paired = true,
            paring = false,
            enabled = true,
            remembered = true,
        )
    }

    @SuppressLint("MissingPermission")
    private fun BluetoothDevice.toScannedDeviceUi(): BluetoothDeviceUi {
        val deviceName = runCatching { name?.trim().orEmpty() }.getOrDefault("")
        val paired = bondState == BluetoothDevice.BOND_BONDED
        val paring = bondState == BluetoothDevice.BOND_BONDING
        return BluetoothDeviceUi(
            name = deviceName,
            address = address,
            detail = when {
                paring -> "蓝牙配对中..."
                paired -> "设备已配对，请在手机蓝牙设置中查看"
                else -> "附近可配对的蓝牙设备"
            },
            actionText = if (paring) "配对中" else "配对",
            selected = false,
            connected = false,
            connecting = false,
            paired = paired,
            paring = paring,
            enabled = !paring,
            remembered = false,
        )
    }

    // ==================== 渲染 ====================

    fun renderDeviceList(
        container: LinearLayout,
        devices: List<BluetoothDeviceUi>,
        remembered: Boolean,
    ) {
        // Server id, address, name, connection state and selection, joined in list order, form the key.
        // Devices 7/A1 "Car" (connected) and B2 "Pad" (no id yet), neither selected, give
        // "7:A1:Car:true:false|null:B2:Pad:false:false".
        // Rows are rebuilt only when this string changes.
        val sig = devices.joinToString("|") { "${it.id}:${it.address}:${it.name}:${it.connected}:${it.selected}" }
        // The remembered and other lists keep separate signatures. Only the other list toggles its
        // container here; the remembered list is toggled in renderMyDevices.
        if (remembered) {
            if (sig == lastMyDevicesSignature) return
            lastMyDevicesSignature = sig
        } else {
            if (sig == lastOtherDevicesSignature) {
                return
            }
            lastOtherDevicesSignature = sig
            container.isVisible = devices.isNotEmpty()
        }
        // Each render removes all rows and inflates them again, with a divider between rows but
        // none after the last.
        container.removeAllViews()
        val inflater = LayoutInflater.from(this)
        devices.forEachIndexed { index, device ->
            val rowBinding = ItemDrivingBluetoothDeviceBinding.inflate(inflater, container, false)
            bindDeviceRow(rowBinding, device, remembered)
            container.addView(rowBinding.root)
            if (index != devices.lastIndex) {
                container.addView(createDividerView())
            }
        }
    }

    private fun createDividerView(): View {
        // The divider is 1 dp high and inset 72 dp from the start and 16 dp from the end.
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(1)
            ).apply {
                marginStart = dpToPx(72)
                marginEnd = dpToPx(16)
            }
            setBackgroundColor(
                ContextCompat.getColor(this@DrivingBehaviorDetectActivity, R.color.vehicle_mode_divider)
            )
        }
    }

    /** 绑定单个设备行到布局 */
    private fun bindDeviceRow(row: ItemDrivingBluetoothDeviceBinding, device: BluetoothDeviceUi, remembered: Boolean) {
        // Detail, action and info views are always hidden. The status text shows only on a
        // selected remembered row, and the arrow only on remembered rows.
        row.tvDeviceName.text = device.name
        row.tvDeviceDetail.isVisible = false
        row.tvDeviceStatus.text = "已选择"
        row.tvDeviceStatus.isVisible = remembered && device.selected
        row.tvDeviceAction.isVisible = false
        row.ivInfo.isVisible = false
        row.ivDeviceArrow.isVisible = remembered
        row.root.foreground = null

        // Click handlers are bound per row and capture the device from this render.
        row.root.setOnClickListener { view -> onDeviceRowClick(remembered, device, view) }
        row.ivDeviceArrow.setOnClickListener { view -> onDeviceArrowClick(device, view) }
        row.tvDeviceStatus.setTextColor(ContextCompat.getColor(this, R.color.color_6E9F27))

        row.ivDeviceIcon.background = null
        row.ivDeviceIcon.setImageResource(R.drawable.bt_lanhu_device)
        row.ivDeviceIcon.imageTintList = null
    }

    /** 已记忆设备：点击行选择为当前设备；可用设备：点击行确认添加到已记忆列表 */
    private fun onDeviceRowClick(isRemembered: Boolean, device: BluetoothDeviceUi, view: View) {
        if (isRemembered) {
            // Tapping a device that is already selected does nothing; otherwise showPD runs and
            // the view model is asked to select it.
            if (!device.selected) {
                showPD("正在选择...")
                viewModel.selectBluetoothDevice(device)
            }
        } else {
            showRememberDialog(device)
        }
    }

    /** 点击箭头进入设备详情 */
    private fun onDeviceArrowClick(device: BluetoothDeviceUi, view: View) {
        openDeviceDetail(device)
    }
}
