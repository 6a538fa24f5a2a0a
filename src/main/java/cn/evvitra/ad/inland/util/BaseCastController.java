/*
 * Base for cast controllers that keeps the RemoteMediaClient of the connected CastSession, set on
 * connect and cleared when the session ends; subclasses may override the two empty hooks.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public abstract class BaseCastController {
  @Nullable
  public RemoteMediaClient mediaClient;

  @Nullable
  public RemoteMediaClient getRemoteMediaClient() {
    return mediaClient;
  }

  public void onSessionConnected(@NonNull CastSession castSession) {
    // Despite the @NonNull hint, a null session clears the client.
    if(castSession != null){
      mediaClient = castSession.getRemoteMediaClient();
    }else {
      mediaClient = null;
    }
  }

  public void onSessionEnded() {
    mediaClient = null;
  }

  public void onSendingRemoteMediaRequest() {
  }

  public void onMediaStatusUpdated() {
  }
}
