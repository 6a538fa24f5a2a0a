/*
 * Serves as the completion callback for one SDK init inside CoroutineInitManager and turns that
 * result into the Boolean a suspended coroutine is waiting for. Each result is added to the
 * manager's appThirdEndData and logged, as a success or as the error code and message.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitCompletionCallback implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager initManager;

    public InitCompletionCallback(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.initManager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        InitAdInfoData info = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(info, "info");
        this.initManager.appThirdEndData.add(info);
        StringBuilder log = InitLogUtil.buildInitLog(this.initManager, "initDM___");
        StringLogUtil.appendAndLog(log, Intrinsics.areEqual(info.isInitSuccess(), Boolean.TRUE) ? "onSuccess" : "code=" + (info.getAdError() != null ? info.getAdError().getErrorCode() : null) + "msg=" + (info.getAdError() != null ? info.getAdError().getErrorMsg() : null));
        if (continuation.isActive()) {
            // It resumes with true only when isInitSuccess is exactly TRUE, so a null flag counts
            // as failure. The isActive check stops it resuming a cancelled or already resumed
            // continuation, which would throw.
            this.continuation.resume(Intrinsics.areEqual(info.isInitSuccess(), Boolean.TRUE), SilentErrorHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
