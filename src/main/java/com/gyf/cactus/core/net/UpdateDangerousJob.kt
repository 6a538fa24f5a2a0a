/*
 * Suspending call that writes a changed DangerousAddress through DBDangerousHelper; any exception
 * from the helper reaches the caller.
 */
package com.gyf.cactus.core.net

import com.gyf.cactus.core.bean.DangerousAddress
import com.velviren.stepcounter.db.DBDangerousHelper

/** Background write extracted from [CactusViewModel.updateDangerous]. */
internal suspend fun updateDangerousJob(dangerousAddress: DangerousAddress) {
    DBDangerousHelper.updateDangerous(dangerousAddress)
}
