/*
 * Shows one remembered Bluetooth device and lets the user rename it or delete it through the
 * shared view model. The device name and id come from intent extras. Each dialog sets isBusy,
 * shows a progress dialog and sends a request to the view model. The collector in initData then
 * clears the busy state when a result arrives for this device, and on success it returns RESULT_OK
 * and closes the screen.
 */
package com.solrino.coach.activities

import android.app.AlertDialog
import android.os.Bundle
import android.widget.EditText

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.dallatra.com.databinding.ActivityBluetoothDeviceDetailBinding

import cn.evvitra.ad.inland.util.ConfirmDialogListener
import cn.evvitra.ad.inland.util.toast

import com.solrino.coach.dialogs.CommonDialogFragment
import com.solrino.coach.viewmodel.BluetoothDeviceUi
import com.solrino.coach.viewmodel.DrivingBehaviorDetectViewModel
import com.velviren.core.base.BaseActivity

import kotlinx.coroutines.launch

class BluetoothDeviceDetailActivity : BaseActivity<ActivityBluetoothDeviceDetailBinding>(ActivityBluetoothDeviceDetailBinding::inflate) {

    val viewModel: DrivingBehaviorDetectViewModel by viewModels()
    val deviceName: String by lazy {
        // A missing, blank or whitespace-only extra falls back to a default label, so deviceName
        // is never empty.
        intent.getStringExtra(EXTRA_DEVICE_NAME)?.trim().orEmpty().ifEmpty { "蓝牙设备" }
    }
    val deviceId: Long? by lazy {
        // A missing extra reads as -1, and zero is rejected as well, so only positive ids are
        // kept; any other value becomes null.
        intent.getLongExtra(EXTRA_DEVICE_ID, -1L).takeIf { it > 0 }
    }
    /**
     * Blocks overlapping requests; it is set before each view model call and cleared only by the
     * result collector.
     */
    var isBusy = false

    companion object {
        const val EXTRA_DEVICE_ID = "deviceId"
        const val EXTRA_DEVICE_NAME = "deviceName"
        const val EXTRA_DEVICE_ADDRESS = "deviceAddress"
        const val EXTRA_DEVICE_CONNECTED = "deviceConnected"
    }

    override fun getTitleTitle(): String = deviceName

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvBluetoothName.text = deviceName
    }

    override fun initData() {
        viewModel.fetchMyBluetoothDevices()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Results are ignored unless a request from this screen is pending and the result
                // names this device. For example, a result for another device that arrives while
                // busy leaves the progress dialog showing.
                viewModel.bindBluetoothStatus.flow.collect { result ->
                    if (!isBusy || result.deviceName != deviceName) {
                        return@collect
                    }
                    isBusy = false
                    dismissPD()
                    toast(result.message)
                    // A failed result keeps the screen open, so the user can try again once the
                    // message is shown.
                    if (result.success) {
                        setResult(RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }

    override fun initListeners() {
        binding.llBluetoothName.setOnClickListener { showRenameDialog() }
        binding.llDeleteBluetooth.setOnClickListener { showDeleteDialog() }
    }

    fun showRenameDialog() {
        if (isBusy) return
        val editText = EditText(this).apply {
            setSingleLine(true)
            setText(deviceName)
            setSelection(text.length)
        }
        val dialog = AlertDialog.Builder(this)
            .setTitle("编辑蓝牙名称")
            .setMessage("仅修改已记忆记录，不修改手机蓝牙名称；驾驶识别按蓝牙名称匹配。")
            .setView(editText)
            .setNegativeButton("取消", null)
            .setPositiveButton("保存", null)
            .create()
        // Replace the positive button's listener so an empty name keeps the dialog open
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val newName = editText.text.toString().trim()
                if (newName.isEmpty()) {
                    editText.error = "请输入蓝牙名称"
                    return@setOnClickListener
                }
                // This check comes after name validation, so a blank name still shows its error
                // even while another request is running.
                if (isBusy) return@setOnClickListener
                isBusy = true
                showPD("正在保存...")
                viewModel.editBluetoothDevice(createDeviceUi(), newName)
                // The dialog closes as soon as the request is sent, and the progress dialog stays
                // up until the collector handles the result.
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    fun showDeleteDialog() {
        if (isBusy) return
        val dialog = CommonDialogFragment.newInstance(
            title = "确定删除 ${deviceName} 吗？",
            confirmText = "删除",
            listener = object : ConfirmDialogListener {
                override fun onCancel() {}

                override fun onConfirm() {
                    // This is checked again because another request may have started while the
                    // confirm dialog was open.
                    if (isBusy) return
                    isBusy = true
                    showPD("正在删除设备...")
                    viewModel.deleteBluetoothDevice(createDeviceUi())
                }
            }
        )
        dialog.showSelf(supportFragmentManager, "DeleteBluetoothDeviceDialog")
    }

    fun createDeviceUi(): BluetoothDeviceUi {
        // Only the id and name vary here; the remaining fields are fixed literals.
        return BluetoothDeviceUi(deviceId, deviceName, null, "", "", true)
    }
}
