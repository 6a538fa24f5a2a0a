/*
 * Connects a TextureView's surface to the ad view's MediaPlayer. When a surface is available it
 * takes the player from the view's imageCache if the view has none, routes completion back to the
 * view, attaches a new Surface, sets surfaceReady and starts playback if a start is pending. A
 * size change reattaches the surface and resumes; destruction detaches it from the player.
 * Throwables are logged rather than passed on.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

import com.zenvero.advista.log.Logger2;
import com.zenvero.advista.mob.view.BaseAdView;

public class VideoSurfaceListener implements TextureView.SurfaceTextureListener {
    public final BaseAdView view;

    /**
     * Last Surface handed to the player, kept so the next attach can release it.
     */
    private Surface surface;

    private void attachSurface(SurfaceTexture surfaceTexture) {
        // The new Surface is set on the player before the old one is released, so the player never
        // holds a released Surface.
        Surface next = new Surface(surfaceTexture);
        this.view.mediaPlayer.setSurface(next);
        if (this.surface != null) {
            this.surface.release();
        }
        this.surface = next;
    }

    public VideoSurfaceListener(BaseAdView baseAdView) {
        this.view = baseAdView;
    }

    @Override
    public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i2) {
        try {
            // Once the view is released nothing is attached or started.
            if (this.view.released) {
                return;
            }
            if (this.view.mediaPlayer == null && this.view.imageCache != null) {
                // A disabled cache gives a null player, so no surface is attached below.
                this.view.mediaPlayer = this.view.imageCache.disabled ? null : this.view.imageCache.player;
                if (this.view.mediaPlayer != null) {
                    this.view.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public final void onCompletion(MediaPlayer mediaPlayer) {
                            VideoSurfaceListener.this.view.onCompletion(mediaPlayer);
                        }
                    });
                }
            }
            if (this.view.mediaPlayer != null) {
                attachSurface(surfaceTexture);
                this.view.surfaceReady = true;
                if (this.view.pendingStart) {
                    this.view.startPlayback();
                }
            }
        } catch (Throwable th) {
            Logger2.error("BaseAdView", th);
        }
    }

    @Override
    public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (this.view.mediaPlayer != null) {
            try {
                this.view.mediaPlayer.setSurface(null);
            } catch (Throwable th) {
                Logger2.error("BaseAdView", th);
                return true;
            }
        }
        // Returning true, even after a logged failure, tells the TextureView it may release the
        // SurfaceTexture after this call.
        return true;
    }

    @Override
    public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i2) {
        try {
            // With no player there is no surface to swap.
            if (this.view.released || this.view.mediaPlayer == null) {
                return;
            }
            attachSurface(surfaceTexture);
            this.view.surfaceReady = true;
            this.view.resumePlayback();
        } catch (Throwable th) {
            Logger2.error("BaseAdView", th);
        }
    }

    @Override
    public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
