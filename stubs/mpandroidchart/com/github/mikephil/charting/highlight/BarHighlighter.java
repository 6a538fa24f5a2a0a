// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Finds the bar under a touch: the entry nearest to the touched x, in the data set nearest to the touched y. */
public class BarHighlighter {
    private final BarChart mChart;

    public BarHighlighter(BarChart chart) {
        mChart = chart;
    }

    /** The highlight for a touch at these pixels, or null outside the chart's content area. */
    public Highlight getHighlight(float x, float y) {
        BarData data = mChart.getBarData();
        if (data == null || !mChart.getViewPortHandler().getContentRect().contains(x, y)) {
            return null;
        }
        float xValue = mChart.getValueForTouchX(x);
        float yValue = mChart.getValueForTouchY(y);
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            BarEntry entry = set.getEntryForXValue(xValue, yValue);
            if (entry == null) {
                continue;
            }
            float distance = Math.abs(entry.getX() - xValue) + Math.abs(entry.getY() - yValue) / 1000f;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(entry.getX(), entry.getY(), i);
            }
        }
        return best;
    }
}
