/*
 * Draws the highlight of a bar chart as a short underline below each selected bar, replacing the
 * renderer's default highlight drawing. The constructor prepares one stroke paint that every draw
 * reuses. drawHighlighted looks up each highlighted entry, asks the chart for that bar's pixel
 * bounds and places the line from them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import cn.evvitra.ad.inland.util.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import org.jetbrains.annotations.NotNull;

public final class BarHighlightRenderer extends BarChartRenderer {

    @NotNull
    public final BarChart chart;

    @NotNull
    public final Paint paint;

    public BarHighlightRenderer(
            @NotNull BarChart chart,
            @NotNull ChartAnimator animator,
            @NotNull ViewPortHandler viewPortHandler
    ) {
        super(chart, animator, viewPortHandler);
        Intrinsics.checkNotNullParameter(chart, "chart");
        Intrinsics.checkNotNullParameter(animator, "animator");
        Intrinsics.checkNotNullParameter(viewPortHandler, "viewPortHandler");
        this.chart = chart;

        // The paint is anti-aliased, has a fixed color and a 2dp width converted to pixels for the
        // chart's context, and uses round caps, so each line end reaches half a stroke width past
        // its endpoint.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.parseColor("#FF5A00"));
        p.setStrokeWidth(DensityUtils.INSTANCE.dip2px(
                chart.getContext(),
                2.0
        ));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        paint = p;
    }

    @Override
    public void drawHighlighted(@NotNull Canvas canvas, @NotNull Highlight[] indices) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(indices, "indices");
        if (indices.length == 0) return;
        for (Highlight highlight : indices) {
            IBarDataSet dataSet =
                    (IBarDataSet) this.mChart.getBarData().getDataSetByIndex(highlight.getDataSetIndex());
            if (dataSet == null) continue;
            // Matches the entry by the highlight's x and y; with no match, nothing is drawn for
            // this highlight.
            BarEntry entry = (BarEntry) dataSet.getEntryForXValue(highlight.getX(), highlight.getY());
            if (entry == null) continue;
            RectF bounds = new RectF();
            // getBarBounds fills the rect with this bar's pixel bounds on the canvas.
            this.chart.getBarBounds(entry, bounds);
            float lineY = bounds.bottom;
            // The line covers the middle half of the bar: for left 100 and right 140 the width is
            // 40, so it runs from 110 to 130.
            float startX = bounds.left + bounds.width() * 0.25f;
            float endX = bounds.right - bounds.width() * 0.25f;
            // Both ends sit 6dp below the bar's bottom edge, converted to pixels on each draw.
            canvas.drawLine(
                    startX,
                    lineY + DensityUtils.INSTANCE.dip2px(
                            this.chart.getContext(),
                            6.0
                    ),
                    endX,
                    lineY + DensityUtils.INSTANCE.dip2px(
                            this.chart.getContext(),
                            6.0
                    ),
                    this.paint
            );
        }
    }

    @NotNull
    public final BarChart getChart() {
        return this.chart;
    }
}
