/*
 * Callback that receives the non-null exception from a failed operation.
 */
package cn.evvitra.ad.inland.util;

import androidx.annotation.NonNull;

public interface FailureListener {
   void onFailure(@NonNull Exception e);
}
