// Stand-in for Umeng share's UMImage (com.umeng.socialize.media), which Maven Central does not
// serve: an image to share, from a Bitmap or a drawable resource, with its thumbnail and the
// compression the app picks. It only holds what it is given.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public enum CompressStyle {
        SCALE
    }

    public CompressStyle compressStyle = CompressStyle.SCALE;

    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private final Context context;
    private final Bitmap bitmap;
    private final int resourceId;
    private UMImage thumb;

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.bitmap = null;
        this.resourceId = resourceId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
