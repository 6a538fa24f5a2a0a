/*
 * Holds tunable thresholds, window sizes, frame counts, intervals and on/off switches as public
 * static fields, each paired with an instance getter and setter. Every getter reads and every
 * setter writes the static field itself. So a value changed through INSTANCE, through any other
 * instance or by assigning the field directly is the one every reader sees next. No method checks
 * ranges, signs or the relations between values; each setter stores exactly what it is given. The
 * class computes nothing, so what a value means in use is settled by the code that reads it.
 */
package cn.evvitra.ad.inland.util;

import org.jetbrains.annotations.NotNull;

/**
 * 风险阈值 + 流程控制开关
 */
public final class RiskThresholds {

    /**
     * Default 20.0, the lowest of the three speed minimums here: sharpTurnMinSpeedKmh starts at
     * 26.0 and distractedMinSpeedKmh at 30.0, and none is adjusted when another changes.
     */
    public final float getMinSpeedKmh() {
        return minSpeedKmh;
    }

    /**
     * Writes through the class name rather than this, so the receiver instance plays no part in
     * which value is changed.
     */
    public final void setMinSpeedKmh(float minSpeedKmh) {
        RiskThresholds.minSpeedKmh = minSpeedKmh;
    }

    /**
     * An int count, default 3, held apart from gapToleranceMs (default 200); changing one leaves
     * the other as it was.
     */
    public final int getGapTolerance() {
        return gapTolerance;
    }

    /**
     * Accepts any int, so a negative count is stored as is.
     */
    public final void setGapTolerance(int gapTolerance) {
        RiskThresholds.gapTolerance = gapTolerance;
    }

    /**
     * Both trace switches start false and are independent of each other and of traceLogIntervalMs,
     * which keeps its value whatever they are set to.
     */
    public final boolean getEnableRiskTraceLog() {
        return enableRiskTraceLog;
    }

    public final void setEnableRiskTraceLog(boolean enableRiskTraceLog) {
        RiskThresholds.enableRiskTraceLog = enableRiskTraceLog;
    }

    /**
     * Default false; unaffected by enableRiskTraceLog.
     */
    public final boolean getEnableAlignmentTraceLog() {
        return enableAlignmentTraceLog;
    }

    public final void setEnableAlignmentTraceLog(boolean enableAlignmentTraceLog) {
        RiskThresholds.enableAlignmentTraceLog = enableAlignmentTraceLog;
    }

    /**
     * Default 1.2; it and longitudinalGpsConsistencyWindowMs (default 2000) are separate fields
     * that nothing here keeps in step.
     */
    public final float getLongitudinalGpsContradictionDeltaKmh() {
        return longitudinalGpsContradictionDeltaKmh;
    }

    public final void setLongitudinalGpsContradictionDeltaKmh(float longitudinalGpsContradictionDeltaKmh) {
        RiskThresholds.longitudinalGpsContradictionDeltaKmh = longitudinalGpsContradictionDeltaKmh;
    }

    /**
     * Default 65.0, stored independently of the frame count of 4 returned by
     * getAlignLockedHeadingDiffResetFrames.
     */
    public final float getAlignLockedHeadingDiffResetDeg() {
        return alignLockedHeadingDiffResetDeg;
    }

    public final void setAlignLockedHeadingDiffResetDeg(float alignLockedHeadingDiffResetDeg) {
        RiskThresholds.alignLockedHeadingDiffResetDeg = alignLockedHeadingDiffResetDeg;
    }

    public final int getAlignLockedHeadingDiffResetFrames() {
        return alignLockedHeadingDiffResetFrames;
    }

    public final void setAlignLockedHeadingDiffResetFrames(int alignLockedHeadingDiffResetFrames) {
        RiskThresholds.alignLockedHeadingDiffResetFrames = alignLockedHeadingDiffResetFrames;
    }

    // 流程总开关
    public final boolean getEnableDetect() {
        // Starts true, unlike enableDistractedDetection, which has no initializer and so starts
        // false.
        return enableDetect;
    }

    public final void setEnableDetect(boolean enableDetect) {
        RiskThresholds.enableDetect = enableDetect;
    }

    // 时间窗参数
    public final int getWindowSize() {
        // Default 30, the largest of the three window sizes; brakeWindowSize starts at 18 and
        // turnWindowSize at 28, and none is derived from another.
        return windowSize;
    }

    public final void setWindowSize(int windowSize) {
        RiskThresholds.windowSize = windowSize;
    }

    /**
     * Default 18, twelve fewer than windowSize.
     */
    public final int getBrakeWindowSize() {
        return brakeWindowSize;
    }

    public final void setBrakeWindowSize(int brakeWindowSize) {
        RiskThresholds.brakeWindowSize = brakeWindowSize;
    }

    /**
     * Default 28, two fewer than windowSize.
     */
    public final int getTurnWindowSize() {
        return turnWindowSize;
    }

    public final void setTurnWindowSize(int turnWindowSize) {
        RiskThresholds.turnWindowSize = turnWindowSize;
    }

    /**
     * Default 1000, an interval kept whether or not either trace switch is on.
     */
    public final long getTraceLogIntervalMs() {
        return traceLogIntervalMs;
    }

    public final void setTraceLogIntervalMs(long traceLogIntervalMs) {
        RiskThresholds.traceLogIntervalMs = traceLogIntervalMs;
    }

    /**
     * Default 80.0. Every LowSpeed/HighSpeed threshold pair below starts with equal values, so
     * whichever one a reader picks by this cut-off gives the same number until a setter makes the
     * pair differ.
     */
    public final float getHighSpeedKmh() {
        return highSpeedKmh;
    }

    public final void setHighSpeedKmh(float highSpeedKmh) {
        RiskThresholds.highSpeedKmh = highSpeedKmh;
    }

    /**
     * Default 3.5, positive, and not tied to any acceleration threshold here.
     */
    public final float getMaxVerticalAcc() {
        return maxVerticalAcc;
    }

    public final void setMaxVerticalAcc(float maxVerticalAcc) {
        RiskThresholds.maxVerticalAcc = maxVerticalAcc;
    }

    /**
     * Default 0.24; any float is accepted, including values outside 0 to 1.
     */
    public final float getAccEmaAlpha() {
        return accEmaAlpha;
    }

    public final void setAccEmaAlpha(float accEmaAlpha) {
        RiskThresholds.accEmaAlpha = accEmaAlpha;
    }

    public final float getForwardAccGain() {
        return forwardAccGain;
    }

    public final void setForwardAccGain(float forwardAccGain) {
        RiskThresholds.forwardAccGain = forwardAccGain;
    }

    /**
     * Brake thresholds are negative: hard brake starts at -1.9 and emergency brake at -4.45 in
     * both speed bands, so the emergency value lies 2.55 further below zero. Nothing here stops a
     * setter from reversing that order.
     */
    public final float getHardBrakeThresholdLowSpeed() {
        return hardBrakeThresholdLowSpeed;
    }

    /**
     * Writes only the low-speed field; the high-speed value stays at -1.9 or whatever it was last
     * set to, so the two can differ from here on.
     */
    public final void setHardBrakeThresholdLowSpeed(float hardBrakeThresholdLowSpeed) {
        RiskThresholds.hardBrakeThresholdLowSpeed = hardBrakeThresholdLowSpeed;
    }

    public final float getHardBrakeThresholdHighSpeed() {
        return hardBrakeThresholdHighSpeed;
    }

    public final void setHardBrakeThresholdHighSpeed(float hardBrakeThresholdHighSpeed) {
        RiskThresholds.hardBrakeThresholdHighSpeed = hardBrakeThresholdHighSpeed;
    }

    public final float getEmergencyBrakeThresholdLowSpeed() {
        return emergencyBrakeThresholdLowSpeed;
    }

    public final void setEmergencyBrakeThresholdLowSpeed(float emergencyBrakeThresholdLowSpeed) {
        RiskThresholds.emergencyBrakeThresholdLowSpeed = emergencyBrakeThresholdLowSpeed;
    }

    public final float getEmergencyBrakeThresholdHighSpeed() {
        return emergencyBrakeThresholdHighSpeed;
    }

    public final void setEmergencyBrakeThresholdHighSpeed(float emergencyBrakeThresholdHighSpeed) {
        RiskThresholds.emergencyBrakeThresholdHighSpeed = emergencyBrakeThresholdHighSpeed;
    }

    /**
     * Positive counterpart to the brake thresholds, 2.36 in both speed bands by default.
     */
    public final float getHardAccelThresholdLowSpeed() {
        return hardAccelThresholdLowSpeed;
    }

    public final void setHardAccelThresholdLowSpeed(float hardAccelThresholdLowSpeed) {
        RiskThresholds.hardAccelThresholdLowSpeed = hardAccelThresholdLowSpeed;
    }

    public final float getHardAccelThresholdHighSpeed() {
        return hardAccelThresholdHighSpeed;
    }

    public final void setHardAccelThresholdHighSpeed(float hardAccelThresholdHighSpeed) {
        RiskThresholds.hardAccelThresholdHighSpeed = hardAccelThresholdHighSpeed;
    }

    /**
     * Default 500, longer than emergencyBrakeMinDurationMs (450) and shorter than
     * accelMinDurationMs (600).
     */
    public final long getBrakeMinDurationMs() {
        return brakeMinDurationMs;
    }

    public final void setBrakeMinDurationMs(long brakeMinDurationMs) {
        RiskThresholds.brakeMinDurationMs = brakeMinDurationMs;
    }

    public final long getEmergencyBrakeMinDurationMs() {
        return emergencyBrakeMinDurationMs;
    }

    public final void setEmergencyBrakeMinDurationMs(long emergencyBrakeMinDurationMs) {
        RiskThresholds.emergencyBrakeMinDurationMs = emergencyBrakeMinDurationMs;
    }

    /**
     * Default 600, the longest of the three minimum durations.
     */
    public final long getAccelMinDurationMs() {
        return accelMinDurationMs;
    }

    public final void setAccelMinDurationMs(long accelMinDurationMs) {
        RiskThresholds.accelMinDurationMs = accelMinDurationMs;
    }

    public final long getGapToleranceMs() {
        return gapToleranceMs;
    }

    public final void setGapToleranceMs(long gapToleranceMs) {
        RiskThresholds.gapToleranceMs = gapToleranceMs;
    }

    public final long getLongitudinalGpsConsistencyWindowMs() {
        return longitudinalGpsConsistencyWindowMs;
    }

    public final void setLongitudinalGpsConsistencyWindowMs(long longitudinalGpsConsistencyWindowMs) {
        RiskThresholds.longitudinalGpsConsistencyWindowMs = longitudinalGpsConsistencyWindowMs;
    }

    /**
     * Default 1.05, with a yaw-rate partner of 7.0 and a lookback of 4 frames; the early-suppress
     * pair below starts lower on the lateral value (0.30) but higher on yaw rate (12.0).
     */
    public final float getLongitudinalTurnSuppressLatAcc() {
        return longitudinalTurnSuppressLatAcc;
    }

    public final void setLongitudinalTurnSuppressLatAcc(float longitudinalTurnSuppressLatAcc) {
        RiskThresholds.longitudinalTurnSuppressLatAcc = longitudinalTurnSuppressLatAcc;
    }

    /**
     * Default 7.0, below sharpTurnYawRate at 8.0.
     */
    public final float getLongitudinalTurnSuppressYawRate() {
        return longitudinalTurnSuppressYawRate;
    }

    public final void setLongitudinalTurnSuppressYawRate(float longitudinalTurnSuppressYawRate) {
        RiskThresholds.longitudinalTurnSuppressYawRate = longitudinalTurnSuppressYawRate;
    }

    /**
     * An int lookback, default 4, equal by default to alignLockedHeadingDiffResetFrames but
     * separate from it.
     */
    public final int getLongitudinalTurnSuppressLookbackFrames() {
        return longitudinalTurnSuppressLookbackFrames;
    }

    public final void setLongitudinalTurnSuppressLookbackFrames(int longitudinalTurnSuppressLookbackFrames) {
        RiskThresholds.longitudinalTurnSuppressLookbackFrames = longitudinalTurnSuppressLookbackFrames;
    }

    public final float getLongitudinalTurnEarlySuppressLatAcc() {
        return longitudinalTurnEarlySuppressLatAcc;
    }

    public final void setLongitudinalTurnEarlySuppressLatAcc(float longitudinalTurnEarlySuppressLatAcc) {
        RiskThresholds.longitudinalTurnEarlySuppressLatAcc = longitudinalTurnEarlySuppressLatAcc;
    }

    public final float getLongitudinalTurnEarlySuppressYawRate() {
        return longitudinalTurnEarlySuppressYawRate;
    }

    public final void setLongitudinalTurnEarlySuppressYawRate(float longitudinalTurnEarlySuppressYawRate) {
        RiskThresholds.longitudinalTurnEarlySuppressYawRate = longitudinalTurnEarlySuppressYawRate;
    }

    /**
     * Default -1.9, the same number as both hard-brake thresholds, yet a separate field: changing
     * those leaves this one as it is.
     */
    public final float getHardBrakeCurveAssistForwardThreshold() {
        return hardBrakeCurveAssistForwardThreshold;
    }

    public final void setHardBrakeCurveAssistForwardThreshold(float hardBrakeCurveAssistForwardThreshold) {
        RiskThresholds.hardBrakeCurveAssistForwardThreshold = hardBrakeCurveAssistForwardThreshold;
    }

    /**
     * Default 1.9, the same magnitude as the -1.9 forward threshold but positive.
     */
    public final float getHardBrakeCurveAssistHorizontalAcc() {
        return hardBrakeCurveAssistHorizontalAcc;
    }

    public final void setHardBrakeCurveAssistHorizontalAcc(float hardBrakeCurveAssistHorizontalAcc) {
        RiskThresholds.hardBrakeCurveAssistHorizontalAcc = hardBrakeCurveAssistHorizontalAcc;
    }

    public final float getHardBrakeCurveAssistMaxYawRate() {
        return hardBrakeCurveAssistMaxYawRate;
    }

    public final void setHardBrakeCurveAssistMaxYawRate(float hardBrakeCurveAssistMaxYawRate) {
        RiskThresholds.hardBrakeCurveAssistMaxYawRate = hardBrakeCurveAssistMaxYawRate;
    }

    /**
     * Default 500, equal to brakeMinDurationMs at defaults but stored separately.
     */
    public final long getHardBrakeCurveAssistMinDurationMs() {
        return hardBrakeCurveAssistMinDurationMs;
    }

    public final void setHardBrakeCurveAssistMinDurationMs(long hardBrakeCurveAssistMinDurationMs) {
        RiskThresholds.hardBrakeCurveAssistMinDurationMs = hardBrakeCurveAssistMinDurationMs;
    }

    /**
     * Sharp-turn defaults are lateral 2.75, yaw rate 8.0 and a minimum duration of 550, each
     * settable on its own.
     */
    public final float getSharpTurnLatAcc() {
        return sharpTurnLatAcc;
    }

    public final void setSharpTurnLatAcc(float sharpTurnLatAcc) {
        RiskThresholds.sharpTurnLatAcc = sharpTurnLatAcc;
    }

    public final float getSharpTurnYawRate() {
        return sharpTurnYawRate;
    }

    public final void setSharpTurnYawRate(float sharpTurnYawRate) {
        RiskThresholds.sharpTurnYawRate = sharpTurnYawRate;
    }

    /**
     * Default 550, 50 more than brakeMinDurationMs.
     */
    public final long getTurnMinDurationMs() {
        return turnMinDurationMs;
    }

    public final void setTurnMinDurationMs(long turnMinDurationMs) {
        RiskThresholds.turnMinDurationMs = turnMinDurationMs;
    }

    // sharp turn “转向对齐 + GPS航向变化”确认
    public final float getSharpTurnAngleDeg() {
        return sharpTurnAngleDeg;
    }

    /**
     * Both confirmation angles start at 15.0; setting one does not change the other.
     */
    public final void setSharpTurnAngleDeg(float sharpTurnAngleDeg) {
        RiskThresholds.sharpTurnAngleDeg = sharpTurnAngleDeg;
    }

    public final float getSharpTurnGpsHeadingDelta() {
        return sharpTurnGpsHeadingDelta;
    }

    public final void setSharpTurnGpsHeadingDelta(float sharpTurnGpsHeadingDelta) {
        RiskThresholds.sharpTurnGpsHeadingDelta = sharpTurnGpsHeadingDelta;
    }

    /**
     * Default 26.0, six above minSpeedKmh.
     */
    public final float getSharpTurnMinSpeedKmh() {
        return sharpTurnMinSpeedKmh;
    }

    public final void setSharpTurnMinSpeedKmh(float sharpTurnMinSpeedKmh) {
        RiskThresholds.sharpTurnMinSpeedKmh = sharpTurnMinSpeedKmh;
    }

    // 分心检测总开关
    public final boolean getEnableDistractedDetection() {
        // Returns false until set true, since the field relies on Java's default for an
        // uninitialized boolean.
        return enableDistractedDetection;
    }

    public final void setEnableDistractedDetection(boolean enableDistractedDetection) {
        RiskThresholds.enableDistractedDetection = enableDistractedDetection;
    }

    // 分心风险最小速度
    public final float getDistractedMinSpeedKmh() {
        return distractedMinSpeedKmh;
    }

    public final void setDistractedMinSpeedKmh(float distractedMinSpeedKmh) {
        RiskThresholds.distractedMinSpeedKmh = distractedMinSpeedKmh;
    }

    // 分心事件上报间隔
    public final long getDistractedEventIntervalMs() {
        return distractedEventIntervalMs;
    }

    public final void setDistractedEventIntervalMs(long distractedEventIntervalMs) {
        RiskThresholds.distractedEventIntervalMs = distractedEventIntervalMs;
    }

    /**
     * Each phone-move pair starts with its Immediate value above its Confirm value: angle 10.0
     * over 5.0, gyro 1.4 over 0.75, linear 7.0 over 3.8. Nothing here keeps that ordering when
     * either value is set.
     */
    public final float getPhoneMoveAngleImmediate() {
        return phoneMoveAngleImmediate;
    }

    public final void setPhoneMoveAngleImmediate(float phoneMoveAngleImmediate) {
        RiskThresholds.phoneMoveAngleImmediate = phoneMoveAngleImmediate;
    }

    /**
     * Default 5.0, half of phoneMoveAngleImmediate.
     */
    public final float getPhoneMoveAngleConfirm() {
        return phoneMoveAngleConfirm;
    }

    public final void setPhoneMoveAngleConfirm(float phoneMoveAngleConfirm) {
        RiskThresholds.phoneMoveAngleConfirm = phoneMoveAngleConfirm;
    }

    public final float getPhoneMoveGyroImmediate() {
        return phoneMoveGyroImmediate;
    }

    public final void setPhoneMoveGyroImmediate(float phoneMoveGyroImmediate) {
        RiskThresholds.phoneMoveGyroImmediate = phoneMoveGyroImmediate;
    }

    public final float getPhoneMoveGyroConfirm() {
        return phoneMoveGyroConfirm;
    }

    public final void setPhoneMoveGyroConfirm(float phoneMoveGyroConfirm) {
        RiskThresholds.phoneMoveGyroConfirm = phoneMoveGyroConfirm;
    }

    public final float getPhoneMoveLinearAccImmediate() {
        return phoneMoveLinearAccImmediate;
    }

    public final void setPhoneMoveLinearAccImmediate(float phoneMoveLinearAccImmediate) {
        RiskThresholds.phoneMoveLinearAccImmediate = phoneMoveLinearAccImmediate;
    }

    public final float getPhoneMoveLinearAccConfirm() {
        return phoneMoveLinearAccConfirm;
    }

    public final void setPhoneMoveLinearAccConfirm(float phoneMoveLinearAccConfirm) {
        RiskThresholds.phoneMoveLinearAccConfirm = phoneMoveLinearAccConfirm;
    }

    /**
     * Default 2; an int stored as given, zero or negative included.
     */
    public final int getPhoneMoveDebounceCount() {
        return phoneMoveDebounceCount;
    }

    public final void setPhoneMoveDebounceCount(int phoneMoveDebounceCount) {
        RiskThresholds.phoneMoveDebounceCount = phoneMoveDebounceCount;
    }

    /**
     * Default 5000, the same as emergencyBrakeEventIntervalMs and a quarter of
     * distractedEventIntervalMs (20000).
     */
    public final long getEventIntervalMs() {
        return eventIntervalMs;
    }

    public final void setEventIntervalMs(long eventIntervalMs) {
        RiskThresholds.eventIntervalMs = eventIntervalMs;
    }

    /**
     * A field of its own even though its default matches eventIntervalMs; setting either one
     * leaves the other as it was.
     */
    public final long getEmergencyBrakeEventIntervalMs() {
        return emergencyBrakeEventIntervalMs;
    }

    public final void setEmergencyBrakeEventIntervalMs(long emergencyBrakeEventIntervalMs) {
        RiskThresholds.emergencyBrakeEventIntervalMs = emergencyBrakeEventIntervalMs;
    }

    /**
     * Default 0.78, stored beside alignDiffThreshold (18.0); the two are read and written
     * independently.
     */
    public final float getAlignScoreThreshold() {
        return alignScoreThreshold;
    }

    public final void setAlignScoreThreshold(float alignScoreThreshold) {
        RiskThresholds.alignScoreThreshold = alignScoreThreshold;
    }

    public final float getAlignDiffThreshold() {
        return alignDiffThreshold;
    }

    public final void setAlignDiffThreshold(float alignDiffThreshold) {
        RiskThresholds.alignDiffThreshold = alignDiffThreshold;
    }

    /**
     * Default 4.0, with 0.9 for the horizontal limit; it equals hardBrakeCurveAssistMaxYawRate at
     * 4.0 but is its own field.
     */
    public final float getAlignStableMaxYawRateDeg() {
        return alignStableMaxYawRateDeg;
    }

    public final void setAlignStableMaxYawRateDeg(float alignStableMaxYawRateDeg) {
        RiskThresholds.alignStableMaxYawRateDeg = alignStableMaxYawRateDeg;
    }

    public final float getAlignStableMaxHorizontalAcc() {
        return alignStableMaxHorizontalAcc;
    }

    public final void setAlignStableMaxHorizontalAcc(float alignStableMaxHorizontalAcc) {
        RiskThresholds.alignStableMaxHorizontalAcc = alignStableMaxHorizontalAcc;
    }

    /**
     * Default 45.0, alongside gpsHeadingJumpCheckMaxIntervalMs at 500; the two are set separately.
     */
    public final float getGpsHeadingJumpRejectDeg() {
        return gpsHeadingJumpRejectDeg;
    }

    public final void setGpsHeadingJumpRejectDeg(float gpsHeadingJumpRejectDeg) {
        RiskThresholds.gpsHeadingJumpRejectDeg = gpsHeadingJumpRejectDeg;
    }

    public final long getGpsHeadingJumpCheckMaxIntervalMs() {
        return gpsHeadingJumpCheckMaxIntervalMs;
    }

    public final void setGpsHeadingJumpCheckMaxIntervalMs(long gpsHeadingJumpCheckMaxIntervalMs) {
        RiskThresholds.gpsHeadingJumpCheckMaxIntervalMs = gpsHeadingJumpCheckMaxIntervalMs;
    }

    /**
     * Frame counts default to 6 here and 8 for gpsUnreliableRiskPauseFrames.
     */
    public final int getGpsZeroHeadingPlaceholderFrames() {
        return gpsZeroHeadingPlaceholderFrames;
    }

    public final void setGpsZeroHeadingPlaceholderFrames(int gpsZeroHeadingPlaceholderFrames) {
        RiskThresholds.gpsZeroHeadingPlaceholderFrames = gpsZeroHeadingPlaceholderFrames;
    }

    /**
     * Default 8, two more than gpsZeroHeadingPlaceholderFrames.
     */
    public final int getGpsUnreliableRiskPauseFrames() {
        return gpsUnreliableRiskPauseFrames;
    }

    public final void setGpsUnreliableRiskPauseFrames(int gpsUnreliableRiskPauseFrames) {
        RiskThresholds.gpsUnreliableRiskPauseFrames = gpsUnreliableRiskPauseFrames;
    }

    /**
     * Default 6000, 1000 more than riskWarmupAfterPhoneTouchMs at 5000.
     */
    public final long getRiskWarmupAfterGpsRecoveryMs() {
        return riskWarmupAfterGpsRecoveryMs;
    }

    public final void setRiskWarmupAfterGpsRecoveryMs(long riskWarmupAfterGpsRecoveryMs) {
        RiskThresholds.riskWarmupAfterGpsRecoveryMs = riskWarmupAfterGpsRecoveryMs;
    }

    /**
     * Default 5000, the same as eventIntervalMs.
     */
    public final long getRiskWarmupAfterPhoneTouchMs() {
        return riskWarmupAfterPhoneTouchMs;
    }

    public final void setRiskWarmupAfterPhoneTouchMs(long riskWarmupAfterPhoneTouchMs) {
        RiskThresholds.riskWarmupAfterPhoneTouchMs = riskWarmupAfterPhoneTouchMs;
    }

    /**
     * Built first during class initialization. The class has no instance fields or constructor
     * code, so the static values below need not be set for it to be created, and its getters read
     * them once initialization ends.
     */
    @NotNull
    public static final RiskThresholds INSTANCE = new RiskThresholds();

    /**
     * The initializers below run once, when the class is initialized; after that only the setters
     * or direct assignments change these values.
     */
    public static boolean enableDetect = true;

    public static float maxVerticalAcc = 3.5f;
    public static float hardBrakeThresholdLowSpeed = -1.9f;
    public static float hardBrakeThresholdHighSpeed = -1.9f;
    public static float emergencyBrakeThresholdLowSpeed = -4.45f;
    public static float emergencyBrakeThresholdHighSpeed = -4.45f;
    public static float hardAccelThresholdLowSpeed = 2.36f;
    public static float hardAccelThresholdHighSpeed = 2.36f;

    public static float sharpTurnLatAcc = 2.75f;
    public static float sharpTurnYawRate = 8.0f;
    public static long turnMinDurationMs = 550L;
    // sharp turn 确认：水平转向角（°）与 GPS 航向变化阈值（°）
    public static float sharpTurnAngleDeg = 15.0f;
    public static float sharpTurnGpsHeadingDelta = 15.0f;
    // sharp turn 最小速度（km/h）
    public static float sharpTurnMinSpeedKmh = 26.0f;

    // 分心检测总开关
    public static boolean enableDistractedDetection;
    // 分心风险最小速度（km/h）
    public static float distractedMinSpeedKmh = 30.0f;
    // 分心事件上报间隔（毫秒），默认 20 秒
    public static long distractedEventIntervalMs = 20000L;

    // 手机移动识别阈值（可调）
    public static float phoneMoveAngleImmediate = 10.0f;
    public static float phoneMoveAngleConfirm = 5.0f;
    public static float phoneMoveGyroImmediate = 1.4f;
    public static float phoneMoveGyroConfirm = 0.75f;
    public static float phoneMoveLinearAccImmediate = 7.0f;
    public static float phoneMoveLinearAccConfirm = 3.8f;
    public static int phoneMoveDebounceCount = 2;

    /**
     * Emergency brake needs 450 by default, 50 less than brakeMinDurationMs (500) further down.
     */
    public static long emergencyBrakeMinDurationMs = 450L;

    public static long eventIntervalMs = 5000L;
    public static long emergencyBrakeEventIntervalMs = 5000L;
    public static float alignScoreThreshold = 0.78f;
    public static float alignDiffThreshold = 18.0f;
    public static float alignStableMaxYawRateDeg = 4.0f;
    public static float alignStableMaxHorizontalAcc = 0.9f;
    public static float gpsHeadingJumpRejectDeg = 45.0f;
    public static long gpsHeadingJumpCheckMaxIntervalMs = 500L;
    public static int gpsZeroHeadingPlaceholderFrames = 6;
    public static int gpsUnreliableRiskPauseFrames = 8;
    public static long riskWarmupAfterGpsRecoveryMs = 6000L;
    public static long riskWarmupAfterPhoneTouchMs = 5000L;
    public static float longitudinalGpsContradictionDeltaKmh = 1.2f;
    public static long longitudinalGpsConsistencyWindowMs = 2000L;
    public static float longitudinalTurnSuppressLatAcc = 1.05f;
    public static float longitudinalTurnSuppressYawRate = 7.0f;
    public static int longitudinalTurnSuppressLookbackFrames = 4;
    // 转向“预抑制”阈值
    public static float longitudinalTurnEarlySuppressLatAcc = 0.30f;
    public static float longitudinalTurnEarlySuppressYawRate = 12.0f;
    // hardBrake 转弯辅助阈值
    public static float hardBrakeCurveAssistForwardThreshold = -1.9f;
    public static float hardBrakeCurveAssistHorizontalAcc = 1.9f;
    public static float hardBrakeCurveAssistMaxYawRate = 4.0f;
    public static long hardBrakeCurveAssistMinDurationMs = 500L;
    public static int alignLockedHeadingDiffResetFrames = 4;
    public static float alignLockedHeadingDiffResetDeg = 65.0f;
    public static int windowSize = 30;
    public static int brakeWindowSize = 18;
    public static int turnWindowSize = 28;
    public static float highSpeedKmh = 80.0f;
    public static float accEmaAlpha = 0.24f;
    public static float forwardAccGain = 1.15f;
    public static long traceLogIntervalMs = 1000L;
    public static long brakeMinDurationMs = 500L;
    public static long accelMinDurationMs = 600L;
    public static boolean enableRiskTraceLog = false;
    public static boolean enableAlignmentTraceLog = false;
    /**
     * Initialized in textual order with the rest; all are set before code outside the class can
     * read them.
     */
    public static float minSpeedKmh = 20.0f;
    public static int gapTolerance = 3;
    public static long gapToleranceMs = 200L;

}
