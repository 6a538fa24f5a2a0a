// Stand-in for MPAndroidChart (not served on Maven Central): only the members this app calls.
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;

/** Told of taps on a chart. */
public interface OnChartGestureListener {
    void onChartSingleTapped(MotionEvent me);
}
