/*
 * Plays one ad video in a TextureView inflated from a layout, driving a single MediaPlayer through
 * prepare, start, pause, resume, stop and completion, and reporting each step to an optional
 * NativeVideoViewListener. The constructor creates the player and attaches a surface listener.
 * onPrepared then applies the transform and volume, starts playback and posts a progress task one
 * second later, a step that startVideo and resumeVideo repeat. The volatile destroyed flag and a
 * check that a callback's player is still the current one are shared by the callbacks, so events
 * after destroy or release are dropped. Failures are logged rather than thrown.
 */
package com.zenvero.advista.mob.ad.self;

import android.content.Context;
import android.graphics.Matrix;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvero.advista.R;
import com.zenvero.advista.log.Logger2;

public class NMPlayerView extends ConstraintLayout {
    public final String tag;
    public MediaPlayer mediaPlayer;
    public TextureView textureView;

    /**
     * Set only by destroy and never cleared; volatile so a write on one thread is seen by any
     * reader, and the player operations and callbacks check it first.
     */
    public volatile boolean destroyed;

    /**
     * Starts true, so a video plays silent until setVideoMute(false); updateVolume turns it into
     * volume 0 or 1 on both channels.
     */
    public boolean muted = true;
    public NativeVideoViewListener videoViewListener;
    /**
     * Set at the end of playback; resumeVideo will not restart while it is true, and only
     * startVideo or a new onPrepared clear it.
     */
    public boolean completed = false;
    /**
     * Each start path removes the previous task before posting a new one, so at most one is
     * queued; destroy removes it.
     */
    public Runnable progressRunnable;
    /**
     * Filled only in onPrepared from the player's duration in milliseconds, so it stays 0 until
     * then.
     */
    public long duration;
    public long currentPosition;
    public int progress;
    public static final int INITIAL_STATE = 0;

    @FunctionalInterface
    public interface ListenerAction {
        void invoke(NativeVideoViewListener listener);
    }

    public NMPlayerView(@NonNull Context context, String tag) {
        super(context);
        this.tag = tag;
        try{
            // Inflating with attachToRoot true places the layout's children inside this view, so
            // findViewById can locate the texture view.
            LayoutInflater.from(getContext()).inflate(R.layout.advista_nm_player_view, this, true);
            this.textureView = findViewById(R.id.advista_video_view);
            if (textureView != null) {
                initMediaPlayer();
                textureView.setSurfaceTextureListener(new VideoSurfaceListener(this));
            }
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    /**
     * Returns early when destroyed or when a player already exists, so repeated calls never create
     * a second instance; no data source is set here.
     */
    public final void initMediaPlayer() {
        if (destroyed) {
            return;
        }
        if (mediaPlayer != null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this::onPrepared);
        mediaPlayer.setOnCompletionListener(mp -> {
            // Ignores callbacks from a player that releaseMediaPlayer has already detached from
            // the field.
            if (destroyed || mediaPlayer != mp) {
                return;
            }
            try {
                notifyListener(NativeVideoViewListener::onVideoCompleted);
                // completed is set only after the listener returns, so inside onVideoCompleted
                // resumeVideo is not yet blocked.
                completed = true;
                mp.pause();
            } catch (Throwable ignored) {
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (!destroyed && mediaPlayer == mp) {
                notifyError(what);
            }
            // Returning true marks the error as handled, which under the MediaPlayer contract
            // keeps the completion listener from being called for it.
            return true;
        });
    }

    public final void releaseMediaPlayer() {
        MediaPlayer localPlayer = mediaPlayer;
        // Clearing the field first makes the identity checks in the callbacks reject this instance
        // and turns a second call into a no-op.
        mediaPlayer = null;
        if (localPlayer == null) {
            return;
        }
        // Each step has its own try, so a failure while detaching listeners, clearing the surface
        // or stopping never skips release().
        try {
            localPlayer.setOnPreparedListener(null);
            localPlayer.setOnCompletionListener(null);
            localPlayer.setOnErrorListener(null);
            localPlayer.setOnVideoSizeChangedListener(null);
        } catch(Throwable ignored) {
        }
        try {
            localPlayer.setSurface(null);
        } catch(Throwable ignored) {
        }
        try {
            if (localPlayer.isPlaying()) {
                localPlayer.stop();
            }
        } catch(Throwable ignored) {
        }
        try {
            localPlayer.release();
        }catch(Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    /**
     * Irreversible: destroyed is set first so callbacks fired during teardown are dropped, then
     * the surface listener, progress task, player and listener are removed.
     */
    public void destroy() {
        try {
            destroyed = true;
            TextureView localTextureView = textureView;
            if (localTextureView != null) {
                localTextureView.setSurfaceTextureListener(null);
            }
            if (progressRunnable != null) {
                removeCallbacks(progressRunnable);
                progressRunnable = null;
            }
            releaseMediaPlayer();
            videoViewListener = null;
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    /**
     * Refreshes and caches the live position; after release or on failure it returns the last
     * cached value, 0 if never read.
     */
    public long getVideoCurrentPosition() {
        if (mediaPlayer == null || destroyed) {
            return currentPosition;
        }
        try {
            currentPosition = mediaPlayer.getCurrentPosition();
        } catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
        return currentPosition;
    }

    public long getVideoDuration() {
        return duration;
    }

    public int getVideoProgress() {
        return progress;
    }

    public void pauseVideo() {
        if (mediaPlayer == null || destroyed) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                notifyListener(NativeVideoViewListener::onVideoPause);
            }
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    public void resumeVideo() {
        if (mediaPlayer == null || destroyed) {
            return;
        }
        try {
            if (!mediaPlayer.isPlaying() && !completed) {
                mediaPlayer.start();
                if (progressRunnable != null) {
                    removeCallbacks(progressRunnable);
                }
                progressRunnable = new VideoProgressRunnable(this);
                postDelayed(progressRunnable, 1000L);
                notifyListener(NativeVideoViewListener::onVideoResume);
            }
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    public void setVideoMute(boolean value) {
        muted = value;
        updateVolume();
    }

    public void setVideoViewListener(NativeVideoViewListener videoViewListener) {
        this.videoViewListener = videoViewListener;
    }

    /**
     * Returns if already a child of parent; otherwise it detaches from the current parent first,
     * because addView throws for a view that already has one.
     */
    public void show(ViewGroup parent) {
        if (parent == null || destroyed) {
            return;
        }
        try {
            if (getParent() == parent) {
                return;
            }
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup)getParent()).removeView(this);
            }
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    /**
     * Clears completed first, so unlike resumeVideo it can play again after the end; a failure is
     * logged and also reported to the listener as error -1.
     */
    public void startVideo() {
        if (destroyed) {
            return;
        }
        try {
            if(mediaPlayer != null && !mediaPlayer.isPlaying()) {
                completed = false;
                mediaPlayer.start();
                if (progressRunnable != null) {
                    removeCallbacks(progressRunnable);
                }
                progressRunnable = new VideoProgressRunnable(this);
                postDelayed(progressRunnable, 1000L);
                notifyListener(NativeVideoViewListener::onVideoStart);
            }
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
            notifyError(-1);
        }
    }

    public void stopVideo() {
        if (mediaPlayer == null || destroyed) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                notifyListener(NativeVideoViewListener::onVideoStop);
            }
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    public boolean wasPlayingBeforePause() {
        if (mediaPlayer == null || destroyed) {
            return false;
        }
        try {
            return mediaPlayer.isPlaying();
        } catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
        return false;
    }

    public final void updateVolume() {
        if (mediaPlayer == null || destroyed) {
            return;
        }
        try {
            float innerVolume = muted ? 0.f: 1.f;
            mediaPlayer.setVolume(innerVolume, innerVolume);
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    // Scales the video to fit inside the view while keeping its aspect ratio, centered.
    public final void adjustVideoTransform() {
        try {
            if (textureView == null || mediaPlayer == null) {
                return;
            }
            int videoWidth = mediaPlayer.getVideoWidth();
            int videoHeight = mediaPlayer.getVideoHeight();
            // Dimensions read as 0 before the video size is known or before layout, and then the
            // existing transform is left as it is.
            if (videoWidth <= 0 || videoHeight <= 0) {
                return;
            }
            Matrix matrix = new Matrix();
            int viewWidth = textureView.getWidth();
            int viewHeight = textureView.getHeight();
            if (viewWidth <= 0 || viewHeight <= 0) {
                return;
            }
            float widthScale = (float) viewWidth / videoWidth;
            float heightScale = (float) viewHeight / videoHeight;
            // The TextureView stretches the frame to its bounds, so this scale undoes the stretch
            // and the next applies the smaller fit factor. Example: view 1080x1920, video
            // 1920x1080 gives widthScale 0.5625 and heightScale about 1.778. The else branch
            // scales by 0.5625: x becomes (1920/1080)*0.5625 = 1.0, so the width stays 1080, and y
            // becomes (1080/1920)*0.5625, giving a height of 607.5. The translate then shifts the
            // frame down by (1920 - 607.5)/2 = 656.25.
            matrix.preScale((float)videoWidth / viewWidth, (float)videoHeight / viewHeight);
            if (widthScale >= heightScale) {
                matrix.preScale(heightScale, heightScale);
                matrix.postTranslate((viewWidth - (videoWidth) * heightScale) / 2, 0);
            } else {
                matrix.preScale(widthScale, widthScale);
                matrix.postTranslate(0, (viewHeight - (videoHeight) * widthScale) / 2);
            }
            textureView.setTransform(matrix);
            textureView.postInvalidate();
        }catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }

    /**
     * Only the current player is handled. Duration, transform and volume are set before start, so
     * the first frames are already scaled and at the requested volume, and onVideoReady reaches
     * the listener before onVideoStart.
     */
    public final void onPrepared(MediaPlayer mp) {
        if (destroyed || mediaPlayer != mp) {
            return;
        }
        try {
            notifyListener(NativeVideoViewListener::onVideoReady);
            completed = false;
            duration = mp.getDuration();
            adjustVideoTransform();
            updateVolume();
            mp.start();
            notifyListener(NativeVideoViewListener::onVideoStart);
            if (progressRunnable != null) {
                removeCallbacks(progressRunnable);
            }
            progressRunnable = new VideoProgressRunnable(this);
            postDelayed(progressRunnable, 1000L);
        } catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
            notifyError(-1);
        }
    }

    public final void notifyError(int errorCode) {
        notifyListener(listener -> listener.onVideoError(errorCode));
    }

    /**
     * The listener is copied to a local, so destroy clearing the field between the null check and
     * the call cannot cause a NullPointerException; exceptions from the listener are logged.
     */
    public final void notifyListener(ListenerAction action) {
        if (destroyed) {
            return;
        }
        NativeVideoViewListener listener = this.videoViewListener;
        if (listener == null) {
            return;
        }
        try {
            action.invoke(listener);
        } catch (Throwable throwable) {
            Logger2.logError("NMPlayerView", throwable);
        }
    }
}
