package cn.evvitra.ad.inland.util;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * TiledDrawable is a wrapper around Drawable to make it draw more than once horizontally depending
 * on the value set as tiled count.
 * <br><br>
 * Note that the drawn Drawable will be scaled to have the same height as the destination,
 * but the width is not scaled so called drawables can draw several times.
 */
public class TiledDrawable extends DrawableBase {

  public Drawable drawable;
  public int tileCount = -1;

  public TiledDrawable(Drawable drawable) {
    this.drawable = drawable;
  }

  /**
   * Gets drawable.
   *
   * @return the drawable
   */
  public Drawable getDrawable() {
    return drawable;
  }

  /**
   * Gets tile count.
   *
   * @return the tile count
   */
  public int getTileCount() {
    return tileCount;
  }

  @NonNull
  @Override
  public Drawable mutate() {
    // Mutates the wrapped drawable but returns this wrapper, so the caller keeps drawing through
    // it.
    drawable = drawable.mutate();
    return this;
  }

  /**
   * Set the count of tiles to be drawn.
   *
   * <p>Default value is -1 and it will make the drawable draw itself the exact amount of times
   * needed to fill the bounds of this TiledDrawable.
   *
   * @param count the number of times to draw.
   */
  public void setTileCount(int count) {
    tileCount = count;
    // Invalidates so that the new count takes effect on the next draw.
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas, int width, int height) {
    drawable.setAlpha(alpha);

    ColorFilter colorFilter = getColorFilter();
    // When no filter is set, the wrapped drawable keeps whatever filter it already had.
    if (colorFilter != null) {
      drawable.setColorFilter(colorFilter);
    }

    // Defined at 0,0
    int drawableHeight = drawable.getIntrinsicHeight();
    // Scales the drawable to the full height. Example: height 60 with intrinsic height 20 gives v
    // = 3, and width 300 then becomes reducedWidth 100.
    float v = (float) height / drawableHeight;

    canvas.scale(v, v);

    float reducedWidth = width / v;

    if (tileCount < 0) {
      int usedWidth = 0;
      int drawableWidth = drawable.getIntrinsicWidth();
      // Tiles are laid side by side from 0 until reducedWidth is covered, so the last tile may
      // extend past it. The intrinsic width must be positive or the loop never ends.
      for (int left = 0; usedWidth < reducedWidth; left += drawableWidth) {
        drawable.setBounds(left, 0, left + drawableWidth, drawableHeight);
        drawable.draw(canvas);

        usedWidth += drawableWidth;
      }
    } else {
      // Each tile is centred in an equal slot. Example: reducedWidth 100 and 4 tiles give 25-unit
      // slots centred at 12.5, 37.5, 62.5 and 87.5, and tiles wider than a slot overlap.
      final float center = reducedWidth / tileCount;

      for (int i = 0; i < tileCount; i++) {
        int drawableWidth = drawable.getIntrinsicWidth();
        float centerPos = center * (i + 0.5f);

        float halfDrawableWidth = (float) drawableWidth / 2;

        drawable.setBounds(
            Math.round(centerPos - halfDrawableWidth),
            0,
            Math.round(centerPos + halfDrawableWidth),
            drawableHeight
        );

        drawable.draw(canvas);
      }
    }
  }

}
