/*
 * Deletes the stored user entry keyed by the current user id.
 */
package com.gyf.cactus.core.net

import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.UserStore

class RemoveUserJob {
    suspend fun run() {
        UserStore.remove(DrivingPrefs.getUserId())
    }
}
