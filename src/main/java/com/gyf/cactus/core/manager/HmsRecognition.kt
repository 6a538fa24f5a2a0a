/*
 * Wraps the Huawei Awareness kit to sense user behavior and feed it into MainManager's shared
 * state. registerHmsStatus creates the PendingIntent and registers BehaviorBarrierReceiver, and
 * addBarrier then hands that intent to a behavior barrier, so registerHmsStatus must run first.
 * queryBehaviorStatus runs a one-off capture when the MainManager and TripContext conditions allow
 * it. Its result updates currentBehavior, confidence and the hmsBehaviors deque, and it can ask
 * the caller to start GPS. onDestroy unregisters the receiver and clears the saved builder. Every
 * path gets its context from Cactus.getInstance().mContext.
 */
package com.gyf.cactus.core.manager

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.SparseArray

import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.DeviceInfo2

import com.gyf.cactus.Cactus
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.kit.awareness.Awareness
import com.huawei.hms.kit.awareness.barrier.BarrierStatus
import com.huawei.hms.kit.awareness.barrier.BarrierUpdateRequest
import com.huawei.hms.kit.awareness.barrier.BehaviorBarrier
import com.huawei.hms.kit.awareness.capture.BehaviorResponse
import com.huawei.hms.kit.awareness.capture.CapabilityResponse
import com.tencent.bugly.crashreport.CrashReport

@SuppressLint("all")
class HmsRecognition {

    /**
     * Guards registerReceiver and unregisterReceiver, so the receiver is registered at most once
     * and is only unregistered after a registration.
     */
    private var receiverRegistered: Boolean = false

    /**
     * Saved so that onDestroy can call deleteAll on the builder created by the last addBarrier
     * call; it stays null if addBarrier never ran.
     */
    private var barrierBuilder: BarrierUpdateRequest.Builder? = null

    private var behaviorBarrierReceiver: BehaviorBarrierReceiver? = null

    /**
     * Set by registerHmsStatus; addBarrier dereferences it with !!, so it throws if
     * registerHmsStatus has not run yet.
     */
    private var pendingIntent: PendingIntent? = null

    /**
     * Maps Awareness capability codes to labels for onCapabilitiesResponse; a code missing from
     * the map reads as null there.
     */
    val CAPABILITIES_DESCRIPTION_MAP = SparseArray<String>()

    // Awareness capability codes and their readable descriptions
    init {
        CAPABILITIES_DESCRIPTION_MAP.put(
            20000,
            "headset"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20001,
            "location capture"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20002,
            "location barrier"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20003,
            "low power location barrier"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20004,
            "behavior"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20005,
            "time"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20006,
            "ambient light"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20007,
            "weather"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20008,
            "beacon"
        )
        CAPABILITIES_DESCRIPTION_MAP.put(
            20009,
            "bluetooth"
        )
    }

    /**
     * Builds a new request with one barrier, labelled "behavior keeping barrier", on behavior code
     * 3, and sends its status changes to pendingIntent, which the receiver below listens for. Each
     * call replaces barrierBuilder. It throws if mContext or pendingIntent is null.
     */
    fun addBarrier() {
        val context: Context = Cactus.getInstance().mContext!!
        val behaviorBarrier = BehaviorBarrier.keeping(3)
        barrierBuilder = BarrierUpdateRequest.Builder()
        val request = barrierBuilder?.addBarrier("behavior keeping barrier", behaviorBarrier, pendingIntent!!)?.build()
        Awareness.getBarrierClient(context).updateBarriers(request)
            .addOnSuccessListener { void -> onHmsRegisterSuccess(void) }
            .addOnFailureListener { e -> onHmsRegisterFailure(e) }
    }

    /**
     * The result of updateBarriers is only logged here and by the failure handler below; nothing
     * retries after a failure.
     */
    private fun onHmsRegisterSuccess(void: Void) {
        DrivingLog.d("did_coach", "registerHmsStatus true")
    }

    private fun onHmsRegisterFailure(e: Exception) {
        DrivingLog.e("did_coach", "registerHmsStatus false:$e")
    }

    /**
     * Does nothing without a context. Both receiver fields are reset after unregistering, so a
     * later registerHmsStatus can register again.
     */
    fun onDestroy() {
        val context = Cactus.getInstance().mContext
        if (context != null) {
            if (behaviorBarrierReceiver != null && receiverRegistered) {
                context.unregisterReceiver(behaviorBarrierReceiver)
                behaviorBarrierReceiver = null
                receiverRegistered = false
            }
            barrierBuilder?.deleteAll()
            DrivingLog.d("did_coach", "hms onDestroy")
        }
    }

    /**
     * Logs the raw availability code on every call, even when the capture is then skipped. The
     * capture is asynchronous, so startGpsCallback, if it runs at all, runs later from
     * onBehaviorResponse.
     */
    fun queryBehaviorStatus(startGpsCallback: (String) -> Unit) {
        DrivingLog.d("hms_code", "hmsCode:" + hmsCode())
        if (isHuaweiMobileServicesAvailable() && !MainManager.enterAir && !MainManager.enterBike) {
            // Capture also needs both DeviceInfo2 access checks to pass and Wi-Fi to be off. One
            // of two cases must hold: not driving with enableMode() true, or
            // TripContext.clickStart set while driving with refreshTime not equal to 1L.
            if (DeviceInfo2.isAccessHeath(Cactus.getInstance().mContext) && DeviceInfo2.isAccessHmsRecognition(
                    Cactus.getInstance().mContext
                ) && !MainManager.isWifi && ((!MainManager.isDriving && MainManager.enableMode()) || (TripContext.INSTANCE.clickStart && MainManager.isDriving && MainManager.refreshTime != 1L))
            ) {
                val context = Cactus.getInstance().mContext!!
                Awareness.getCaptureClient(context).behavior
                    .addOnSuccessListener { response ->
                        onBehaviorResponse(
                            startGpsCallback,
                            response
                        )
                    }
                    .addOnFailureListener { exception -> onBehaviorFailure(exception) }
            }
        }
    }

    private fun onBehaviorResponse(
        startGpsCallback: (String) -> Unit,
        response: BehaviorResponse
    ) {
        // currentBehavior and confidence are overwritten on every response, including ones below
        // the confidence threshold.
        val mostLikelyBehavior = response.behaviorStatus.mostLikelyBehavior

        MainManager.currentBehavior = mostLikelyBehavior.type
        MainManager.confidence = mostLikelyBehavior.confidence

        val deque = MainManager.hmsBehaviors
        // Results below TripContext.INSTANCE.hmsConfidence never change the deque.
        if (mostLikelyBehavior.confidence >= TripContext.INSTANCE.hmsConfidence) {
            // Keeps only the last three confident types. Example: a deque of [0, 0, 3] that
            // receives 1 drops the first 0 and becomes [0, 3, 1].
            if (deque.size >= 3) {
                deque.removeFirst()
            }
            deque.add(mostLikelyBehavior.type)
        }

        // Behavior type codes reported by the Awareness capture API
        val behaviorName = when (mostLikelyBehavior.type) {
            0 -> "IN_VEHICLE"
            1 -> "ON_BICYCLE"
            2 -> "ON_FOOT"
            3 -> "STILL"
            7 -> "WALKING"
            8 -> "RUNNING"
            else -> "UNKNOWN"
        }

        DrivingLog.d(
            "did_coach",
            "hms,$behaviorName,$deque,type:${mostLikelyBehavior.type},${mostLikelyBehavior.confidence}"
        )

        // Types 0 and 1 trigger GPS with source "hms" under the same threshold as the deque. If
        // hmsConfidence were 70, a type 0 result at 65 would update currentBehavior but leave the
        // deque and callback untouched.
        if ((mostLikelyBehavior.type == 0 || mostLikelyBehavior.type == 1) && mostLikelyBehavior.confidence >= TripContext.INSTANCE.hmsConfidence) {
            startGpsCallback("hms")
        }
    }

    /**
     * HMSSupported becomes false only when the message contains "10103". Any other failure, or a
     * null exception or message, sets it to true. Every failure is also reported to CrashReport.
     */
    private fun onBehaviorFailure(exception: Exception?) {
        DrivingLog.e("did_coach", "hms:$exception")
        MainManager.HMSSupported = !(exception?.message?.contains("10103") ?: false)
        CrashReport.postCatchedException(exception)
    }

    /**
     * Used only for diagnostics: it queries supported capabilities and logs them, and passes this
     * instance so the response handler can reach the description map.
     */
    fun queryDeviceSupportingCapabilities() {
        val context: Context = Cactus.getInstance().mContext!!
        Awareness.getCaptureClient(context)
            .querySupportingCapabilities()
            .addOnSuccessListener { response -> onCapabilitiesResponse(this, response) }
            .addOnFailureListener { exception -> onCapabilitiesFailure(exception) }
    }

    /**
     * Appends one line per capability code through the description map. A code that is not in the
     * map appends the text "null". The raw codes are then logged as an array string, followed by
     * the readable list.
     */
    private fun onCapabilitiesResponse(
        huaweiMapStyleUtil: HmsRecognition,
        response: CapabilityResponse
    ) {
        val supportingCapabilities = response.capabilityStatus.capabilities
        val deviceSupportingStrBuilder = StringBuilder()
        deviceSupportingStrBuilder.append("This device supports the following awareness capabilities:\n")
        for (supportingCapability in supportingCapabilities) {
            deviceSupportingStrBuilder.append(
                huaweiMapStyleUtil.CAPABILITIES_DESCRIPTION_MAP[supportingCapability]
            ).append("\n")
        }

        val capabilities = supportingCapabilities.contentToString()
        DrivingLog.i(
            TAG,
            "capabilities code :$capabilities"
        )
        DrivingLog.d(
            TAG,
            "deviceSupportingStr:$deviceSupportingStrBuilder"
        )
    }

    /**
     * The failure is only logged, with the exception attached as the throwable.
     */
    private fun onCapabilitiesFailure(exception: Exception) {
        exception.let {
            DrivingLog.e(
                TAG,
                "Failed to get supported capabilities.",
                it
            )
        }
    }

    /**
     * Returns quietly without a context. The action string is the package name with the suffix
     * appended directly, and the same string is used for both the broadcast Intent and the
     * IntentFilter, so barrier broadcasts reach this receiver. With request code 1 and
     * FLAG_UPDATE_CURRENT, a repeated call matches the existing PendingIntent instead of creating
     * a separate one.
     */
    fun registerHmsStatus() {
        val context: Context = Cactus.getInstance().mContext ?: return
        val packageName = context.packageName + "BEHAVIOR_BARRIER_RECEIVER_ACTION"

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        pendingIntent = PendingIntent.getBroadcast(
            context,
            1,
            Intent(packageName),
            flags
        )
        // Later calls only refresh pendingIntent; the first receiver stays registered.
        if (!receiverRegistered) {
            behaviorBarrierReceiver = BehaviorBarrierReceiver()
            context.registerReceiver(
                behaviorBarrierReceiver,
                IntentFilter(packageName)
            )
            receiverRegistered = true
        }
    }

    /**
     * Reads the barrier status from each broadcast. A missing label is logged and ignored.
     * Otherwise the label is logged with its present status, and any status value outside 0 to 2
     * logs nothing.
     */
    inner class BehaviorBarrierReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val barrierStatus = BarrierStatus.extract(intent)
            val label = barrierStatus.barrierLabel ?: run {
                DrivingLog.d("did_coach", "label is null")
                return
            }

            // Present status: 0 = false, 1 = true, 2 = unknown
            when (barrierStatus.presentStatus) {
                1 -> DrivingLog.d("did_coach", "hms:true:$label")
                0 -> DrivingLog.d("did_coach", "hms:false:$label")
                2 -> DrivingLog.d("did_coach", "hms:unknown:$label")
            }
        }
    }

    companion object {
        const val TAG = "HMS_behavior"

        const val DRIVER_BEHAVIOR = "driver behavior keeping barrier"

        /**
         * Asks HuaweiApiAvailability for the HMS status code using Cactus's context;
         * isHuaweiMobileServicesAvailable counts only 0 as available.
         */
        fun hmsCode(): Int {
            return HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(Cactus.getInstance().mContext)
        }

        fun isHuaweiMobileServicesAvailable(): Boolean {
            return hmsCode() == 0
        }
    }
}
