/*
 * Draws a placeholder once, as soon as a TextureView's surface becomes available, by handing a
 * locked canvas to the stored listener; the other surface events are ignored.
 */
package pl.droidsonroids.gif;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class g implements TextureView.SurfaceTextureListener {

    public final GifTextureView.PlaceholderDrawListener q;

    public g(GifTextureView.PlaceholderDrawListener q) {
        this.q = q;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a temporary Surface and locks the whole area (null dirty rect). The
        // listener then draws, the frame is posted, and only the wrapper is released, not the
        // texture.
        Surface targetSurface = new Surface(surface);
        Canvas canvas = targetSurface.lockCanvas(null);
        q.onDrawPlaceholder(canvas);
        targetSurface.unlockCanvasAndPost(canvas);
        targetSurface.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false leaves releasing the SurfaceTexture to its owner rather than to the
        // TextureView.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
