/*
 * Debug-only logging helpers: each logX checks CoreConfig's DEBUG flag, derives a tag from the
 * receiver's class and writes the message with a "-------->" prefix at its level.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import org.jetbrains.annotations.Nullable;

public final class LogUtilsKt {
   public static final String tagOf(@Nullable Class clazz) {
      String tag;
      // Anonymous classes have an empty simple name, so they and null fall back to "Log"; for
      // example a String receiver gives the tag "String".
      if (clazz != null && !clazz.isAnonymousClass()) {
         tag = clazz.getSimpleName();
         Intrinsics.checkNotNullExpressionValue(tag, "clazz.simpleName");
      } else {
         tag = "Log";
      }

      return tag;
   }

   public static final void logV(@Nullable Object receiver, @Nullable Object any) {
      if (CoreConfig.INSTANCE.getDEBUG()) {
         // With DEBUG off nothing is built or written; with it on, a null message still logs as
         // "-------->null".
         Log.v(tagOf(receiver != null ? receiver.getClass() : null), "-------->" + any);
      }
   }

   public static final void logD(@Nullable Object receiver, @Nullable Object any) {
      if (CoreConfig.INSTANCE.getDEBUG()) {
         Log.d(tagOf(receiver != null ? receiver.getClass() : null), "-------->" + any);
      }
   }

   public static final void logI(@Nullable Object receiver, @Nullable Object any) {
      if (CoreConfig.INSTANCE.getDEBUG()) {
         Log.i(tagOf(receiver != null ? receiver.getClass() : null), "-------->" + any);
      }
   }

   public static final void logW(@Nullable Object receiver, @Nullable Object any) {
      if (CoreConfig.INSTANCE.getDEBUG()) {
         Log.w(tagOf(receiver != null ? receiver.getClass() : null), "-------->" + any);
      }
   }

   public static final void logE(@Nullable Object receiver, @Nullable Object any) {
      if (CoreConfig.INSTANCE.getDEBUG()) {
         Log.e(tagOf(receiver != null ? receiver.getClass() : null), "-------->" + any);
      }
   }
}
