/*
 * Shows a bottom sheet that lists either the user's remembered Bluetooth devices (mode 3) or their
 * timed work hours (mode 2), chosen by the "mode" argument that newInstance stores; any other mode
 * closes the sheet at once. On each resume it asks the matching view model for fresh data.
 * Collectors started in onViewCreated then rebuild the rows container through showDevices or
 * showWorkHours for each list they receive. Tapping a device calls selectBluetoothDevice, and the
 * bind result flow closes the sheet on success. Tapping a work hour opens a TimingDialog whose
 * save callback reloads the list with a one-time toast, and the "more" button leaves for a full
 * activity.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogRecordingModeConfigBinding
import cn.evvitra.ad.inland.util.WorkHourUtils
import cn.evvitra.ad.inland.util.SelectedRowDrawable
import cn.evvitra.ad.inland.ja.TripContext
import com.velviren.core.ext.showToast as showShortToast
import com.solrino.coach.activities.BluetoothDeviceDetailActivity
import com.solrino.coach.activities.DrivingBehaviorDetectActivity
import com.solrino.coach.activities.TimingModeActivity
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.viewmodel.BluetoothDeviceUi
import com.solrino.coach.viewmodel.DrivingBehaviorDetectViewModel
import com.solrino.coach.viewmodel.UserViewModel
import com.google.gson.Gson
import com.gyf.cactus.core.bean.WorkHour
import kotlinx.coroutines.launch

class RecordingModeConfigDialog : BaseDialogFragment<DialogRecordingModeConfigBinding>() {

    companion object {
        /**
         * The mode is kept in arguments so the fragment manager restores it on recreation; getMode
         * reads it back, and only 2 and 3 keep the sheet open.
         */
        fun newInstance(mode: Int): RecordingModeConfigDialog =
            RecordingModeConfigDialog().apply {
                arguments = Bundle().apply { putInt("mode", mode) }
            }
    }

    val userViewModel: UserViewModel by viewModels()
    val drivingViewModel: DrivingBehaviorDetectViewModel by viewModels()
    /**
     * True from a device tap until the next bind result arrives, so a second selection cannot
     * start while one is pending.
     */
    private var selecting = false
    /**
     * Set only by requestWorkHours and cleared when the next non-null work hour list is collected,
     * so the reload from onResume never shows the toast.
     */
    private var workHoursRequested = false
    /** Set by a caller that wants one UPDATE_WORK_HOUR event when the next work hour list arrives. */
    var pendingWorkHourUpdate = false
    /**
     * Holds only the type 0 entries of the last list shown; editWorkHour merges their weeks before
     * opening TimingDialog.
     */
    private var workHours: List<WorkHour> = emptyList()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogRecordingModeConfigBinding
        get() = DialogRecordingModeConfigBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which happens after
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, com.velviren.core.R.style.BottomSheetDialog)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a detail or timing activity refreshes the
        // list.
        if (isBluetoothMode()) {
            drivingViewModel.fetchMyBluetoothDevices()
        } else if (isTimingMode()) {
            userViewModel.getWorkingHours()
        }
    }

    override fun onStart() {
        super.onStart()
        // Anchors the sheet to the bottom edge at full width, with its height following the
        // content.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Caps the scroll area at 38% of screen height; a 2400 px tall display gives a 912 px list
        // area, and longer lists scroll inside it.
        binding.listScroll.updateLayoutParams<ViewGroup.LayoutParams> {
            height = if (isBluetoothMode() || isTimingMode()) {
                (resources.displayMetrics.heightPixels * 0.38f).toInt()
            } else {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headerTitle.text = if (isBluetoothMode()) "已记忆的蓝牙" else "定时记录模式"
        binding.headerIcon.setImageResource(
            if (isBluetoothMode()) R.drawable.mode_bluetooth_header else R.drawable.mode_timing_header
        )
        binding.close.setOnClickListener(::onCloseClick)

        // The header is set first, but any mode other than 2 or 3 closes the sheet here, and
        // returning skips every collector below.
        if (!isBluetoothMode() && !isTimingMode()) {
            dismissAllowingStateLoss()
            return
        }

        binding.more.text = if (isBluetoothMode()) "设置更多  ›" else "＋  添加定时"
        if (isTimingMode()) {
            // Only timing mode tints the button with the accent color; Bluetooth mode leaves the
            // tint unchanged.
            binding.more.backgroundTintList = ColorStateList.valueOf(
                requireContext().getColor(R.color.mode_sheet_accent)
            )
        }
        binding.more.setOnClickListener(::onMoreClick)

        if (isBluetoothMode()) {
            // Both collectors run only while the view is at least STARTED and restart on the next
            // start; each device emission rebuilds all rows.
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    drivingViewModel.myBluetoothDevices.collect { showDevices(it) }
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every result clears selecting, so rows can be tapped again. Each result
                    // is delivered once.
                    drivingViewModel.bindBluetoothStatus.flow.collect { result ->
                        selecting = false
                        if (result.success) {
                            showShortToast("已切换常用设备")
                            dismissAllowingStateLoss()
                        } else {
                            showShortToast("设备选择失败")
                        }
                    }
                }
            }
        } else {
            // Shows the cached work hours before the network reply arrives; a null JSON result
            // gives an empty list, and runCatching turns a parse error into an empty list too.
            val saved = runCatching {
                Gson().fromJson(TripContext.INSTANCE.workHour, Array<WorkHour>::class.java)?.toList().orEmpty()
            }.getOrDefault(emptyList())
            showWorkHours(saved)
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    userViewModel.uiState.collect { state ->
                        state.workHours?.let { showWorkHours(it) }
                        // The "saved" toast appears only after a reload started by a save callback.
                        // The flag stays set until a work hour list arrives. One collector: each
                        // list reaches only one collector of the view model's channel.
                        if (workHoursRequested && state.workHours != null) {
                            showShortToast("保存成功")
                            workHoursRequested = false
                        }
                    }
                }
            }
        }
    }

    /**
     * Clears the container and rebuilds it, so an empty list leaves only the placeholder. Selected
     * rows are taller (80 dp against 60 dp), and every row here drops createRow's 14 dp bottom
     * margin, using one-pixel dividers for spacing instead.
     */
    fun showDevices(list: List<BluetoothDeviceUi>) {
        binding.rows.removeAllViews()
        if (list.isEmpty()) showEmpty("暂无可用设备")
        list.forEachIndexed { index, item ->
            // Divider only between two adjacent unselected rows
            if (index > 0 && !item.selected && !list[index - 1].selected) {
                // For selected flags [false, true, false, false], only index 3 gets a divider,
                // because indices 1 and 2 each touch the selected row.
                binding.rows.addView(View(requireContext()).apply {
                    tag = "mode_config_divider"
                    setBackgroundColor(requireContext().getColor(R.color.mode_sheet_divider))
                    importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                }, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1
                ).apply {
                    marginStart = dp(16)
                    marginEnd = dp(24)
                })
            }
            // Overrides createRow's 72 dp minimum height and its padding; at density 2.75, dp(6)
            // truncates 16.5 to 16 px.
            val row = createRow(item.selected).apply {
                minimumHeight = dp(if (item.selected) 80 else 60)
                val padding = dp(if (item.selected) 12 else 6)
                setPaddingRelative(dp(16), padding, dp(6), padding)
                (layoutParams as LinearLayout.LayoutParams).bottomMargin = 0
            }
            row.addView(ImageView(requireContext()).apply {
                setImageResource(
                    if (item.selected) R.drawable.mode_sheet_bluetooth_selected else R.drawable.mode_sheet_bluetooth_default
                )
            }, LinearLayout.LayoutParams(dp(40), dp(40)))
            row.addView(createTextView(item.name, 15f).apply {
                setPadding(dp(10), 0, dp(4), 0)
                setTextColor(requireContext().getColor(R.color.mode_sheet_device_name))
                setSingleLine()
                ellipsize = TextUtils.TruncateAt.END
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(createTextView(if (item.selected) "已选择" else "可选择", 12f).apply {
                setTextColor(
                    requireContext().getColor(
                        if (item.selected) R.color.mode_sheet_accent else R.color.mode_sheet_unselected
                    )
                )
            })
            // The info button has its own click listener, so a tap on it opens the device details
            // instead of selecting the row.
            row.addView(ImageButton(requireContext()).apply {
                setImageResource(
                    if (item.selected) R.drawable.mode_sheet_info_selected else R.drawable.mode_sheet_info_default
                )
                setBackgroundColor(Color.TRANSPARENT)
                setPadding(dp(14), dp(14), dp(14), dp(14))
                scaleType = ImageView.ScaleType.FIT_CENTER
                contentDescription = "${item.name}，设备详情"
                setOnClickListener { openDeviceDetail(item, it) }
            }, LinearLayout.LayoutParams(dp(48), dp(48)))
            // Rows are rebuilt on every device list emission, so this only reflects selecting as it
            // was when the row was built. onDeviceSelectClick still checks the flag itself.
            row.isEnabled = !selecting
            row.setOnClickListener { onDeviceSelectClick(item, it) }
            binding.rows.addView(row)
        }
    }

    /**
     * Keeps only entries with type 0, stores them for editWorkHour and draws one row per entry; an
     * input with types [0, 1, 0] draws two rows.
     */
    fun showWorkHours(list: List<WorkHour>) {
        workHours = list.filter { it.type == 0 }
        binding.rows.removeAllViews()
        if (workHours.isEmpty()) showEmpty("暂无定时设置")
        workHours.forEach { item ->
            val row = createRow(true).apply {
                setPaddingRelative(dp(12), dp(12), dp(20), dp(12))
            }
            row.addView(LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                addView(createTextView(
                    WorkHourUtils.convertToWeekdays(item.week.orEmpty()), 14f
                ).apply { setTextColor(requireContext().getColor(R.color.mode_sheet_secondary)) })
                addView(createTextView("${item.startTime}-${item.endTime}", 22f).apply {
                    setTextColor(requireContext().getColor(R.color.mode_sheet_primary))
                })
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(createTextView("已设置", 13f).apply {
                setTextColor(requireContext().getColor(R.color.mode_sheet_accent))
            })
            row.setOnClickListener { onWorkHourClick(item, it) }
            binding.rows.addView(row)
        }
    }

    /**
     * Selected rows get a SelectedRowDrawable background on a software layer, and others get plain
     * white. The default 14 dp bottom margin spaces the work hour rows, while showDevices resets
     * it to 0.
     */
    private fun createRow(selected: Boolean): LinearLayout =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            minimumHeight = dp(72)
            setPadding(dp(12), dp(12), dp(6), dp(12))
            if (selected) {
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                background = SelectedRowDrawable(
                    resources.displayMetrics.density,
                    requireContext().getColor(R.color.mode_sheet_accent)
                )
            } else {
                setBackgroundColor(Color.WHITE)
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { bottomMargin = dp(14) }
        }

    /**
     * Appends a centered image and message to the rows container; both callers clear the container
     * first.
     */
    private fun showEmpty(message: String) {
        binding.rows.addView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(0, dp(28), 0, dp(28))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(ImageView(requireContext()).apply {
                setImageResource(R.mipmap.ic_status_empty)
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            }, LinearLayout.LayoutParams(dp(112), dp(88)))
            addView(createTextView(message, 14f), LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { topMargin = dp(12) })
        })
    }

    /**
     * TextView.textSize is set in scaled pixels, so sizes here follow the user's font scale; most
     * callers replace the default gray color.
     */
    private fun createTextView(text: String, spSize: Float): TextView =
        TextView(requireContext()).apply {
            this.text = text
            textSize = spSize
            setTextColor(0xFF777777.toInt())
        }

    /**
     * Taps are ignored while a selection is pending or when the device is already the selected
     * one. The selecting flag is cleared only by the bind result collector.
     */
    private fun onDeviceSelectClick(item: BluetoothDeviceUi, view: View) {
        if (selecting || item.selected) return
        selecting = true
        // The outcome comes back through bindBluetoothStatus, whose collector clears selecting and
        // either closes the sheet or shows a failure toast.
        drivingViewModel.selectBluetoothDevice(item)
    }

    private fun openDeviceDetail(item: BluetoothDeviceUi, view: View) {
        // A device with a null id is sent as -1L.
        startActivity(Intent(requireContext(), BluetoothDeviceDetailActivity::class.java)
            .putExtra("deviceId", item.id ?: -1L)
            .putExtra("deviceName", item.name))
    }

    private fun onWorkHourClick(item: WorkHour, view: View) {
        editWorkHour(item)
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onMoreClick(view: View) {
        if (isBluetoothMode()) {
            // If the fragment has no activity, nothing is started, but the sheet still closes.
            activity?.let { startActivity(Intent(it, DrivingBehaviorDetectActivity::class.java)) }
            dismissAllowingStateLoss()
        } else {
            activity?.let { startActivity(Intent(it, TimingModeActivity::class.java)) }
            dismissAllowingStateLoss()
        }
    }

    private fun editWorkHour(workHour: WorkHour?) {
        // The tag check stops a quick double tap from stacking two TimingDialogs in the child
        // fragment manager.
        if (childFragmentManager.findFragmentByTag("EditModeTime") != null) return
        // The third argument is true when an existing item is edited. The first lambda reloads the
        // list, with the toast, only when it receives true. The second deletes by the given item's
        // id, which may be null.
        TimingDialog.newInstance(
            workHour,
            WorkHourUtils.mergeNumbers(workHours.map { it.week.orEmpty() }),
            workHour != null,
            { if (it) requestWorkHours() },
            { userViewModel.delWorkingHours(it?.id) }
        ).showSelf(childFragmentManager, "EditModeTime")
    }

    fun requestWorkHours() {
        // The flag is set before the request so that the list arriving in answer to it is the one
        // that shows the saved toast.
        workHoursRequested = true
        userViewModel.getWorkingHours()
    }

    /**
     * Truncates toward zero: dp(14) at density 2.625 gives 36.75, returned as 36.
     */
    private fun dp(value: Int): Int =
        (value * resources.displayMetrics.density).toInt()

    /**
     * Missing arguments give 0, which matches neither mode, so the sheet dismisses itself in
     * onViewCreated.
     */
    private fun getMode(): Int = arguments?.getInt("mode") ?: 0

    private fun isBluetoothMode(): Boolean = getMode() == 3

    private fun isTimingMode(): Boolean = getMode() == 2
}
