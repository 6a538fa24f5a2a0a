/*
 * Static helpers that guard Activity work against failure: a liveness check, a walk down a
 * Context's wrapper chain to its Activity, and wrappers that start an Activity or run a task.
 * startActivitySafely relies on isAlive. Each helper catches Throwable and logs it, then returns
 * false, null or a fallback where it has a result.
 */
package cn.evvitra.ad.inland.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.zenvero.advista.log.AdDebugLog;
import com.zenvero.advista.log.Logger2;

public final class ActivityUtils {
  /**
   * Callback run by callSafely; a null return from call() is treated like a failure and replaced
   * by the fallback.
   */
  public interface SafeCall<T> {
     Object call();
   }

  public static boolean isAlive(Activity activity) {
      try {
          if (activity == null) {
              return false;
          }
          // False once finish() has been called or the Activity is destroyed, so callers skip work
          // on an Activity that is going away.
          return !activity.isFinishing() && !activity.isDestroyed();
      } catch (Throwable t) {
          AdDebugLog.error("ADVISTA", "isAlive failed", t);
          return false;
      }
  }

  public static Activity findActivity(Context ctx) {
      try {
          Context current = ctx;
          // unwrap at most 32 ContextWrapper levels looking for an Activity
          for (int depth = 0; depth < 32 && current instanceof ContextWrapper; depth++) {
              // Tested before unwrapping because Activity is itself a ContextWrapper; without this
              // the loop would step past it to its base.
              if (current instanceof Activity) {
                  return (Activity) current;
              }
              Context base = ((ContextWrapper) current).getBaseContext();
              // A null base, or one that points back to itself, ends the walk, since unwrapping
              // further would fail or loop on the same object.
              if (base == null || base == current) {
                  break;
              }
              current = base;
          }
          // Catches an Activity reached by the 32nd unwrap: the loop exits on its depth bound
          // before testing that context.
          if (current instanceof Activity) {
              return (Activity) current;
          }
          return null;
      } catch (Throwable t) {
          AdDebugLog.error("ADVISTA", "findActivity failed", t);
          return null;
      }
  }

  public static boolean startActivitySafely(Activity activity, Intent intent) {
      // Returns true only when startActivity returned normally; a null intent or a finishing or
      // destroyed Activity gives false without a call.
      if (intent == null) {
          return false;
      }
      try {
          if (!isAlive(activity)) {
              return false;
          }
          activity.startActivity(intent);
          return true;
      } catch (ActivityNotFoundException e) {
          AdDebugLog.error("ADVISTA", "startActivity ActivityNotFound", e);
      } catch (SecurityException e) {
          AdDebugLog.error("ADVISTA", "startActivity SecurityException", e);
      } catch (IllegalArgumentException e) {
          AdDebugLog.error("ADVISTA", "startActivity IllegalArgument", e);
      } catch (IllegalStateException e) {
          AdDebugLog.error("ADVISTA", "startActivity IllegalState", e);
      } catch (Throwable t) {
          AdDebugLog.error("ADVISTA", "startActivity failed", t);
      }
      return false;
  }

  public static void runSafely(String tag, Runnable task) {
      if (task == null) {
          return;
      }
      try {
          // Errors go both to Logger2.reportError under the caller's tag and to the debug log with
          // " runSafely" appended.
          task.run();
      } catch (Throwable t) {
          Logger2.reportError(tag, t);
          String logTag = AdDebugLog.TAG;
          AdDebugLog.error("ADVISTA", tag.concat(" runSafely"), t);
      }
  }

  public static Object callSafely(SafeCall task, Object fallback) {
      if (task == null) {
          return fallback;
      }
      try {
          Object result = task.call();
          // A null result is swapped for the fallback too, so a caller cannot tell a null answer
          // from a failure.
          return result != null ? result : fallback;
      } catch (Throwable t) {
          // Failures here are reported under the fixed "AdControllerProxy" tag, not a
          // caller-supplied one.
          Logger2.reportError("AdControllerProxy", t);
          String logTag = AdDebugLog.TAG;
          AdDebugLog.error("ADVISTA", "AdControllerProxy" + " runSafely", t);
          return fallback;
      }
  }
}
