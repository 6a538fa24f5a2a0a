/*
 * Immutable playback settings: speed, pitch and whether silence is skipped, plus speed pre-scaled
 * to an integer per-mille factor. The scaled factor converts playout milliseconds to media
 * microseconds. Equality and hashing use only speed, pitch and skipSilence.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.Nullable;

public final class PlaybackSpeedParameters {
    public static final PlaybackSpeedParameters DEFAULT = new PlaybackSpeedParameters(1f);
    public final float speed;
    public final boolean skipSilence;
    public final float pitch;
    /**
     * Speed times 1000, rounded; 1.5 gives 1500, and a speed below 0.0005 rounds to 0.
     */
    public final int scaledSpeedMillis;

    public PlaybackSpeedParameters(float speed) {
        this(speed, 1f, false);
    }

    public PlaybackSpeedParameters(float speed, float pitch) {
        this(speed, pitch, false);
    }

    public PlaybackSpeedParameters(float speed, float pitch, boolean skipSilence) {
        // Zero, negative and NaN speeds all fail, because NaN > 0 is false.
        Preconditions2.checkArgument(speed > 0);
        Preconditions2.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        this.skipSilence = skipSilence;
        scaledSpeedMillis = Math.round(speed * 1000f);
    }

    public long getMediaTimeUsForPlayoutTimeMs(long playoutTimeMs) {
        // Milliseconds times speed×1000 yields microseconds: 2 ms at speed 1.5 gives 2 × 1500 =
        // 3000 µs.
        return playoutTimeMs * scaledSpeedMillis;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass instance is never equal.
        if (o == null || PlaybackSpeedParameters.class != o.getClass()) {
            return false;
        }
        PlaybackSpeedParameters other = (PlaybackSpeedParameters) o;
        return (speed == other.speed
                && pitch == other.pitch
                && skipSilence == other.skipSilence);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // Raw bits agree with the == test in equals because the constructor keeps speed and pitch
        // positive, excluding NaN and negative zero.
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        result = 31 * result + (skipSilence ? 1 : 0);
        return result;
    }
}
