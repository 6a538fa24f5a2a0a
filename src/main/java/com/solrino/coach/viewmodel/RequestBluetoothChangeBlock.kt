/*
 * Runs a Bluetooth change action on the IO dispatcher while holding the view model's Bluetooth
 * mutex, so only one change runs at a time. The session user id and token are read before and
 * after the action.
 */
package com.solrino.coach.viewmodel

import cn.evvitra.ad.inland.ja.TripContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RequestBluetoothChangeBlock(
    private val viewModel: DrivingBehaviorDetectViewModel,
    private val action: suspend () -> Boolean,
    private val onLocalSuccess: (() -> Unit)?
) {
    suspend operator fun invoke(): Boolean = withContext(Dispatchers.IO) {
        viewModel.bluetoothMutex.withLock {
            val beforeUserId = TripContext.INSTANCE.getUserId()
            val beforeToken = TripContext.INSTANCE.getToken()
            val ok = action()
            // The result only counts if the session did not change while the action ran.
            val same = beforeUserId == TripContext.INSTANCE.getUserId() &&
                beforeToken == TripContext.INSTANCE.getToken()
            // The local callback runs inside the lock, before the result is returned, and only
            // when both checks pass.
            if (ok && same) onLocalSuccess?.invoke()
            ok && same
        }
    }
}
