/*
 * Keeps a SeekBar in step with a cast media session. The session and progress callbacks all funnel
 * into refreshProgress, which sets the bar's max, progress and enabled state from a progress
 * source. A progress listener is registered at the given interval when a session connects and
 * removed when the session ends. The thumb and touch handling switch between interactive and
 * blocked only when the value from zzv() changes, and that value is cached in lastMediaState.
 */
package cn.evvitra.ad.inland.util;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.util.VisibleForTesting;

public final class CastSeekBarController extends CastListener implements RemoteMediaClient.ProgressListener {
  public final SeekBar seekBar;
  public final long progressIntervalMs;
  public final SeekBarProgressSource mediaInfo;
  public boolean seekEnabled = true;
  public Boolean lastMediaState;
  @Nullable public Drawable thumbDrawable = null;

  public CastSeekBarController(SeekBar seekBar, long progressIntervalMs, SeekBarProgressSource mediaInfo) {
    this.seekBar = seekBar;
    this.progressIntervalMs = progressIntervalMs;
    this.mediaInfo = mediaInfo;
    seekBar.setEnabled(false);
    // The original thumb is kept so it can be restored after a transparent one has replaced it.
    thumbDrawable = seekBar.getThumb();
  }

  @VisibleForTesting
  public final void refreshProgress() {
    RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
    // Without a media session the bar still shows the source's values, but it cannot be used.
    if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
      seekBar.setMax(mediaInfo.getMaxProgress());
      seekBar.setProgress(mediaInfo.getProgress());
      seekBar.setEnabled(false);
      return;
    }
    // While seeking is turned off, the bar is left exactly as it was, and no value or enabled
    // state is updated.
    if (!seekEnabled) {
      return;
    }
    seekBar.setMax(mediaInfo.getMaxProgress());
    // Live progress is used only when the stream is live and the source reports it as seekable;
    // every other case shows ordinary progress.
    if (remoteMediaClient.isLiveStream() && mediaInfo.isLiveSeekable()) {
      seekBar.setProgress(mediaInfo.getLiveProgress());
    } else {
      seekBar.setProgress(mediaInfo.getProgress());
    }
    if (remoteMediaClient.isPlayingAd()) {
      seekBar.setEnabled(false);
    } else {
      seekBar.setEnabled(true);
    }

    RemoteMediaClient remoteMediaClient1 = getRemoteMediaClient();
    if (remoteMediaClient1 == null || !remoteMediaClient1.hasMediaSession()) {
      return;
    }

    // The thumb and touch listener are replaced only on the first call or when the state flips,
    // not on every progress tick.
    if (lastMediaState == null || lastMediaState != remoteMediaClient1.zzv()) {
      lastMediaState = remoteMediaClient1.zzv();
      if (lastMediaState) {
        if (thumbDrawable != null) {
          seekBar.setThumb(thumbDrawable);
        }
        seekBar.setClickable(true);
        seekBar.setOnTouchListener(null);
      } else {
        // A transparent thumb, no clicks and a touch listener together keep the user from dragging
        // the bar while this state holds.
        seekBar.setThumb(new ColorDrawable(Color.TRANSPARENT));
        seekBar.setClickable(false);
        seekBar.setOnTouchListener(new TouchConsumer(this));
      }
    }
  }

  @Override
  public final void onMediaStatusUpdated() {
    refreshProgress();
  }

  @Override
  public final void onSessionConnected(com.google.android.gms.cast.framework.a castSession) {
    super.onSessionConnected(castSession);
    RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
    if (remoteMediaClient != null) {
      remoteMediaClient.addProgressListener(this, progressIntervalMs);
    }
    refreshProgress();
  }

  @Override
  public final void onProgressUpdated(long progressMs, long durationMs) {
    refreshProgress();
  }

  @Override
  public final void onSessionEnded() {
    // The listener is removed using the client fetched before the base end-of-session handling
    // runs.
    RemoteMediaClient remoteMediaClient = getRemoteMediaClient();
    if (remoteMediaClient != null) {
      remoteMediaClient.removeProgressListener(this);
    }
    super.onSessionEnded();
    refreshProgress();
  }

  public final void setSeekEnabled(boolean enabled) {
    this.seekEnabled = enabled;
  }
}
