/*
 * Posts a reward callback to the main server and maps its success flag onto NetworkResult.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

/**
 * 直接执行回传的挂起函数
 */
private suspend fun rewardReportSuspend(
    appInitStore: AppInitStore,
    version: String,
    body: RewardCallbackBody
): NetworkResult<Any?> {
    val result = appInitStore.getMainServer().rewardCallback(version, body)
    return if (result.isSuccess) {
        NetworkResult.Success(result.data)
    } else {
        // A null server message still gives a Failure, just with an Exception whose message is
        // null.
        NetworkResult.Failure(Exception(result.message))
    }
}
