/*
 * Decodes metadata samples read from the stream and hands each one to the output once playback
 * reaches its timestamp. Each render call reads at most one sample and decodes it with the decoder
 * made in onStreamChanged. The result goes into a five-slot ring held in pendingMetadata and
 * pendingMetadataTimestamps, and the head entry is dispatched when its time is due. Dispatch calls
 * the output directly, or posts to a Handler on the given looper that calls back into
 * handleMessage. Position resets and disabling empty the ring.
 */
package cn.evvitra.ad.inland.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.Arrays;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

  @Deprecated
  public interface LegacyMetadataOutput extends MetadataOutput {}

  public static final int MSG_METADATA = 0;

  public static final int MAX_PENDING_COUNT = 5;

  public final MetadataOutput output;
  @Nullable public final Handler outputHandler;
  public final MetadataDecoderFactory decoderFactory;
  public final FormatHolder formatHolder;
  public final MetadataInputBuffer inputBuffer;
  /**
   * Ring storage: pendingMetadataIndex is the head slot and pendingMetadataCount the number of
   * filled slots, both wrapping modulo MAX_PENDING_COUNT.
   */
  public final Metadata[] pendingMetadata;
  public final long[] pendingMetadataTimestamps;

  public int pendingMetadataIndex;
  public int pendingMetadataCount;
  public MetadataDecoder decoder;
  public boolean inputStreamEnded;

  /**
   * @param output The output.
   * @param outputLooper The looper to invoke the output on, or null to invoke the output directly.
   */
  public MetadataRenderer(MetadataOutput output, @Nullable Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  /**
   * @param output The output.
   * @param outputLooper The looper to invoke the output on, or null to invoke the output directly.
   * @param decoderFactory A decoder factory to be used to create decoders.
   */
  public MetadataRenderer(
      MetadataOutput output, @Nullable Looper outputLooper, MetadataDecoderFactory decoderFactory) {
    super(4);
    this.output = Preconditions2.checkNotNull(output);
    // With no looper, outputHandler stays null and dispatchMetadata calls the output on the
    // rendering thread instead.
    this.outputHandler =
        outputLooper == null ? null : Handlers.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = Preconditions2.checkNotNull(decoderFactory);
    formatHolder = new FormatHolder();
    inputBuffer = new MetadataInputBuffer();
    pendingMetadata = new Metadata[MAX_PENDING_COUNT];
    pendingMetadataTimestamps = new long[MAX_PENDING_COUNT];
  }

  @Override
  public int supportsFormat(Format format) {
    // Returns 0 when the factory rejects the format; otherwise it returns 4 or 2, depending on
    // supportsFormatDrm called with null and the format's DRM data.
    if (decoderFactory.supportsFormat(format)) {
      return supportsFormatDrm(null, format.drmInitData)
          ? 4
          : 2;
    } else {
      return 0;
    }
  }

  @Override
  public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
    // Only the first format is used; the decoder stays null until this runs, and render calls it
    // without a check.
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    flushPendingMetadata();
    inputStreamEnded = false;
  }

  @Override
  public boolean isEnded() {
    return inputStreamEnded;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException {
    // Reading pauses while all five slots are full, so unread samples stay in the source until the
    // head entry is dispatched.
    if (!inputStreamEnded && pendingMetadataCount < MAX_PENDING_COUNT) {
      inputBuffer.clear();
      int result = readSource(formatHolder, inputBuffer, false);
      if (result == -4) {
        if (inputBuffer.isEndOfStream()) {
          inputStreamEnded = true;
        } else if (!inputBuffer.isDecodeOnly()) {
          inputBuffer.subsampleOffsetUs = formatHolder.format.subsampleOffsetUs;
          inputBuffer.flip();
          // Tail slot: for example, head 3 with 4 entries queued gives (3 + 4) % 5 = 2.
          int index = (pendingMetadataIndex + pendingMetadataCount) % MAX_PENDING_COUNT;
          Metadata metadata = decoder.decode(inputBuffer);
          pendingMetadata[index] = metadata;
          pendingMetadataTimestamps[index] = inputBuffer.timeUs;
          pendingMetadataCount++;
        }
      }
    }
    // At most one entry is dispatched per call, and only once its sample time is at or before
    // positionUs.
    if (pendingMetadataCount > 0 && pendingMetadataTimestamps[pendingMetadataIndex] <= positionUs) {
      Metadata metadata = pendingMetadata[pendingMetadataIndex];
      dispatchMetadata(metadata);
      // Clearing the slot drops the ring's reference to the dispatched metadata.
      pendingMetadata[pendingMetadataIndex] = null;
      pendingMetadataIndex = (pendingMetadataIndex + 1) % MAX_PENDING_COUNT;
      pendingMetadataCount--;
    }
  }

  @Override
  public void onDisabled() {
    flushPendingMetadata();
    decoder = null;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_METADATA:
        invokeOutput((Metadata) msg.obj);
        return true;
      default:
        // dispatchMetadata posts only MSG_METADATA, so any other what value is rejected.
        throw new IllegalStateException();
    }
  }

  public final void flushPendingMetadata() {
    // Timestamps are left as they are; with the count at zero, no slot is read.
    Arrays.fill(pendingMetadata, null);
    pendingMetadataIndex = 0;
    pendingMetadataCount = 0;
  }

  public final void dispatchMetadata(Metadata metadata) {
    if (outputHandler != null) {
      outputHandler.obtainMessage(MSG_METADATA, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  public final void invokeOutput(Metadata metadata) {
    output.onMetadata(metadata);
  }
}
