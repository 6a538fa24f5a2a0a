/*
 * Draws a filled arrow that points down, with its tip at the bottom centre, its wings at
 * mid-height and a shaft running to the top edge. The outline is held in a reused Path that is
 * rebuilt only when the bounds change size. It is then filled with the paint inherited from the
 * base class.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowDrawable extends ShapeDrawableBase {

    public Path path;
    public int lastWidth = 0;
    public int lastHeight = 0;

    public ArrowDrawable() {
        path = new Path();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width(), height = bounds.height();

        // The path is rebuilt only on a size change. Because both cached sizes start at 0, a 0x0
        // bounds never builds it, and an empty path is drawn.
        if (lastWidth != width || lastHeight != height) {
            // The shaft width scales with the width using integer division. For example, width 225
            // gives w 30, radius about 21.2 and slope about 42.4, and width 100 gives w 13.
            int w = width * 30 / 225;

            path.reset();
            float radius = w * 0.70710677f;
            float slope = w / 0.70710677f;

            // The points run from the tip to the left wing, along the left shaft edge to the top,
            // across to the right edge, and back down to the right wing.
            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(radius, height / 2f - radius);
            path.lineTo(width / 2f - w / 2f, height - slope - w / 2f);
            path.lineTo(width / 2f - w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, 0);
            path.lineTo(width / 2f + w / 2f, height - slope - w / 2f);
            path.lineTo(width - radius, height / 2f - radius);
            path.lineTo(width, height / 2f);
            path.close();

            lastWidth = width;
            lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
