/*
 * Resumes a suspended initialization coroutine once the KS ad network's initialization reports
 * back. As a Kotlin Function1 it receives an InitAdInfoData, appends it to the manager's shared
 * appThirdEndData list, and logs under the "initKS___" prefix either success or the error code and
 * message. It then resumes the continuation with true or false, passing KsInitCancelHandler as the
 * cancellation handler.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitAdInfoContinuation implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager manager;

    public InitAdInfoContinuation(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        // The result is recorded in the shared list before the coroutine resumes, for failures as
        // well as successes.
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder logBuilder = InitLogUtil.buildInitLog(this.manager, "initKS___");
        // Success requires isInitSuccess() to be exactly Boolean.TRUE; null or false both resume
        // with false.
        Boolean initSuccess = Boolean.valueOf(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE));
        StringLogUtil.appendAndLog(logBuilder, initSuccess.booleanValue() ? "onSuccess" : "code=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorCode() : null) + "msg=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorMsg() : null));
        // An inactive continuation, whether cancelled or already resumed, is skipped, because
        // resuming it a second time throws.
        if (this.continuation.isActive()) {
            CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
            boolean success = initSuccess.booleanValue();
            cancellableContinuation.resume(success, KsInitCancelHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
