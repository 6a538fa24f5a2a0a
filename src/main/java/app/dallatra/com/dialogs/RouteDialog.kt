/*
 * Slides up a bottom sheet describing one DRARecordRoute event: its time, address, behaviour type,
 * G value and speed. newInstance keeps the record in the arguments and the icon in a field.
 * onViewCreated reads the record back, binds each row from it and wires tvClose to dismiss. The
 * type text comes from dangerousBehavior codes 0 to 9, and codes 7 and 8 add the formatted call
 * time when it is positive. Any other code leaves the type label empty after its prefix, and rows
 * whose source value is missing either hide or keep their layout text.
 */
package app.dallatra.com.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.annotation.DrawableRes
import app.dallatra.com.R
import app.dallatra.com.base.BaseDialogFragment
import app.dallatra.com.bean.dra.DRARecordRoute
import app.dallatra.com.databinding.DialogRouteBinding
import com.velviren.stepcounter.utils.RxNPBusUtils
import app.dallatra.com.utils.TimeFormat

class RouteDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(
            record: DRARecordRoute?,
            @DrawableRes iconRes: Int?
        ) = RouteDialog().also {
            // The record is serialized into the arguments so a recreated dialog still has it.
            // iconRes lives only in the field, so after recreation it falls back to its default.
            it.arguments = Bundle().apply { putSerializable("record", record) }
            it.iconRes = iconRes
        }
    }

    private var binding: DialogRouteBinding? = null

   /**
    * Default icon for an instance not built by newInstance. newInstance overwrites it, with null if null is
    * passed.
    */
   @DrawableRes
    private var iconRes : Int? = R.mipmap.icon_map_address_main

    // Kept in the arguments, so a dialog recreated after rotation still has it.
    private val record : DRARecordRoute?
        get() = arguments?.getSerializable("record") as? DRARecordRoute


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            // The window takes the full width, fits its height to the content and sits against the
            // bottom edge.
            setGravity(Gravity.BOTTOM)
        }

        dialog?.setCanceledOnTouchOutside(true)

        dialog?.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here, before the dialog is built, so the BottomSheetDialog style reaches it.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRouteBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        RxNPBusUtils.unregister(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRecordInfo()
        setupCloseButton()
    }

    @SuppressLint("SetTextI18n")
    private fun bindRecordInfo() {
        // With no record nothing is bound, but onViewCreated still wires the close button.
        val record = this.record ?: return

        // Extract data from record
        val dangerousBehavior = record.dangerousBehavior
        // callTime is read only for codes 7 and 8, where only a value above zero adds a duration.
        val callTimer = record.callTime
        // A missing value defaults to "0", which fails the greater-than-zero test below and hides
        // the G row.
        val avgG = record.gravityValue ?: "0"
        // A missing speed becomes empty, which skips the speed text and leaves tvSpeed as its
        // layout set it.
        val currentSpeed = record.speed ?: ""
        val limitSpeed = record.limitSpeed ?: ""
        val recordTime = record.happenTime ?: ""
        val address = record.address

        // Bind time and address
        binding?.tvMapTime?.text = "时间：${recordTime.takeIf { it.isNotEmpty() } ?: ""}"

        // Null and empty addresses both fall back to the unknown label.
        if (address != null && !TextUtils.isEmpty(address)) {
            binding?.tvAddress?.text = "地点：$address"
        } else {
            binding?.tvAddress?.text = "地点：未知"
        }

        // Bind behavior type
        binding?.tvType?.text = "类型：${when (dangerousBehavior) {
            0 -> "正常"
            1 -> "急刹车"
            2 -> "急加速"
            3 -> "急转弯"
            4 -> "分神(解锁手机)"
            5 -> "超速"
            6 -> "紧急制动"
            7 -> {
                if (callTimer > 0)
                    "分神(接电话 ${TimeFormat.formatDuration(callTimer)})"
                else
                    "分神(接电话)"
            }
            8 -> {
                if (callTimer > 0)
                    "分神(打电话 ${TimeFormat.formatDuration(callTimer)})"
                else
                    "分神(打电话)"
            }
            9 -> "分神(触碰手机)"
            else -> ""
        }}"

        // Bind G value (show/hide based on data)
        if (!TextUtils.isEmpty(avgG) && avgG.toFloat() > 0) {
            // For example, gravityValue "1.236" shows as "G 值：1.24g". Any value at or below zero
            // hides clG and view4 together.
            binding?.tvG?.text = "G 值：${"%.2f".format(avgG.toFloat())}g"
            binding?.clG?.visibility = VISIBLE
            binding?.view4?.visibility = VISIBLE
        } else {
            binding?.clG?.visibility = GONE
            binding?.view4?.visibility = GONE
        }

        // Bind speed info
        if (currentSpeed.isNotEmpty()) {
            // The limit is shown only for code 5 and only when limitSpeed is non-empty.
            val speedLimitText = if (limitSpeed.isNotEmpty() && dangerousBehavior == 5) {
                "（限速：${limitSpeed.split(".")[0]} km/h）"
            } else {
                ""
            }
            // Splitting on "." keeps the integer part, so the speed is truncated, not rounded.
            // Speed "83.7" with limit "60.0" under code 5 gives "速度：83 km/h （限速：60 km/h）", and
            // without the limit the text ends in a trailing space.
            binding?.tvSpeed?.text = """速度：${currentSpeed.split(".")[0]} km/h $speedLimitText"""
        }

    }

    private fun setupCloseButton() {
        binding?.tvClose?.setOnClickListener(this::onCloseClick)
    }

    private fun onCloseClick(view: View) {
        // This closes the dialog even after the host has saved its state, where dismiss would
        // throw.
        dismissAllowingStateLoss()
    }




}
