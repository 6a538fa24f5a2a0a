/*
 * Static helper that builds a WindowInsetsAnimation from an insets type mask, an interpolator and
 * a duration in milliseconds; this constructor requires API level 30.
 */
package cn.evvitra.ad.inland.util;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

/**
 * 位于cn.evvitra.ad.inland.util包中的"WindowInsetsAnimationFactory"类.
 * 描述：创建WindowInsetsAnimation
 */
public final class WindowInsetsAnimationFactory {
    public static WindowInsetsAnimation createWindowInsetsAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
