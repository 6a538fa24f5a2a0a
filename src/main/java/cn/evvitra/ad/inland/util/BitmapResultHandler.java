package cn.evvitra.ad.inland.util;

import android.graphics.Bitmap;

/**
 * Stores a loaded Bitmap on its target and hands the target back to the loader.
 */
public final class BitmapResultHandler implements BitmapCallback {

  public final BitmapLoader loader;
  public final BitmapTarget target;

  public BitmapResultHandler(BitmapLoader loader, BitmapTarget target) {
    this.loader = loader;
    this.target = target;
  }

  @Override
  public final void onBitmapLoaded(Bitmap image) {
    // Store the bitmap before notifying the loader, then report the target before signalling that
    // loading has finished.
    target.bitmap = image;
    BitmapLoader.onTargetLoaded(loader, target);
    BitmapLoader.onLoadFinished(loader);
  }
}
