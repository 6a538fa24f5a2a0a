/*
 * Wraps the callback-style CSJ initialization in a cancellable suspend call. It finds the CSJ app
 * id, passes the continuation to an InitCallback2 built from the manager, and removes the stored
 * callback if the coroutine is cancelled.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun csjSyncInitSuspend(manager: CoroutineInitManager) = suspendCancellableCoroutine { cont ->
	AdUtils.logDebug("${manager.TAG} initCsjSync start")
	// The first entry whose code matches the CSJ media code is used. A null list, no match or a
	// null id all give an empty app id, and a null sdkSource is compared as an empty code.
	val thirdAppId = manager.appThirdData?.find {
		(it.sdkSource?.code ?: "") == SdkEnum.TYPE_CSJ_MEDIA.code
	}?.thirdAppId ?: ""

	manager.initUtils?.initCSJ(thirdAppId, InitCallback2(manager, cont))

	// This cancellation key uses initData.appId and the ad type, not the third-party app id found
	// above.
	cont.invokeOnCancellation {
		// 取消时清理资源
		val callback = manager.initData.appId + "_" + manager.getAdType()
		manager.appInitStore.removeCallback(callback)
	}
}
