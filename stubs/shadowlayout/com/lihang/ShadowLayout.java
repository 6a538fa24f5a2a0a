// Stand-in for ShadowLayout (com.lihang, not served on Maven Central): only the members this app calls.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * A frame on a rounded card: a fill color (white until setLayoutBackground), an optional stroke, and
 * the platform's elevation shadow under it.
 */
public class ShadowLayout extends FrameLayout {

    private final GradientDrawable mBackground = new GradientDrawable();
    private int mLayoutBackground = Color.WHITE;
    private int mStrokeColor = Color.TRANSPARENT;
    private float mStrokeWidth;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBackground.setCornerRadius(dp(8));
        mBackground.setColor(mLayoutBackground);
        setBackground(mBackground);
        setElevation(dp(2));
    }

    public void setLayoutBackground(int color) {
        mLayoutBackground = color;
        mBackground.setColor(color);
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int color) {
        mStrokeColor = color;
        mBackground.setStroke(Math.round(mStrokeWidth), color);
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    /** The stroke width in pixels. */
    public void setStrokeWidth(float width) {
        mStrokeWidth = width;
        mBackground.setStroke(Math.round(width), mStrokeColor);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
