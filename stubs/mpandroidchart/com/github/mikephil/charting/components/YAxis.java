// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.components;

/** A vertical axis. Without a fixed range it spans from 0 (or lower, by spaceBottom, for negative values) to the highest value plus 10%. */
public class YAxis extends AxisBase {
    private float mSpaceBottom = 10f;

    /** Room below the lowest value, in percent of the range, when the minimum is not fixed. */
    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }
}
