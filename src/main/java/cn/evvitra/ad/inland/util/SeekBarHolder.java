/*
 * Abstract holder whose subclasses supply a non-null SeekBar view.
 */
package cn.evvitra.ad.inland.util;

import android.widget.SeekBar;

import org.jetbrains.annotations.NotNull;

public abstract class SeekBarHolder {
   @NotNull
   public abstract SeekBar getView();
}
