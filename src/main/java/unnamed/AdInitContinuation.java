/*
 * Resumes a suspended initialization coroutine with the outcome of one ad network's
 * initialization. Invoked as a Kotlin Function1 with an InitAdInfoData result, it first appends
 * that result to the manager's shared appThirdEndData list and then logs success or the error code
 * and message. Only then does it resume the continuation with true or false, using
 * AdGainInitCancelHandler as the cancellation handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class AdInitContinuation implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager manager;

    public AdInitContinuation(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        // Each result is recorded before the continuation is resumed, whether initialization
        // succeeded or failed.
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder logBuilder = InitLogUtil.buildInitLog(this.manager, "initAdGain___");
        // A null isInitSuccess() counts as failure, because only an exact Boolean.TRUE yields
        // true.
        Boolean initSuccess = Boolean.valueOf(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE));
        StringLogUtil.appendAndLog(logBuilder, initSuccess.booleanValue() ? "onSuccess" : "code=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorCode() : null) + "msg=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorMsg() : null));
        // Guards against resuming a continuation that was already resumed or cancelled; resuming
        // one twice throws IllegalStateException.
        if (this.continuation.isActive()) {
            CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
            boolean success = initSuccess.booleanValue();
            cancellableContinuation.resume(success, AdGainInitCancelHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
