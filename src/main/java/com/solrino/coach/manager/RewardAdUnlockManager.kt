package com.solrino.coach.manager

import cn.evvitra.ad.inland.util.DrivingLog
import cn.evvitra.ad.inland.util.DrivingPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object RewardAdUnlockManager {

    class ServerUnlockResult(
        val success: Boolean,
        val message: String?
    )

    /**
     * Suspends the caller; the network call runs on IO and onResult is called after withContext
     * returns, back on the caller's dispatcher.
     */
    suspend fun unlockContent(
        contentType: Int,
        contentId: Long,
        expireDays: Int? = null,
        onResult: (ServerUnlockResult) -> Unit
    ) {
        val result = withContext(Dispatchers.IO) {
            try {
                val response = drivingApi.unlockContent(
                    buildRequestBody(
                        mapOf(
                            "userId" to DrivingPrefs.getUserId(),
                            "contentType" to contentType,
                            "contentId" to contentId,
                            "expireDays" to expireDays
                        )
                    )
                )
                DrivingLog.d(
                    "RewardAdUnlock",
                    "unlock response code=${response.code},data=${response.data},msg=${response.msg}"
                )
                // Success needs both a successful response and data exactly true. The message is
                // kept only on failure and only when it isn't blank.
                ServerUnlockResult(
                    success = response.success && response.data == true,
                    message = response.msg.takeIf { message -> !response.success && !message.isNullOrBlank() }
                )
            } catch (e: Exception) {
                DrivingLog.e("RewardAdUnlock", "unlock error:$e")
                // Any exception becomes a failure result, and its message may be null.
                ServerUnlockResult(false, e.message)
            }
        }

        onResult(result)
    }
}
