// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws a BarChart's bars (grown by the animator's phase) and shades the highlighted ones. */
public class BarChartRenderer {
    protected BarChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBarRect = new RectF();

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(0x78000000);
    }

    public void drawData(Canvas canvas) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        // Every data set is drawn here, unlike MPAndroidChart, which skips data sets that are not
        // visible and can also draw bar shadows and borders.
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                mChart.getBarBounds(set.getEntryForIndex(j), mBarRect);
                mBarRect.top = mBarRect.bottom - (mBarRect.bottom - mBarRect.top) * phaseY;
                GradientColor gradient = set.getGradientColor(j);
                if (gradient != null) {
                    mRenderPaint.setShader(new LinearGradient(0, mBarRect.top, 0, mBarRect.bottom,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mRenderPaint.setShader(null);
                    mRenderPaint.setColor(set.getColor());
                }
                canvas.drawRect(mBarRect, mRenderPaint);
            }
        }
    }

    public void drawHighlighted(Canvas canvas, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // Each highlight is drawn with the one fixed paint set in the constructor, unlike
        // MPAndroidChart, which takes the highlight color and alpha from the data set and skips
        // sets whose highlighting is turned off.
        for (Highlight highlight : indices) {
            IBarDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            if (set == null) {
                continue;
            }
            BarEntry entry = set.getEntryForXValue(highlight.getX(), highlight.getY());
            if (entry == null) {
                continue;
            }
            mChart.getBarBounds(entry, mBarRect);
            mBarRect.top = mBarRect.bottom - (mBarRect.bottom - mBarRect.top) * mAnimator.getPhaseY();
            canvas.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
