// Stand-in for the dinuscxj CircleProgressBar (not served on Maven Central): only the members this app calls.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/** A ring: a light track with the progress arc drawn clockwise from the top. */
public class CircleProgressBar extends ProgressBar {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(false);
        // Stroke width and both colours are fixed here and attrs is used only by ProgressBar,
        // whereas the library reads its own styleable attributes for them.
        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(strokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.rgb(0x0C, 0x5D, 0x62));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        mArcRect.set(left + inset, top + inset, left + size - inset, top + size - inset);
        canvas.drawArc(mArcRect, 0, 360, false, mTrackPaint);
        float fraction = getMax() > 0 ? Math.min(1f, (float) getProgress() / getMax()) : 0f;
        canvas.drawArc(mArcRect, -90, 360 * fraction, false, mProgressPaint);
    }
}
