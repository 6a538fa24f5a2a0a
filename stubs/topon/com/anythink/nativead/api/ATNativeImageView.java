// Stand-in for the TopOn (AnyThink) ad SDK, which can't be had: an image view that loads its own URL; the stand-in shows nothing.
package com.anythink.nativead.api;

import android.content.Context;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) { super(context); }

    public void setImage(String url) { }
}
