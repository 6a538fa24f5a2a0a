// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: an image view that loads its own URL; the stand-in shows nothing.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) { super(context); }

    public ATNativeImageView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImage(String url) { }
}
