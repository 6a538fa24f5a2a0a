/*
 * Runs an Android CountDownTimer from a fixed start time. Each tick's remaining time is passed to
 * a callback as an "HH:MM:SS" string. When the countdown ends, "00:00:00" is sent and then the
 * finish callback runs. start replaces any running timer and stop cancels it. The timer field is
 * the only state they share.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.CountDownTimer;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CountdownTimerHelper {
    public final long startMillis;
    public final long intervalMillis;
    /**
     * Receives each formatted remaining time, including the final "00:00:00".
     */
    @NotNull
    public final Function1<String, Unit> onTick;
    @NotNull
    public final Function0<Unit> onFinish;
    @Nullable
    public CountDownTimer timer;

    public CountdownTimerHelper(long startMillis,
                                             long intervalMillis,
                                             @NotNull Function1<? super String, Unit> onTick,
                                             @NotNull Function0<Unit> onCountDownFinish) {
        Intrinsics.checkNotNullParameter(onTick, "onTick");
        Intrinsics.checkNotNullParameter(onCountDownFinish, "onCountDownFinish");
        this.startMillis = startMillis;
        this.intervalMillis = intervalMillis;
        this.onTick = (Function1<String, Unit>) onTick;
        this.onFinish = onCountDownFinish;
    }

    // Default-argument constructor: bit 2 of the mask selects the default interval.
    public CountdownTimerHelper(long startMillis, long intervalMillis, Function1 onTick, Function0 onCountDownFinish,
                                int mask, DefaultConstructorMarker marker) {
        this(startMillis, (mask & 2) != 0 ? 1000L : intervalMillis, onTick, onCountDownFinish);
    }

    /**
     * This reports whether start was called since the last stop. The field is cleared only in
     * stop, so it stays true after the countdown finishes on its own.
     */
    public final boolean isRunning() {
        return this.timer != null;
    }

    /**
     * Hours are not wrapped, but minutes and seconds are taken modulo 60. For example, 3,725,000
     * ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, which formats as "01:02:05". Ninety hours
     * shows as "90:00:00".
     */
    public final String formatTime(long millis) {
        TimeUnit unit = TimeUnit.MILLISECONDS;
        long hours = unit.toHours(millis);
        long minutes = unit.toMinutes(millis) % 60L;
        long seconds = unit.toSeconds(millis) % 60L;
        Object[] parts = new Object[]{hours, minutes, seconds};
        String formatted = String.format("%02d:%02d:%02d", Arrays.copyOf(parts, parts.length));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public final void start() {
        // Cancelling first keeps two timers from ticking into the same callbacks.
        CountDownTimer current = this.timer;
        if (current != null) {
            current.cancel();
        }

        current = new CountDownTimer(this.startMillis, this.intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeFormatted = formatTime(millisUntilFinished);
                CountdownTimerHelper.this.onTick.invoke(timeFormatted);
            }

            @Override
            public void onFinish() {
                // The zero string is sent so the display ends at zero even though the last tick
                // reported some time left.
                CountdownTimerHelper.this.onTick.invoke("00:00:00");
                CountdownTimerHelper.this.onFinish.invoke();
            }
        };
        this.timer = current.start();
    }

    public final void stop() {
        CountDownTimer current = this.timer;
        if (current != null) {
            current.cancel();
        }

        this.timer = null;
    }
}
