// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

/** A series of bars drawn in one style. */
public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** The entry nearest to xValue (the one nearest to closestToY among equals), or null when empty. */
    BarEntry getEntryForXValue(float xValue, float closestToY);

    int getColor();

    /** The gradient of the bar at this index, or null to fill with getColor. */
    GradientColor getGradientColor(int index);
}
