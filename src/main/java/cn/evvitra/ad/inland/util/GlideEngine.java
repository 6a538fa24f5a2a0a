/*
 * Carries out PictureSelector's image loading through Glide, scoping every request to the context
 * passed in.
 */
package cn.evvitra.ad.inland.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** PictureSelector's image loading, done with Glide. */
public class GlideEngine implements com.luck.picture.lib.engine.ImageEngine {

    /**
     * Returns a new, stateless instance on each call, so callers share nothing.
     */
    public static GlideEngine createGlideEngine() {
        return new GlideEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // Resizes the decoded image to the given bounds before it reaches the view.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers and grid cells both crop to fill their view.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on every request Glide tracks for that context, not only this
        // engine's.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
