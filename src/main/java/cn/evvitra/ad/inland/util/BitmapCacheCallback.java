/*
 * Receives the outcome of one image load and stores it in an ImageCache under a fixed key, scaling
 * it first when a target size is set. Each path that stores nothing still ends in checkFinished on
 * the cache: a missing bitmap, a missing context, a thrown error or a failed load. Nothing at all
 * happens once the cache is released.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;

import com.zenvero.advista.log.Logger2;

public class BitmapCacheCallback implements ImageLoader.Callback {
    public final int targetSize;
    public final String cacheKey;
    public final ImageCache cache;

    public BitmapCacheCallback(ImageCache cache, int targetSize, String cacheKey) {
        this.cache = cache;
        this.targetSize = targetSize;
        this.cacheKey = cacheKey;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (cache.released) return;

        try {
            if (bitmap == null || bitmap.isRecycled()) {
                cache.checkFinished();
                return;
            }

            Context context = cache.contextRef != null ? cache.contextRef.get() : null;
            if (context == null) {
                cache.checkFinished();
                return;
            }

            // A positive targetSize is treated as dp and converted to pixels before scaling; zero
            // or a negative value stores the bitmap at its loaded size.
            if (targetSize > 0) {
                int pixelSize = DensityUtil2.dp2px(context, targetSize);
                Bitmap tempScaledBitmap = BitmapScaler.scale(bitmap, pixelSize);
                // If scaling yields no usable bitmap, the original bitmap is cached instead, so
                // the key still gets an image.
                if (tempScaledBitmap == null || tempScaledBitmap.isRecycled()) {
                    tempScaledBitmap = bitmap;
                }
                ImageCache.putBitmap(cache, cacheKey, tempScaledBitmap);
            } else {
                ImageCache.putBitmap(cache, cacheKey, bitmap);
            }
        } catch (Throwable e) {
            Logger2.error("AdDataCache", e);
            cache.checkFinished();
        }
    }

    @Override
    public final void onLoadFailed() {
        if (cache.released) return;

        HashMap<String, Bitmap> h = cache.bitmaps;
        if (h != null) {
            // A failed load is recorded as a null value under the key, and only when the cache's
            // map exists.
            h.put(cacheKey, null);
            cache.checkFinished();
        }
    }
}
