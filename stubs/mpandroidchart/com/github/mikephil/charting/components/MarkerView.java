// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/**
 * A layout drawn by the chart at its highlighted value. The chart calls refreshContent with the value,
 * then draw with the value's position; by default the view is centred above that point and kept inside
 * the chart.
 */
public class MarkerView extends RelativeLayout {
    private WeakReference<BarChart> mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public void setChartView(BarChart chart) {
        mChart = new WeakReference<>(chart);
    }

    public BarChart getChartView() {
        return mChart == null ? null : mChart.get();
    }

    /** Fills the view for the value; subclasses set their texts and then call this. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = new MPPointF(-getWidth() / 2f, -getHeight());
        BarChart chart = getChartView();
        if (chart != null) {
            offset.x = Math.max(-posX, Math.min(offset.x, chart.getWidth() - posX - getWidth()));
            offset.y = Math.max(-posY, offset.y);
        }
        return offset;
    }

    /** Draws the view onto the chart's canvas at the value's position (plus the offset). */
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
