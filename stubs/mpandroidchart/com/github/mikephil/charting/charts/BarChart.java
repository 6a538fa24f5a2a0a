// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.BarHighlighter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart drawn on a Canvas: bars from the data sets, measured on the left axis (which keeps its
 * range even when hidden); labels and grid lines of the x axis and of each enabled y axis; the
 * highlighted bar shaded, with the marker view drawn at its top. At most setVisibleXRangeMaximum x
 * units show at once and a drag scrolls through the rest. A tap highlights the bar under it and tells
 * the listener; a tap beside the bars or on the highlighted bar selects nothing; a tap on the drawn
 * marker clicks the marker view. There is no zooming, so the zoom and scale switches are only kept.
 */
public class BarChart extends ViewGroup {

    private BarData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description and legend are only held: nothing here draws them, while the library draws
     * both when they are enabled.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final ChartAnimator mAnimator = new ChartAnimator(animation -> postInvalidateOnAnimation());
    private final BarChartRenderer mRenderer;
    private BarHighlighter mHighlighter;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private OnChartValueSelectedListener mSelectionListener;
    private OnChartGestureListener mGestureListener;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    /**
     * Stored but never read here; in the library it makes a tap on a stacked bar highlight the
     * whole stack.
     */
    private boolean mHighlightFullBarEnabled = false;
    private boolean mDrawGridBackground = false;
    /**
     * Stored but never read here; in the library it clips the drawn value texts to the content
     * area.
     */
    private boolean mClipValuesToContent = false;
    private boolean mFitBars = false;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mExtraLeft;
    private float mExtraTop;
    private float mExtraRight;
    private float mExtraBottom;

    /** The visible x window: it starts at mViewLeftX and is mVisibleWidth x units wide. */
    private float mViewLeftX = Float.NEGATIVE_INFINITY;
    private float mVisibleWidth = 1f;
    private float mXRangeMin;
    private float mXRangeMax;
    private float mYMin;
    private float mYMax = 1f;

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mMarkerBounds = new RectF();
    private final GestureDetector mGestureDetector;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setStrokeWidth(dp(1));
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            // No fling is handled here, so a drag stops when the finger lifts; by default the
            // library keeps scrolling, slowing down, after a fling.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (!mDragEnabled || mViewPortHandler.getContentRect().width() <= 0) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                mViewLeftX += distanceX / mViewPortHandler.getContentRect().width() * mVisibleWidth;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e);
                return true;
            }
        });
    }

    // ---- data ----

    public BarData getData() {
        return mData;
    }

    public BarData getBarData() {
        return mData;
    }

    /** Shows new data; any highlight is cleared. */
    public void setData(BarData data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public void clear() {
        setData(null);
    }

    // ---- parts ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setHighlighter(BarHighlighter highlighter) {
        mHighlighter = highlighter;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return mGestureListener;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    // ---- settings ----

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return mScaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        mHighlightFullBarEnabled = enabled;
    }

    /** Fills the content area light gray behind the bars. */
    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** Adds half a bar of room at both ends of the x range so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        invalidate();
    }

    /** Extra room around the content area, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Scrolls so the visible window starts at this x (as far as the range allows). */
    public void moveViewToX(float xValue) {
        mViewLeftX = xValue;
        invalidate();
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    // ---- highlight ----

    /** Highlights the value (null clears it) and, if asked, tells the selection listener. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        BarEntry entry = highlight == null ? null : entryFor(highlight);
        mHighlight = entry == null ? null : highlight;
        if (callListener && mSelectionListener != null) {
            if (mHighlight == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(entry, mHighlight);
            }
        }
        invalidate();
    }

    private BarEntry entryFor(Highlight highlight) {
        IBarDataSet set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        return set == null ? null : set.getEntryForXValue(highlight.getX(), highlight.getY());
    }

    private void onTap(MotionEvent event) {
        // The library only draws its marker and never passes it taps; here a tap inside the bounds
        // where the marker was last drawn calls its performClick. That tap then skips the gesture
        // listener and any change to the highlight.
        if (mMarker != null && mHighlight != null && mMarkerBounds.contains(event.getX(), event.getY())) {
            mMarker.performClick();
            return;
        }
        if (mGestureListener != null) {
            mGestureListener.onChartSingleTapped(event);
        }
        if (!mHighlightPerTapEnabled || mData == null) {
            return;
        }
        BarHighlighter highlighter = mHighlighter != null ? mHighlighter : new BarHighlighter(this);
        Highlight tapped = highlighter.getHighlight(event.getX(), event.getY());
        if (tapped != null && mHighlight != null && tapped.getX() == mHighlight.getX()
                && tapped.getDataSetIndex() == mHighlight.getDataSetIndex()) {
            tapped = null;
        }
        highlightValue(tapped, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    // ---- value and pixel conversions ----

    /** The pixel bounds of a bar at full height. */
    public void getBarBounds(BarEntry entry, RectF outputRect) {
        float halfWidth = (mData == null ? 0.85f : mData.getBarWidth()) / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        outputRect.set(pixelX(entry.getX() - halfWidth), pixelY(Math.max(entry.getY(), base)),
                pixelX(entry.getX() + halfWidth), pixelY(Math.min(entry.getY(), base)));
    }

    public float getValueForTouchX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return mViewLeftX + (x - content.left) / content.width() * mVisibleWidth;
    }

    public float getValueForTouchY(float y) {
        RectF content = mViewPortHandler.getContentRect();
        return mYMin + (content.bottom - y) / content.height() * (mYMax - mYMin);
    }

    private float pixelX(float x) {
        RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mViewLeftX) / mVisibleWidth * content.width();
    }

    private float pixelY(float y) {
        return pixelY(y, mYMin, mYMax);
    }

    private float pixelY(float y, float min, float max) {
        RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - min) / (max - min) * content.height();
    }

    // ---- drawing ----

    /** Works out the content area and the x and y ranges for the current data and settings. */
    private void calculateViewPort() {
        float left = getPaddingLeft() + dp(mExtraLeft);
        float top = getPaddingTop() + dp(mExtraTop);
        float right = getWidth() - getPaddingRight() - dp(mExtraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraBottom);
        if (mXAxis.isEnabled()) {
            float labelHeight = textHeight(mXAxis) + dp(4);
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom -= labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (mAxisLeft.isEnabled()) {
            left += labelWidth(mAxisLeft, leftAxisMin(), leftAxisMax()) + dp(4);
        }
        if (mAxisRight.isEnabled()) {
            right -= labelWidth(mAxisRight, axisMin(mAxisRight), axisMax(mAxisRight)) + dp(4);
        }
        mViewPortHandler.getContentRect().set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));

        float halfWidth = mFitBars && mData != null ? mData.getBarWidth() / 2f : 0f;
        mXRangeMin = mXAxis.isAxisMinCustom() ? mXAxis.getAxisMinimum() : dataXMin() - halfWidth;
        mXRangeMax = mXAxis.isAxisMaxCustom() ? mXAxis.getAxisMaximum() : dataXMax() + halfWidth;
        if (mXRangeMax <= mXRangeMin) {
            mXRangeMax = mXRangeMin + 1f;
        }
        mVisibleWidth = Math.min(mXRangeMax - mXRangeMin, mVisibleXRangeMaximum);
        mViewLeftX = Math.max(mXRangeMin, Math.min(mViewLeftX, mXRangeMax - mVisibleWidth));
        mYMin = leftAxisMin();
        mYMax = leftAxisMax();
    }

    private float dataXMin() {
        return mData == null ? 0f : mData.getXMin();
    }

    private float dataXMax() {
        return mData == null ? 0f : mData.getXMax();
    }

    private float leftAxisMin() {
        if (mAxisLeft.isAxisMinCustom()) {
            return mAxisLeft.getAxisMinimum();
        }
        float dataMin = mData == null ? 0f : mData.getYMin();
        float dataMax = mData == null ? 0f : mData.getYMax();
        // Here the lower limit never rises above zero, and the upper limit adds a fixed tenth of
        // the span. For example, with data from 20 to 50 and spaceBottom 10, the range is 0 to 55:
        // the minimum is min(0, 20 − 3) = 0 and the maximum is 50 + 50 × 0.1 = 55. With both
        // spaces at 10, the library gives 17 to 53, because it takes each end from the data less
        // or plus that axis's spacing percentage.
        return Math.min(0f, dataMin - (dataMax - dataMin) * mAxisLeft.getSpaceBottom() / 100f);
    }

    private float leftAxisMax() {
        if (mAxisLeft.isAxisMaxCustom()) {
            return mAxisLeft.getAxisMaximum();
        }
        float dataMax = mData == null ? 0f : mData.getYMax();
        float max = dataMax + (dataMax - leftAxisMin()) * 0.1f;
        return max > leftAxisMin() ? max : leftAxisMin() + 1f;
    }

    private float axisMin(YAxis axis) {
        return axis == mAxisLeft || !axis.isAxisMinCustom() ? leftAxisMin() : axis.getAxisMinimum();
    }

    /**
     * A right axis without its own limits shows the left axis range here; the library works out
     * its range from the data sets that depend on the right axis.
     */
    private float axisMax(YAxis axis) {
        return axis == mAxisLeft || !axis.isAxisMaxCustom() ? leftAxisMax() : axis.getAxisMaximum();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        calculateViewPort();
        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, background);
        }
        drawYAxis(canvas, mAxisLeft, content.left, Paint.Align.RIGHT, content.left - dp(4));
        drawYAxis(canvas, mAxisRight, content.right, Paint.Align.LEFT, content.right + dp(4));
        drawXAxis(canvas, content);

        int saveId = canvas.save();
        canvas.clipRect(content);
        mRenderer.drawData(canvas);
        if (mHighlight != null) {
            mRenderer.drawHighlighted(canvas, new Highlight[]{mHighlight});
        }
        canvas.restoreToCount(saveId);

        mMarkerBounds.setEmpty();
        BarEntry entry = mHighlight == null ? null : entryFor(mHighlight);
        if (mMarker != null && entry != null) {
            float posX = pixelX(entry.getX());
            float posY = pixelY(entry.getY() * mAnimator.getPhaseY());
            if (posX >= content.left && posX <= content.right) {
                mMarker.refreshContent(entry, mHighlight);
                mMarker.draw(canvas, posX, posY);
                float left = posX + mMarker.getOffsetForDrawingAtPoint(posX, posY).x;
                float top = posY + mMarker.getOffsetForDrawingAtPoint(posX, posY).y;
                mMarkerBounds.set(left, top, left + mMarker.getWidth(), top + mMarker.getHeight());
            }
        }
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float axisY = bottom ? content.bottom : content.top;
        setGridPaint(mXAxis);
        float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : 1f;
        float viewRight = mViewLeftX + mVisibleWidth;
        setLabelPaint(mXAxis, Paint.Align.CENTER);
        float labelY = bottom ? content.bottom + dp(2) - mLabelPaint.ascent() : content.top - dp(2) - mLabelPaint.descent();
        for (float x = (float) Math.ceil(mViewLeftX / step) * step; x <= viewRight; x += step) {
            float px = pixelX(x);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, content.top, px, content.bottom, mGridPaint);
            }
            canvas.drawText(mXAxis.formatLabel(x), px, labelY, mLabelPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            canvas.drawLine(content.left, axisY, content.right, axisY, mGridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float axisX, Paint.Align align, float labelX) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = mViewPortHandler.getContentRect();
        float min = axisMin(axis);
        float max = axisMax(axis);
        int count = axis.getLabelCount();
        setGridPaint(axis);
        setLabelPaint(axis, align);
        for (int i = 0; i < count; i++) {
            // Labels here sit at count evenly spaced values from min to max, both ends included.
            // For example, 0 to 55 with 6 labels gives 0, 11, 22, 33, 44 and 55. The library
            // rounds the step to a round number unless the label count is forced.
            float value = min + (max - min) * i / (count - 1);
            float py = pixelY(value, min, max);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(content.left, py, content.right, py, mGridPaint);
            }
            canvas.drawText(axis.formatLabel(value), labelX, py - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2, mLabelPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mGridPaint.setPathEffect(null);
            canvas.drawLine(axisX, content.top, axisX, content.bottom, mGridPaint);
        }
    }

    private void setGridPaint(AxisBase axis) {
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void setLabelPaint(AxisBase axis, Paint.Align align) {
        mLabelPaint.setColor(axis.getTextColor());
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        mLabelPaint.setTextAlign(align);
    }

    private float textHeight(AxisBase axis) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        return mLabelPaint.descent() - mLabelPaint.ascent();
    }

    private float labelWidth(YAxis axis, float min, float max) {
        mLabelPaint.setTextSize(dp(axis.getTextSize()));
        return Math.max(mLabelPaint.measureText(axis.formatLabel(min)), mLabelPaint.measureText(axis.formatLabel(max)));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
