/*
 * Accepts video-check reward callbacks and ignores them; onVideoCheckReward does nothing.
 */
package unnamed;

import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;

public final class VideoCheckListener implements AdViewVideoCheckListener {
  @Override
  public final void onVideoCheckReward(String extra) {
  }
}
