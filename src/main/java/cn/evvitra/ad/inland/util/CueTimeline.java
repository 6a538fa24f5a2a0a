package cn.evvitra.ad.inland.util;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/** A map from time to a list of {@link Cue Cues} appropriate for displaying at each time. */
public final class CueTimeline implements CueSource {

  public final Cue[] cues;
  public final long[] eventTimes;

  /**
   * @param cues The cues from which the CueTimeline will be built.
   * @param eventTimes The event times corresponding to each element of cues.
   */
  public CueTimeline(Cue[] cues, long[] eventTimes) {
    // Both arrays are kept by reference; index i of eventTimes is the time for cues[i].
    this.cues = cues;
    this.eventTimes = eventTimes;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // An index of -1 gives no cues, and so does a null entry in cues.
    int eventTimeIndex = Handlers.binarySearchFloor(eventTimes, timeUs, true, false);
    Cue cue = eventTimeIndex == -1 ? null : cues[eventTimeIndex];
    return cue != null ? Collections.singletonList(cue) : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // Out-of-range indexes fail here rather than with an array exception.
    Preconditions2.checkArgument(index >= 0);
    Preconditions2.checkArgument(index < eventTimes.length);
    return eventTimes[index];
  }

  @Override
  public int getEventTimeCount() {
    return eventTimes.length;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    int index = Handlers.binarySearchCeil(eventTimes, timeUs, false, false);
    // An index past the last event means there is no later event, reported as -1.
    return index < eventTimes.length ? index : -1;
  }
}
