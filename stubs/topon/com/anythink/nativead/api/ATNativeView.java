// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: the container a native ad is rendered into.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ATNativeView extends FrameLayout {
    public ATNativeView(Context context) { super(context); }

    public ATNativeView(Context context, AttributeSet attrs) { super(context, attrs); }
}
