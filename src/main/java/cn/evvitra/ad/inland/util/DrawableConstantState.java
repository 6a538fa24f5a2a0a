/*
 * Shared constant state for ConstantStateDrawable that carries changing-configuration flags and an
 * extra int, copies both from another state when one is given, and builds new drawables bound to
 * itself.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class DrawableConstantState extends Drawable.ConstantState {

    public int changingConfigurations;

    public int extra;

    /**
     * A null source leaves both fields at zero.
     */
    public DrawableConstantState(@Nullable DrawableConstantState state) {
        if (state != null) {
            changingConfigurations = state.changingConfigurations;
            extra = state.extra;
        }
    }

    @Override public final int getChangingConfigurations() {
        return changingConfigurations;
    }

    @Override
    public final Drawable newDrawable() {
        return new ConstantStateDrawable(this);
    }

}
