/*
 * Subtitle with one event at time 0: before it no cues are shown, and from it on the stored cues,
 * one cue or none for EMPTY.
 */
package cn.evvitra.ad.inland.util;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class CueSet implements Subtitle {
   public static final CueSet EMPTY = new CueSet();
   public final List<Cue> cues;

   public CueSet(Cue cue) {
      this.cues = Collections.singletonList(cue);
   }

   public CueSet() {
      this.cues = Collections.emptyList();
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   @Override
   public long getEventTime(int index) {
      Preconditions2.checkArgument(index == 0);
      return 0L;
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      // Only a negative time has a next event, index 0; from 0 on, -1 means none remains.
      return timeUs < 0L ? 0 : -1;
   }

   @Override
   public List<Cue> getCues(long timeUs) {
      return timeUs >= 0L ? this.cues : Collections.emptyList();
   }
}
