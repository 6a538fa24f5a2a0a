package com.zenvero.advista.mob.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of a shown Advista (JiaTou) ad.
 */
public class BaseAdView extends FrameLayout {
    public BaseAdView(Context context) {
        super(context);
    }
}
