/*
 * Feeds live IMU rows through an attitude aligner and a drive monitor, keeping bounded windows of
 * raw rows and alignment results plus a newest-first list of at most 20 detected events. consume
 * is the entry point: it appends the row and runs alignment, and when a sample comes out it hands
 * both windows to the monitor. Phone movement or an alignment reset clears the windows and the
 * monitor's detection state. The monitor's listener writes into the shared event list, so reset
 * has to register it again on the new monitor.
 */
package cn.evvitra.ad.inland.util;

import com.gyf.cactus.core.algorithm.pro.DrivingEvent;
import com.gyf.cactus.core.algorithm.pro.ImuAttitudeAligner;
import com.gyf.cactus.core.algorithm.pro.NavigatorDriveMonitor;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 维护驾驶检测的样本窗口、对齐结果与事件时间轴，并生成调试状态快照。
 */
public final class DriveLiveDebugTracker {

    @NotNull
    public ImuAttitudeAligner aligner = new ImuAttitudeAligner();

    @NotNull
    public NavigatorDriveMonitor monitor = new NavigatorDriveMonitor();

    @NotNull
    public final LinkedList<ImuCsvRow> rows = new LinkedList<>();

    @NotNull
    public final LinkedList<AlignmentResult> alignments = new LinkedList<>();

    @NotNull
    public final LinkedList<DriveReplayDetectedEvent> events = new LinkedList<>();

    @NotNull
    public final SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm:ss.SSS", Locale.CHINA);

    /**
     * Starts with no row or sample and the aligner's initial debug state; this works because
     * aligner is declared, and so initialized, before this field.
     */
    @NotNull
    public DriveLiveDebugState debugState = new DriveLiveDebugState(null, null, aligner.snapshotDebugState(), 0, 0, CollectionsKt.emptyList());

    public DriveLiveDebugTracker() {
        // Hooks the monitor's callbacks into addEvent; without this call no events would be
        // recorded.
        registerListener();
    }

    public final void registerListener() {
        monitor.addDriveEventListener(new DrivingEventListener() {
            @Override
            public void onHardAcceleration(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
                addEvent(DrivingEvent.HARD_ACCELERATION, row, speedKmh, forwardAcc, "forwardAcc=" + forwardAcc);
            }

            @Override
            public void onHardBrake(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
                addEvent(DrivingEvent.HARD_BRAKE, row, speedKmh, forwardAcc, "forwardAcc=" + forwardAcc);
            }

            @Override
            public void onEmergencyBrake(float forwardAcc, float speedKmh, @NotNull ImuCsvRow row) {
                addEvent(DrivingEvent.EMERGENCY_BRAKE, row, speedKmh, forwardAcc, "forwardAcc=" + forwardAcc);
            }

            @Override
            public void onSharpTurn(float lateralAcc, float turnValue, float speedKmh, @NotNull ImuCsvRow row) {
                addEvent(DrivingEvent.SHARP_TURN, row, speedKmh, lateralAcc, "lateralAcc=" + lateralAcc + ",turnValue=" + turnValue);
            }

            @Override
            public void onLaneChange(float lateralAcc, float speedKmh, @NotNull ImuCsvRow row) {
                // Lane changes go to the interface's default implementation and are not passed to
                // addEvent here.
                DrivingEventListener.DefaultImpls.onLaneChange(this, lateralAcc, speedKmh, row);
            }

            @Override
            public void onDistracted(float speedKmh, @NotNull ImuCsvRow row) {
                // Distraction carries no measured value, so 0 is stored with a fixed detail text.
                addEvent(DrivingEvent.DISTRACTED, row, speedKmh, 0.0f, "phoneMoved");
            }
        });
    }

    public final void addEvent(DrivingEvent drivingEvent, ImuCsvRow row, float speedKmh, float value, String detail) {
        // Newest events go to the head; with 20 already stored, adding one makes 21 and the oldest
        // one at the tail is removed.
        events.addFirst(new DriveReplayDetectedEvent(drivingEvent, row.getTimestamp(), timeFormatter.format(row.getTimestamp()), speedKmh, value, detail));
        while (events.size() > 20) {
            events.removeLast();
        }
    }

    @NotNull
    public final DriveLiveDebugState consume(@Nullable ImuCsvRow row) {
        if (row == null) {
            // A null row adds no data and only rebuilds the state from the last row and sample.
            return snapshot();
        }

        rows.add(row);
        trimRows();

        AlignmentResult sample = aligner.process(row);
        if (sample != null) {
            alignments.add(sample);
            trimAlignments();
            // The monitor sees the windows only after the new sample is added and trimmed, so
            // neither is longer than the window size.
            monitor.processRealtime(alignments, rows);
            // After phone movement the detection state and both windows are cleared, so the
            // returned state still shows the row and sample just processed but reports sizes of 0.
            if (sample.getPhoneMoved()) {
                monitor.resetDetectState();
                rows.clear();
                alignments.clear();
            }
        } else if (aligner.getLastAlignmentResetRequired()) {
            // 对齐要求重置时，丢弃已缓存的旧样本
            monitor.resetDetectState();
            rows.clear();
            alignments.clear();
        }

        return updateDebugState(row, sample);
    }

    public final void trimRows() {
        // Removes the oldest rows from the front; if the window size were 50, a 51st row would
        // push out the first one.
        while (rows.size() > RiskThresholds.INSTANCE.getWindowSize()) {
            rows.removeFirst();
        }
    }

    public final void trimAlignments() {
        while (alignments.size() > RiskThresholds.INSTANCE.getWindowSize()) {
            alignments.removeFirst();
        }
    }

    public final DriveLiveDebugState updateDebugState(ImuCsvRow row, AlignmentResult sample) {
        // The event list is copied, so a returned state does not change as later events arrive.
        debugState = new DriveLiveDebugState(row, sample, aligner.snapshotDebugState(), rows.size(), alignments.size(), CollectionsKt.toList(events));
        return debugState;
    }

    public final void reset() {
        // Replaces the aligner and monitor instead of clearing them; the listener must be added
        // again because it was registered on the old monitor.
        aligner = new ImuAttitudeAligner();
        monitor = new NavigatorDriveMonitor();
        rows.clear();
        alignments.clear();
        events.clear();
        registerListener();
        debugState = new DriveLiveDebugState(null, null, aligner.snapshotDebugState(), 0, 0, CollectionsKt.emptyList());
    }

    @NotNull
    public final DriveLiveDebugState snapshot() {
        // Keeps the last row and sample but reads aligner state, window sizes and events again.
        return updateDebugState(debugState.getCurrentRow(), debugState.getCurrentSample());
    }
}
