/*
 * Feeds IMU rows through an attitude aligner and passes two sliding windows, one of raw rows and
 * one of alignment results, to a drive monitor for realtime risk detection. The reset method
 * clears both windows together with the monitor's detection state. It runs whenever the aligner
 * reports that the phone moved or needs realignment, and on each change of the phone-touch or
 * GPS-recovery state. Only the touch state stops rows from being taken in; the GPS state only
 * triggers resets.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import com.gyf.cactus.core.algorithm.pro.ImuAttitudeAligner;
import com.gyf.cactus.core.algorithm.pro.NavigatorDriveMonitor;

import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 驾驶分析管理类
 */
public final class DriveAnalysisManager {
    @NotNull
    public final String TAG = "DriveAnalysisManager";
    @NotNull
    public final ImuAttitudeAligner attitudeAligner = new ImuAttitudeAligner();
    @NotNull
    public final NavigatorDriveMonitor driveMonitor = new NavigatorDriveMonitor();
    @NotNull
    public final LinkedList<ImuCsvRow> sensorWindow = new LinkedList<>();
    @NotNull
    public final LinkedList<AlignmentResult> motionWindow = new LinkedList<>();
    /**
     * While true, incoming sensor rows are dropped before they reach either window or the aligner.
     */
    public boolean phoneTouchActive;
    public boolean gpsRecoveryActive;

    public DriveAnalysisManager() {}

    public final void reset() {
        driveMonitor.resetDetectState();
        sensorWindow.clear();
        motionWindow.clear();
    }

    /**
     * 添加监听
     * @param listener 监听
     */
    public final void addDriveEventListener(@NotNull DrivingEventListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        driveMonitor.addDriveEventListener(listener);
    }

    /**
     * 传感器数据更新
     * @param row 行数据
     */
    public final void onSensorDataReceived(@Nullable ImuCsvRow row) {
        if (row == null) {
            return;
        } else {
            if (phoneTouchActive) {
                return;
            } else {
                sensorWindow.add(row);
                // Caps the window at the threshold size: with a size of 50, adding the 51st row
                // removes the oldest one, leaving 50.
                if (sensorWindow.size() > RiskThresholds.INSTANCE.getWindowSize()) {
                    sensorWindow.removeFirst();
                }

                AlignmentResult alignment = attitudeAligner.process(row);
                if (alignment != null) {
                    motionWindow.add(alignment);
                    if (motionWindow.size() > RiskThresholds.INSTANCE.getWindowSize()) {
                        motionWindow.removeFirst();
                    }

                    // The monitor sees the windows before any reset below, so the sample that
                    // reports phone movement is still evaluated.
                    driveMonitor.processRealtime(motionWindow, sensorWindow);
                    if (alignment.getPhoneMoved()) {
                        reset();
                    }
                } else if (attitudeAligner.getLastAlignmentResetRequired()) {
                    reset();
                }
            }
        }
    }

    /**
     * 更新GPS恢复状态
     * @param active 激活状态
     * @param timestamp 时间戳
     */
    public final void updateGpsRecoveryState(boolean active, long timestamp) {
        if (active) {
            // Acting only on a transition keeps repeated calls with the same value from clearing
            // the windows again.
            if (!gpsRecoveryActive) {
                gpsRecoveryActive = true;
                reset();
                DrivingLog.w(TAG, "GPS recovery protection entered at " + timestamp + ".");
            }
        } else if (gpsRecoveryActive) {
            gpsRecoveryActive = false;
            reset();
            DrivingLog.i(TAG, "GPS recovery protection released at " + timestamp + ".");
        }
    }

    /**
     * 更新手机触摸状态
     * @param active 激活状态
     * @param timestamp 时间戳
     */
    public final void updatePhoneTouchState(boolean active, long timestamp) {
        if (active) {
            if (!phoneTouchActive) {
                phoneTouchActive = true;
                // The aligner is told about the touch before the windows are cleared. On release
                // it enters recovery, and detection resumes only once it returns non-null
                // alignments again.
                attitudeAligner.invalidateForPhoneTouch(timestamp);
                reset();
                DrivingLog.w(TAG, "Phone touch detected. Pro risk detection paused.");
            }
        } else if (phoneTouchActive) {
            phoneTouchActive = false;
            attitudeAligner.beginPhoneTouchRecovery(timestamp);
            reset();
            DrivingLog.i(TAG, "Phone touch released. Waiting for stable realignment.");
        }
    }
}
