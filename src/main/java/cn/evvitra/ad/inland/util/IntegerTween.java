/*
 * Tween whose values are Integers, turning a fraction into an in-between whole number.
 */
package cn.evvitra.ad.inland.util;

import android.view.animation.Interpolator;

public class IntegerTween extends Tween<Integer> {

    public IntegerTween(Integer start, Integer end) {
        super(start, end);
    }


    public IntegerTween(Integer start, Integer end, Interpolator interpolator) {
        super(start, end, interpolator);
    }

    @Override
    public Integer interpolate(Integer start, Integer stop, float fraction) {
        // Unboxes both ends, so a null start or stop throws NullPointerException here.
        return LerpUtils.lerp(start.intValue(), stop.intValue(), fraction);
    }

}
