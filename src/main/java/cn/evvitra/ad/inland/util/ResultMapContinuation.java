/*
 * Stateless singleton continuation that always returns an already completed task with a null
 * result.
 */
package cn.evvitra.ad.inland.util;

import java.util.Map;

public final class ResultMapContinuation implements TaskContinuation {

   public static final ResultMapContinuation INSTANCE = new ResultMapContinuation();

   @Override
   public final PendingTask then(Object result) {
      // Throws ClassCastException if the result is not a Map.
      Map map = (Map) result;
      int versionCode = PlayServicesAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
      return PendingTasks.forResult(null);
   }
}
