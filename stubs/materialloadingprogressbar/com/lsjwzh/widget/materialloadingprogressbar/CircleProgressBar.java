// Stand-in for lsjwzh's materialloadingprogressbar: the one served build is written against the old support
// library (android.support.v4.view.ViewCompat), which an AndroidX app doesn't have. The app only shows it as a spinner.
package com.lsjwzh.widget.materialloadingprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate round progress spinner. */
public class CircleProgressBar extends ProgressBar {
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
