// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.model;

/** A vertical fill from startColor at the top of a bar to endColor at its bottom. */
public class GradientColor {
    private final int startColor;
    private final int endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }
}
