/*
 * View click listener that passes each clicked view to a ClickHandler; a null handler throws on
 * click.
 */
package cn.evvitra.ad.inland.util;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
   public final ClickHandler handler;

   public ClickForwarder(ClickHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void onClick(View view) {
      this.handler.handleClick(view);
   }
}
