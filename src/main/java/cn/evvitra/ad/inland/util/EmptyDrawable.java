/*
 * A Drawable that draws nothing and reports itself transparent, shared through one static instance
 * and one static constant state.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public final class EmptyDrawable extends Drawable {
    public static final EmptyConstantState constantState;
    public static final EmptyDrawable INSTANCE;

    static {
        INSTANCE = new EmptyDrawable();
        constantState = new EmptyConstantState(null);
    }

    public static EmptyDrawable getInstance() {
        return INSTANCE;
    }

    /**
     * Draw, alpha and color filter calls are all ignored, so the drawable never shows anything.
     */
    @Override
    public final void draw(Canvas canvas) {}

    @Override
    public final void setAlpha(int alpha) {}

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {}

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Every call returns the same shared state object, built once in the static block.
     */
    @Override
    public final Drawable.ConstantState getConstantState() {
        return constantState;
    }
}
