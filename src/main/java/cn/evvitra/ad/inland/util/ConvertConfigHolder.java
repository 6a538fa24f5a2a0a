/*
 * Keeps a shared configuration object, created when the class loads, and fills its f array with
 * the values that Nano returns.
 */
package cn.evvitra.ad.inland.util;

import com.bytedance.ad.common.interal.Nano;

import org.jetbrains.annotations.NotNull;

public final class ConvertConfigHolder {
   public static volatile com.bytedance.ads.convert.flat.d.c config;
   public static final ConvertConfigHolder INSTANCE = new ConvertConfigHolder();

   @NotNull
   public final int[] loadValues() {
      int[] fallback = new int[24];

      try {
         int[] values = (new Nano()).n();
         config.f = values;
         return values;
      } catch (Throwable e) {
         return fallback;
      }
   }

   static {
      config = new com.bytedance.ads.convert.flat.d.c();
   }
}
