/*
 * Looks over the ID3 tags at the current position of a peekable input without consuming them. A
 * shared 10-byte scratch buffer receives each tag header. The first tag is copied whole and handed
 * to Id3Decoder, and later tags are only skipped by their size. The peek position ends up just
 * past the last tag, so a caller can go on peeking the data that follows.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

public final class Id3Peeker {
    /**
     * Holds exactly one ID3 header and is overwritten on every loop pass and every call.
     */
    public final ParsableByteArray scratch = new ParsableByteArray(10);

    /**
     * Peeks over consecutive ID3 tags at the current position, decoding only the first one,
     * and leaves the peek position just after the last tag.
     */
    @Nullable
    public Metadata peekId3Data(PeekableInput peekingInput, @Nullable Id3Decoder.DecoderCallback decoderCallback) throws IOException, InterruptedException {
        int peekedId3Bytes = 0;
        Metadata metadata = null;
        while(true) {
            try {
                peekingInput.peekFully(this.scratch.data, 0, 10);
            } catch (EOFException e) {
                // Fewer than 10 bytes left ends the scan; tags already counted stay included.
                break;
            }
            this.scratch.setPosition(0);
            // A header whose first three bytes are not the ID3 marker means there are no further
            // tags.
            if(this.scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }

            // Skips the two version bytes and the flags byte to reach the four-byte size field.
            this.scratch.skipBytes(3);
            // The size is synchsafe, using 7 bits per byte: bytes 00 00 02 01 give 2*128+1 = 257
            // frame bytes, so the tag is 267 bytes.
            int framesLength = this.scratch.readSynchSafeInt();
            int tagLength = 10 + framesLength;
            if(metadata == null) {
                byte[] id3Data = new byte[tagLength];
                System.arraycopy(this.scratch.data, 0, id3Data, 0, 10);
                peekingInput.peekFully(id3Data, 10, framesLength);
                metadata = (new Id3Decoder(decoderCallback)).decode(id3Data, tagLength);
            } else {
                peekingInput.advancePeekPosition(framesLength);
            }

            peekedId3Bytes += tagLength;
        }

        // A failed header check has already moved the peek position 10 bytes past the last tag, so
        // rewinding and advancing by the counted total lands exactly after the tags.
        peekingInput.resetPeekPosition();
        peekingInput.advancePeekPosition(peekedId3Bytes);
        return metadata;
    }

    public Id3Peeker() {
    }
}
