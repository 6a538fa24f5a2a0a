/*
 * Handles the result of one ad-network initialisation for CoroutineInitManager and bridges it to a
 * suspended coroutine. The callback records the InitAdInfoData in the manager's appThirdEndData
 * and logs either success or the error code and message. It then resumes the waiting continuation
 * with whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitCallback4 implements Function1 {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitCallback4(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    public final Object invoke(Object obj) {
        InitAdInfoData it = (InitAdInfoData) obj;
        this.manager.appThirdEndData.add(it);
        // When the init fails without an AdError, the log reads "code=nullmsg=null".
        AdError4.appendAndLog(
                AppEventLog4.buildInitLog(this.manager, "initFanWei___"),
                Intrinsics.areEqual((Object) it.isInitSuccess(), (Object) true) ? "onSuccess" : "code=" + (it.getAdError() != null ? it.getAdError().getErrorCode() : null) + "msg=" + (it.getAdError() != null ? it.getAdError().getErrorMsg() : null));
        // The check stops the coroutine from being resumed if it is already finished or cancelled,
        // for example when a timeout cancelled it first.
        if (this.continuation.isActive()) {
            // A null isInitSuccess counts as failure, because only an exact true resumes with
            // true.
            this.continuation.resume(Boolean.valueOf(Intrinsics.areEqual((Object) it.isInitSuccess(), (Object) true)), NoOpErrorHandler3.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
