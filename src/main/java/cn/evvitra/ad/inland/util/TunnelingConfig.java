/*
 * Value object holding the audio session id used for tunneled playback; two configs are equal
 * exactly when their ids match, and the id itself serves as the hash code.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.Nullable;

public final class TunnelingConfig {

    /**
     * The default requests a generated session through AudioManager.AUDIO_SESSION_ID_GENERATE
     * instead of naming a fixed id.
     */
    public static final TunnelingConfig DEFAULT = new TunnelingConfig(android.media.AudioManager.AUDIO_SESSION_ID_GENERATE);

    public final int tunnelingAudioSessionId;

    public TunnelingConfig(int tunnelingAudioSessionId) {
        this.tunnelingAudioSessionId = tunnelingAudioSessionId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null &&
            TunnelingConfig.class == obj.getClass() &&
            tunnelingAudioSessionId == ((TunnelingConfig) obj).tunnelingAudioSessionId;
    }

    @Override
    public int hashCode() {
        return tunnelingAudioSessionId;
    }

}
