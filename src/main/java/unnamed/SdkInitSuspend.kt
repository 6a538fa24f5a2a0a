/*
 * Turns one SDK's callback-style initialization into a suspending Boolean. The SDK source code
 * picks which initUtils method runs; it gets the app id, sometimes the app key, and a callback
 * object built from the manager and this continuation, and resuming with the outcome is left to
 * that callback. A throw while starting the init resumes the caller with false. Cancellation
 * removes the entry keyed by app id and ad type from the manager's init callbacks.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.initsdk.CoroutineInitManager
import com.teltalor.sdk.loadAd.model.InitAdInfoData
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun sdkInitSuspend(
    manager: CoroutineInitManager,
    value: InitAdInfoData
): Boolean = suspendCancellableCoroutine { cont ->
    try {
        // A null source is compared as an empty string.
        val sdkType = value.sdkSource?.code ?: ""
        // Each branch matches one SdkEnum code; a code no branch matches reaches the empty else,
        // where no init call is made and no callback is created.
        when (sdkType) {
            SdkEnum.TYPE_GDT.code -> {
                // When initUtils is null, the safe call skips the init call and the callback
                // object is never created; this holds in every branch.
                manager.initUtils?.initGDT(value.thirdAppId ?: "", InitResultCallback5(manager, cont))
            }
            SdkEnum.TYPE_KS.code -> {
                manager.initUtils?.initKS(value.thirdAppId ?: "", InitAdInfoContinuation(manager, cont))
            }
            SdkEnum.TYPE_BD.code -> {
                manager.initUtils?.initBd(value.thirdAppId ?: "", BdInitCallback(manager, cont))
            }
            SdkEnum.TYPE_SigMob.code -> {
                // Branches that take two values pass the app id and the app key, each replaced by
                // an empty string when null.
                manager.initUtils?.initSigMob(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    SdkInitContinuation(manager, cont)
                )
            }
            SdkEnum.TYPE_YouT.code -> {
                manager.initUtils?.initYouT(value.thirdAppId ?: "", InitContinuation(manager, cont))
            }
            SdkEnum.TYPE_JiaTou.code -> {
                manager.initUtils?.initJiaTouSdk(value.thirdAppId ?: "", InitResultCallback8(manager, cont))
            }
            SdkEnum.TYPE_BeiZiDK.code -> {
                manager.initUtils?.initBeiziSdk(value.thirdAppId ?: "", InitResultCallback2(manager, cont))
            }
            SdkEnum.TYPE_TopOnSDK.code -> {
                manager.initUtils?.initTopOn(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    InitResultCallback10(manager, cont)
                )
            }
            SdkEnum.TYPE_JMSDK.code -> {
                manager.initUtils?.initJd(value.thirdAppId ?: "", InitResultCallback7(manager, cont))
            }
            SdkEnum.TYPE_TapTapSDK.code -> {
                manager.initUtils?.initTapTap(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    InitSdkCallback(manager, cont)
                )
            }
            SdkEnum.TYPE_FunLinkSDK.code -> {
                manager.initUtils?.initFunLink(value.thirdAppId ?: "", CoroutineInitCallback(manager, cont))
            }
            SdkEnum.TYPE_ZCSDK.code -> {
                manager.initUtils?.initZC(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    InitResultCallback6(manager, cont)
                )
            }
            SdkEnum.TYPE_MeiShuSDK.code -> {
                manager.initUtils?.initMeshuSdk(value.thirdAppId ?: "", InitResultCallback4(manager, cont))
            }
            SdkEnum.TYPE_RuiShiDK.code -> {
                manager.initUtils?.initRuiShiSdk(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    InitResumeCallback(manager, cont)
                )
            }
            SdkEnum.TYPE_AdGAinSDK.code -> {
                manager.initUtils?.initAdGain(value.thirdAppId ?: "", AdInitContinuation(manager, cont))
            }
            SdkEnum.TYPE_MaiMengSDK.code -> {
                // MaiMeng receives the app key first and the app id second, the reverse of the
                // other two-value branches.
                manager.initUtils?.initMaiMengSDk(
                    value.thirdAppKey ?: "",
                    value.thirdAppId ?: "",
                    InitCallback3(manager, cont)
                )
            }
            SdkEnum.TYPE_KYSDK.code -> {
                manager.initUtils?.initAdView(value.thirdAppId ?: "", InitResultCallback(manager, cont))
            }
            SdkEnum.TYPE_TianXuanDK.code -> {
                manager.initUtils?.initTianXuanSdk(value.thirdAppId ?: "", InitResultCallback9(manager, cont))
            }
            SdkEnum.TYPE_DMSDK.code -> {
                manager.initUtils?.initDuoMengSdk(value.thirdAppId ?: "", InitCompletionCallback(manager, cont))
            }
            SdkEnum.TYPE_HXSDK.code -> {
                manager.initUtils?.initHXSDk(value.thirdAppId ?: "", InitResultCallback3(manager, cont))
            }
            SdkEnum.TYPE_MiPaiSDK.code -> {
                manager.initUtils?.initMiPai(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    InitCallback4(manager, cont)
                )
            }
            // JuT also takes the manager's mEnableShake flag, passed through unchanged.
            SdkEnum.TYPE_JUTSDK.code -> {
                manager.initUtils?.initJuT(
                    value.thirdAppId ?: "",
                    value.thirdAppKey ?: "",
                    manager.mEnableShake,
                    InitCallback5(manager, cont)
                )
            }
            else -> { /* 不支持的类型 */ }
        }
    } catch (e: Exception) {
        AdUtils.logDebug("initError___" + e.message)
        // Resuming a continuation that the callback already resumed would throw, so isActive
        // guards it; the empty lambda is resume's onCancellation handler.
        if (cont.isActive) cont.resume(false) { }
    } catch (e: Throwable) {
        // This catch also covers Errors and other non-Exception throwables and gives them the same
        // false result.
        AdUtils.logDebug("initError___" + e.message)
        if (cont.isActive) cont.resume(false) { }
    }

    // The handler is registered only after the when block has run. Its key joins the app id and
    // the ad type with an underscore: app id "123" and an ad type that prints as 1 give "123_1".
    cont.invokeOnCancellation {
        val callback = (value.thirdAppId ?: "") + "_" + manager.getAdType()
        manager.appInitStore.getInitCallbacks().remove(callback)
    }
}
