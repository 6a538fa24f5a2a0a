/*
 * Decides when a drive in progress should be marked ended, reading the speed, satellite, step,
 * driving-status and GNSS-fix buffers held by MainManager. stepEndDriving is the automatic path:
 * it asks checkDelayedJourneyEnd whether a recent slowdown looks like temporary GPS trouble, then
 * tries seven ordered end rules, the first six of which are skipped while that delay holds, and
 * fires at most one. stepEndClickDriving is the manual path, feeding three freshness-gated signals
 * into endConditionEvaluator. Either path, on ending, clears the driving flag, plays the end voice
 * if a player is given, and passes a reason code plus the speed snapshot to the caller's upload
 * callback. Thresholds live in mutable static fields, so changes through the setters reach every
 * caller.
 */
package cn.evvitra.ad.inland.util;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import cn.evvitra.ad.inland.ja.TripContext;

import android.os.SystemClock;

import com.elvishew.xlog.XLog;
import com.gyf.cactus.core.bean.GnsBean;
import com.gyf.cactus.core.manager.MainManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class JourneyEndDetector {
    public static final int     MAX_LOW_SPEED_POINTS    = 90;
    public static final int     SHORT_WINDOW            = 60;
    public static final float   SPEED_THRESHOLD_KMH     = 15f;
    public static final int     STEP_THRESHOLD          = 11;
    public static final float   RATIO_HIGH              = 0.7f;
    public static final long    LOG_THROTTLE_MS         = 10_000L;
    public static final long    MAX_TUNNEL_GAP_MS       = 5 * 60 * 1000L;
    public static final float   HIGH_SPEED_THRESHOLD     = 30f;
    public static final int     MAX_POINTS_PER_SESSION   = 90;
    public static final int     MIN_STEP_COUNT           = 11;
    public static final int     SATELLITE_MIN            = 5;
    public static final float   HALF_RATIO               = 0.5f;
    public static final float   RATIO_THRESHOLD         = 0.7f;
    /**
     * Wall-clock times of the last throttled log lines; they start at 0, so the first call of each
     * logger writes.
     */
    public static long lastRecoveryLogTime;
    public static long lastTunnelLogTime;
    @NotNull
    public static final JourneyEndDetector INSTANCE = new JourneyEndDetector();
    /** 手动结束行程的条件判定器 */
    @NotNull
    public static final SessionWindowEvaluator endConditionEvaluator = new SessionWindowEvaluator();
    /**
     * Mutable tuning values shared by all callers: mEndYesGpsTime is the minimum speed history and
     * the step-delta window, mEndSppedSize the step increase needed across it, the Sensor pair
     * plays those roles for sensor steps, and mEndTheySpeed is the km/h low-speed cut-off.
     */
    public static int mEndYesGpsTime = 30;
    public static int mEndSppedSize = 30;
    public static int mEndSensorYesGpsTime = 35;
    public static int mEndSensorSpeedSize = 35;
    public static int mEndSppedMin = 30;
    public static float mEndTheySpeed = 11.0f;

    /**
     * Returns the index where the trailing run of speeds below mEndTheySpeed begins. With
     * threshold 11 and [20, 12, 5, 3] the scan passes 3 and 5, stops at 12 and returns 2; an
     * all-low list returns 0, and a list whose last speed is not low returns its size, giving a
     * tail length of zero.
     */
    public final int findTailLowSpeedIndex(List<Float> list) {
        int size = list.size() - 1;
        while (size >= 0 && list.get(size).floatValue() < mEndTheySpeed) {
            size--;
        }
        return size + 1;
    }

    /**
     * Checks up to MAX_POINTS_PER_SESSION entries ending just before the last recentSpeedsSize
     * entries, needing at least half to be MIN_STEP_COUNT or more. With 200 entries and a tail of
     * 30 the window is indices 80 to 169 and needs 45 qualifying values; a tail covering the whole
     * list leaves no window, so false.
     */
    public final boolean isStatusMostlyActive(List<Integer> statuses, int recentSpeedsSize) {
        if (statuses.isEmpty()) {
            return false;
        }
        int statusTailEnd = statuses.size() - recentSpeedsSize;
        if (statusTailEnd <= 0) {
            return false;
        }

        int statusStart = Math.max(0, statusTailEnd - MAX_POINTS_PER_SESSION);
        List<Integer> statusWindow = statuses.subList(statusStart, statusTailEnd);
        if (statusWindow.isEmpty()) {
            return false;
        }

        int movingCount = 0;
        for (int s : statusWindow) {
            if (s >= MIN_STEP_COUNT) movingCount++;
        }
        return movingCount >= statusWindow.size() * HALF_RATIO;
    }

    /**
     * True when any of the up-to-SHORT_WINDOW speeds just before the low tail reached
     * SPEED_THRESHOLD_KMH; a tailIndex of 0 means the whole history is low, so there is nothing to
     * check.
     */
    public final boolean hasRecentSpeedAbove(List<Float> list, int tailIndex) {
        if (tailIndex <= 0) {
            return false;
        }
        List<Float> beforeTail = list.subList(Math.max(0, tailIndex - SHORT_WINDOW), tailIndex);
        return CollectionsKt.any(beforeTail, new Function1<Float, Boolean>() {
            public Boolean invoke(Float v) {
                return v >= SPEED_THRESHOLD_KMH;
            }
        });
    }

    /**
     * Takes the last max(mEndYesGpsTime, tailLength) entries, capped at the list size, and needs
     * at least RATIO_HIGH of them to be MIN_STEP_COUNT or more; for 30 entries that is 21.
     */
    public final boolean isMostlyMoving(List<Integer> statuses, int tailLength) {
        if (statuses.isEmpty()) {
            return false;
        }
        List<Integer> tail = CollectionsKt.takeLast(statuses, Math.min(statuses.size(), Math.max(mEndYesGpsTime, tailLength)));
        int movingCount = 0;
        for (int s : tail) {
            if (s >= MIN_STEP_COUNT) movingCount++;
        }
        return movingCount >= tail.size() * RATIO_HIGH;
    }

    public final boolean hasRecentHighSpeed(List<Float> list, int tailIndex) {
        if (tailIndex <= 0) {
            return false;
        }
        List<Float> beforeTail = list.subList(Math.max(0, tailIndex - MAX_POINTS_PER_SESSION), tailIndex);
        return CollectionsKt.any(beforeTail, new Function1<Float, Boolean>() {
            public Boolean invoke(Float v) {
                return v >= HIGH_SPEED_THRESHOLD;
            }
        });
    }

    /**
     * A tunnel flag or a recorded no-GPS time makes the signal poor regardless of counts; an empty
     * list is judged by those two flags alone.
     */
    public final boolean isSatelliteSignalPoor(List<Integer> satelliteNumbers, int tailLength) {
        if (satelliteNumbers.isEmpty()) {
            return MainManager.INSTANCE.getMTunnelStatus() || MainManager.INSTANCE.getNoGPSTime() > 0L;
        }
        // Window is the tail length clamped to [mEndYesGpsTime, MAX_POINTS_PER_SESSION], then
        // capped by the list size: a tail of 120 gives 90 and a tail of 10 gives 30. At least
        // RATIO_THRESHOLD of those counts must be SATELLITE_MIN or fewer.
        List<Integer> tail = CollectionsKt.takeLast(satelliteNumbers, Math.min(satelliteNumbers.size(), Math.max(mEndYesGpsTime, Math.min(tailLength, MAX_POINTS_PER_SESSION))));
        int poorCount = 0;
        for (int v : tail) {
            if (v <= SATELLITE_MIN) poorCount++;
        }
        return MainManager.INSTANCE.getMTunnelStatus() ||
                MainManager.INSTANCE.getNoGPSTime() > 0L ||
                poorCount >= tail.size() * RATIO_THRESHOLD;
    }

    /**
     * Writes at most one line per LOG_THROTTLE_MS; a call inside the window is dropped, not
     * queued.
     */
    public final void logGpsSpeedRecovery(int lowSpeedPoints) {
        long now = System.currentTimeMillis();
        if (now - lastRecoveryLogTime < LOG_THROTTLE_MS) {
            return;
        }
        lastRecoveryLogTime = now;
        String gpsRecoveryMsg = "journeyEnd delay reason=gps_speed_recovery, lowSpeedPoints=" + lowSpeedPoints;
        DrivingLog.debug("did_coach", gpsRecoveryMsg);
        XLog.tag("did_coach").d(gpsRecoveryMsg);
    }

    /**
     * Uses its own timestamp, so this message and the speed-recovery message never suppress each
     * other.
     */
    public final void logTunnelGpsRecovery(int lowSpeedPoints, long duration) {
        long now = System.currentTimeMillis();
        if (now - lastTunnelLogTime < LOG_THROTTLE_MS) {
            return;
        }
        lastTunnelLogTime = now;
        String tunnelMsg = "journeyEnd delay reason=tunnel_gps_recovery, lowSpeedPoints=" + lowSpeedPoints + ", gpsLossDurationMs=" + duration + ", lastValidDrivingTime=" + TripContext.INSTANCE.getLastValidDrivingTime();
        DrivingLog.debug("did_coach", tunnelMsg);
        XLog.tag("did_coach").d(tunnelMsg);
    }

    /**
     * Needs, in order: a speed of HIGH_SPEED_THRESHOLD or more in the 90 points before the low
     * tail, satellite counts (passed as the statuses) of MIN_STEP_COUNT or more in at least half
     * the points before the tail, poor signal now, and a zero-speed start time no more than
     * MAX_TUNNEL_GAP_MS old.
     */
    public final boolean isTunnelGpsRecovery(List<Float> speeds, List<Integer> satelliteNumbers, int lastLowSpeedIndex, int lowSpeedTailLength) {
        if (!hasRecentHighSpeed(speeds, lastLowSpeedIndex)) {
            return false;
        }
        if (!isStatusMostlyActive(satelliteNumbers, lowSpeedTailLength)) {
            return false;
        }
        if (!isSatelliteSignalPoor(satelliteNumbers, lowSpeedTailLength)) {
            return false;
        }

        long sleepStart = MainManager.INSTANCE.getSppendIs0Time();
        if (sleepStart <= 0L) {
            return false;
        }

        GnsBean lastGnsBean = CollectionsKt.lastOrNull(MainManager.INSTANCE.getGnsBeans());
        // The gap is measured to the newest fix time, or to the current clock when no fix exists;
        // a negative gap or one over five minutes rejects the case.
        long currentTime = lastGnsBean != null ? lastGnsBean.getTime() : System.currentTimeMillis();
        long duration = currentTime - sleepStart;
        if (duration < 0L || duration > MAX_TUNNEL_GAP_MS) {
            return false;
        }
        logTunnelGpsRecovery(lowSpeedTailLength, duration);
        return true;
    }

    /**
     * True only when each of the last getEndDrivingLowSpeed() fixes has a finite, non-negative
     * low-speed-end value strictly below gpsSpeedKmh; the list must be strictly longer than the
     * window. With a window of 3 and threshold 11, values 4, 0 and 10.9 pass, while one value of
     * 11 or one null makes the result false.
     */
    public final boolean areRecentGpsSpeedsBelow(float gpsSpeedKmh) {
        List<GnsBean> gnsBeans = MainManager.INSTANCE.getGnsBeans();
        int lowSpeedWindow = TripContext.INSTANCE.getEndDrivingLowSpeed();
        if (lowSpeedWindow <= 0 || gnsBeans.size() <= lowSpeedWindow) {
            return false;
        }
        if (Float.isInfinite(gpsSpeedKmh) || Float.isNaN(gpsSpeedKmh) || gpsSpeedKmh <= 0f) {
            return false;
        }
        int startIndex = gnsBeans.size() - lowSpeedWindow;
        for (int i = startIndex; i < gnsBeans.size(); i++) {
            Float speed = gnsBeans.get(i).getLowSpeedEndSpeedKmh();
            if (speed == null) {
                return false;
            }
            float s = speed.floatValue();
            if (!Float.isInfinite(s) && !Float.isNaN(s) && s >= 0f && s < gpsSpeedKmh) {
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * True means the end should be postponed. It needs more than mEndYesGpsTime speeds, a
     * non-empty low tail, and some speed of at least SPEED_THRESHOLD_KMH in the 60 points before
     * it: 100 speeds with the last 20 low give tail index 80, length 20, and indices 20 to 79 are
     * searched.
     */
    public final boolean checkDelayedJourneyEnd(List<Float> speeds, List<Integer> satelliteNumbers) {
        if (speeds.size() <= mEndYesGpsTime) {
            return false;
        }

        int lastLowSpeedIndex = findTailLowSpeedIndex(speeds);
        int lowSpeedTailLength = speeds.size() - lastLowSpeedIndex;

        if (lowSpeedTailLength <= 0) {
            return false;
        }
        if (!hasRecentSpeedAbove(speeds, lastLowSpeedIndex)) {
            return false;
        }
        // Runs before the tail-length cap, so a GPS gap can still postpone the end after the tail
        // reaches MAX_LOW_SPEED_POINTS.
        if (isTunnelGpsRecovery(speeds, satelliteNumbers, lastLowSpeedIndex, lowSpeedTailLength)) {
            return true;
        }
        if (lowSpeedTailLength >= MAX_LOW_SPEED_POINTS) {
            return false;
        }

        // Satellite counts are passed as the statuses, so the delay holds only if at least 70% of
        // the recent counts are MIN_STEP_COUNT or more.
        if (!isMostlyMoving(satelliteNumbers, lowSpeedTailLength)) {
            return false;
        }

        logGpsSpeedRecovery(lowSpeedTailLength);
        return true;
    }

    /**
     * Ends the drive only while isDriving is set and endConditionEvaluator returns a non-null
     * condition for the start time, elapsed clock, allowed minutes and the three signals built
     * below.
     */
    public final void stepEndClickDriving(@Nullable DrivingCoachPlayer drivingCoachPlayer, @NotNull Function2<? super String, ? super ArrayList<Float>, Unit> uploadCallback) {
        Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");
        ArrayList<Float> speeds = MainManager.INSTANCE.getMSpeeds().snapshot();
        GnsBean lastGnsBean = CollectionsKt.lastOrNull(MainManager.INSTANCE.getGnsBeans());
        boolean shouldEnd = false;
        String startTime = MainManager.INSTANCE.getStartTime();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int manualEndMinutes = TripContext.INSTANCE.getManualEndMinutes();
        // 最近 15 秒内的定位点，低速结束速度在 [0, 13) km/h 之间
        boolean gpsLowSpeed = false;
        if (lastGnsBean != null) {
            long gpsAge = System.currentTimeMillis() - lastGnsBean.getTime();
            if (0L <= gpsAge && gpsAge < 15001L) {
                Float lowSpeedEndSpeedKmh = lastGnsBean.getLowSpeedEndSpeedKmh();
                if (lowSpeedEndSpeedKmh != null) {
                    float speed = lowSpeedEndSpeedKmh.floatValue();
                    gpsLowSpeed = speed >= 0f && speed < 13f;
                }
            }
        }
        // 无最近定位、无 GPS 或最后一次卫星数少于 5
        boolean gpsUnreliable;
        // A fix at most 15 s old with no no-GPS time recorded is judged by the last satellite
        // count alone; with no count at all the signal counts as reliable.
        if (lastGnsBean != null && System.currentTimeMillis() - lastGnsBean.getTime() <= 15000L && MainManager.INSTANCE.getNoGPSTime() <= 0L) {
            Integer lastSatellite = MainManager.INSTANCE.getSatelliteNumbers().lastOrNull();
            gpsUnreliable = lastSatellite != null && lastSatellite.intValue() < 5;
        } else {
            gpsUnreliable = true;
        }
        // 最近 15 秒内的驾驶状态为静止
        boolean stationary = false;
        long statusAge = System.currentTimeMillis() - MainManager.INSTANCE.getCollStatusTime();
        if (0L <= statusAge && statusAge < 15001L) {
            Integer lastStatus = CollectionsKt.lastOrNull(MainManager.INSTANCE.getDrivingStatus());
            stationary = lastStatus != null && lastStatus.intValue() == 0;
        }
        Integer condition = endConditionEvaluator.evaluate(startTime, elapsedRealtime, manualEndMinutes, gpsLowSpeed, gpsUnreliable, stationary);
        if (MainManager.INSTANCE.isDriving() && condition != null) {
            shouldEnd = true;
        }
        if (shouldEnd) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            // Condition 0 uploads as "4", condition 2 as "3", and any other non-null value as "5".
            String endDrivingStatus = condition != null && condition.intValue() == 0 ? "4" : (condition != null && condition.intValue() == 2) ? "3" : "5";
            int manualMin = TripContext.INSTANCE.getManualEndMinutes();
            DrivingLog.debug("did_coach", "manualEnd condition=" + condition + " minutes=" + manualMin);
            uploadCallback.invoke(endDrivingStatus, speeds);
        }
    }

    /**
     * Works on local lists: statuses and both step buffers are copied element by element, speeds
     * and satellites come from snapshot(). Each rule clears the driving flag before its callback,
     * so a later call finds isDriving false and ends nothing again.
     */
    public final void stepEndDriving(@Nullable DrivingCoachPlayer drivingCoachPlayer, @NotNull Function2<? super String, ? super ArrayList<Float>, Unit> uploadCallback) {
        Intrinsics.checkNotNullParameter(uploadCallback, "uploadCallback");
        ArrayList<Float> speeds = MainManager.INSTANCE.getMSpeeds().snapshot();
        ArrayList drivingStatuses = new ArrayList();
        ArrayList<Integer> satelliteNumbers = MainManager.INSTANCE.getSatelliteNumbers().snapshot();
        ArrayList stepList = new ArrayList();
        ArrayList sensorStepList = new ArrayList();
        Iterator it = MainManager.INSTANCE.getDrivingStatus().iterator();
        while (it.hasNext()) {
            drivingStatuses.add(Integer.valueOf(((Number) it.next()).intValue()));
        }
        Iterator stepIterator = MainManager.INSTANCE.getMStepList().iterator();
        while (stepIterator.hasNext()) {
            stepList.add(Integer.valueOf(((Number) stepIterator.next()).intValue()));
        }
        Iterator sensorStepIterator = MainManager.INSTANCE.getMSensorStepList().iterator();
        while (sensorStepIterator.hasNext()) {
            sensorStepList.add(Integer.valueOf(((Number) sensorStepIterator.next()).intValue()));
        }
        boolean trustLag = checkDelayedJourneyEnd(speeds, satelliteNumbers);
        // Grace period after GPS loss for rules 5 and 6; rule 5 excludes Huawei, so there only
        // rule 6 uses the 40 s value.
        long waitForGpsRecovery = DeviceInfo2.INSTANCE.isHuawei() ? 40000L : 30000L;
        // Rule 1, not on Huawei: more than mEndYesGpsTime speeds and step entries, a step increase
        // of at least mEndSppedSize from the entry mEndYesGpsTime back to the last, and the last
        // mEndYesGpsTime speeds passing ListPatternChecks.isBefore with mEndTheySpeed. With
        // defaults, 1460 there and 1500 now give 40, which qualifies.
        if (MainManager.INSTANCE.isDriving() && speeds.size() > mEndYesGpsTime && !DeviceInfo2.INSTANCE.isHuawei() && stepList.size() > mEndYesGpsTime && ((Number) CollectionsKt.last(stepList)).intValue() - ((Number) stepList.get(stepList.size() - mEndYesGpsTime)).intValue() >= mEndSppedSize && !trustLag && ListPatternChecks.isBefore(Float.valueOf(mEndTheySpeed), speeds.subList(speeds.size() - mEndYesGpsTime, speeds.size()))) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=1, stepSpeedSize=" + speeds.size() + ", stepSize=" + stepList.size() + ", sensorStepSize=" + sensorStepList.size() + ", lastSpeed=" + ((Float) CollectionsKt.lastOrNull(speeds)) + ", waitForGpsRecovery=" + trustLag + ", gpsBadDelay=" + waitForGpsRecovery + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("1", speeds);
        } else if (MainManager.INSTANCE.isDriving() && speeds.size() > mEndSensorYesGpsTime && sensorStepList.size() > mEndSensorSpeedSize && ((Number) CollectionsKt.last(sensorStepList)).intValue() - ((Number) sensorStepList.get(sensorStepList.size() - mEndSensorYesGpsTime)).intValue() >= mEndSensorSpeedSize && !trustLag && ListPatternChecks.isBefore(Float.valueOf(mEndTheySpeed), speeds.subList(speeds.size() - mEndSensorYesGpsTime, speeds.size()))) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=2, stepSpeedSize=" + speeds.size() + ", stepSize=" + stepList.size() + ", sensorStepSize=" + sensorStepList.size() + ", lastSpeed=" + ((Float) CollectionsKt.lastOrNull(speeds)) + ", waitForGpsRecovery=" + trustLag + ", gpsBadDelay=" + waitForGpsRecovery + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("2", speeds);
        } else if (MainManager.INSTANCE.isDriving() && drivingStatuses.size() > TripContext.INSTANCE.getEndDrivingSensorTime() && !trustLag && ListPatternChecks.isSame(0, drivingStatuses.subList(drivingStatuses.size() - TripContext.INSTANCE.getEndDrivingSensorTime(), drivingStatuses.size()))) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=3, statusSize=" + drivingStatuses.size() + ", lastStatus=" + ((Integer) CollectionsKt.lastOrNull(drivingStatuses)) + ", waitForGpsRecovery=" + trustLag + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("3", speeds);
        } else if (MainManager.INSTANCE.isDriving() && speeds.size() > TripContext.INSTANCE.getEndDrivingLowSpeed() && !trustLag && areRecentGpsSpeedsBelow(mEndTheySpeed)) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=4, stepSpeedSize=" + speeds.size() + ", lastSpeeds=" + CollectionsKt.takeLast(speeds, TripContext.INSTANCE.getEndDrivingLowSpeed()) + ", waitForGpsRecovery=" + trustLag + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("4", speeds);
        } else if (MainManager.INSTANCE.getNoGPSTime() > 0 && System.currentTimeMillis() - MainManager.INSTANCE.getNoGPSTime() > waitForGpsRecovery && stepList.size() > mEndYesGpsTime && !DeviceInfo2.INSTANCE.isXiaomi() && !DeviceInfo2.INSTANCE.isHuawei() && ((Number) CollectionsKt.last(stepList)).intValue() - ((Number) stepList.get(stepList.size() - mEndYesGpsTime)).intValue() >= mEndSppedSize && MainManager.INSTANCE.isDriving() && !trustLag) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=5, stepSize=" + stepList.size() + ", stepSpeedSize=" + speeds.size() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime() + ", gpsBadDelay=" + waitForGpsRecovery + ", waitForGpsRecovery=" + trustLag + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("5", speeds);
        } else if (MainManager.INSTANCE.getNoGPSTime() > 0 && System.currentTimeMillis() - MainManager.INSTANCE.getNoGPSTime() > waitForGpsRecovery && sensorStepList.size() > mEndSensorYesGpsTime && ((Number) CollectionsKt.last(sensorStepList)).intValue() - ((Number) sensorStepList.get(sensorStepList.size() - mEndSensorYesGpsTime)).intValue() >= mEndSensorYesGpsTime && MainManager.INSTANCE.isDriving() && !trustLag) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=6, sensorStepSize=" + sensorStepList.size() + ", stepSpeedSize=" + speeds.size() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime() + ", gpsBadDelay=" + waitForGpsRecovery + ", waitForGpsRecovery=" + trustLag + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("6", speeds);
        } else if (MainManager.INSTANCE.isDriving() && !MainManager.INSTANCE.getGnsBeans().isEmpty() && MainManager.INSTANCE.getSppendIs0Time() > 0 && CollectionsKt.last(MainManager.INSTANCE.getGnsBeans()).getTime() - MainManager.INSTANCE.getSppendIs0Time() >= 1800000) {
            MainManager.INSTANCE.setDriving(false);
            if (drivingCoachPlayer != null) {
                drivingCoachPlayer.playEndDrivingVoice();
            }
            String message = "journeyEnd trigger reason=7, lastGpsTime=" + CollectionsKt.last(MainManager.INSTANCE.getGnsBeans()).getTime() + ", sleepStart=" + MainManager.INSTANCE.getSppendIs0Time() + ", waitForGpsRecovery=" + trustLag + ", tunnel=" + MainManager.INSTANCE.getMTunnelStatus() + ", noGpsTime=" + MainManager.INSTANCE.getNoGPSTime();
            DrivingLog.debug("did_coach", message);
            XLog.tag("did_coach").d(message);
            uploadCallback.invoke("7", speeds);
        }
        // Independent of the rules and needs isDriving still set: over 300 satellite counts whose
        // last 300 pass ListPatternChecks.isBefore with 5, and over 300,000 ms since the last
        // notice; the time is stored before sending, limiting notices to one per five minutes.
        if (MainManager.INSTANCE.isDriving() && satelliteNumbers.size() > 300 && ListPatternChecks.isBefore(5, satelliteNumbers.subList(satelliteNumbers.size() - 300, satelliteNumbers.size())) && System.currentTimeMillis() - MainManager.INSTANCE.getBackgroundSleepTime() > 300000) {
            MainManager.INSTANCE.setBackgroundSleepTime(System.currentTimeMillis());
            SleepNotifier.INSTANCE.sendBackSleepNotification();
        }
    }

    /**
     * Changes the cut-off used by findTailLowSpeedIndex and rules 1, 2 and 4; the field is static,
     * so every caller sees it.
     */
    public final void setEndTheySpeed(float lowSpeedKmh) {
        mEndTheySpeed = lowSpeedKmh;
    }

    /**
     * Reads mEndSppedMin, which setAirTIme writes.
     */
    public final int getAirTIme() {
        return mEndSppedMin;
    }

    public final float getEndTheySpeed() {
        return mEndTheySpeed;
    }

    public final void setAirTIme(int i) {
        mEndSppedMin = i;
    }

}
