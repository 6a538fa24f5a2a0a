// Stand-in for NewbieGuide (com.app.hubert.guide, not served on Maven Central): only the members this app calls.
package com.app.hubert.guide.model;

import android.view.View;

/** A view left uncovered by the guide's dimming, in a shape around it, grown by padding pixels. */
public class HighLight {
    public enum Shape {
        CIRCLE, ROUND_RECTANGLE
    }

    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public View getView() {
        return view;
    }

    public Shape getShape() {
        return shape;
    }

    /** Corner radius of a ROUND_RECTANGLE, in pixels. */
    public int getRound() {
        return round;
    }

    public int getPadding() {
        return padding;
    }
}
