/*
 * A touch listener that consumes every touch event by returning true, and ignores its host
 * argument.
 */
package cn.evvitra.ad.inland.util;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {

  public TouchConsumer(TouchHost host) {
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    return true;
  }
}
