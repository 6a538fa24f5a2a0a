/*
 * Finishes one suspended SDK init wait when an InitAdInfoData result arrives. invoke adds the
 * result to the manager's appThirdEndData, logs either onSuccess or the error code and message,
 * then resumes the continuation with true only when isInitSuccess is TRUE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback6 implements Function1 {
    public final CoroutineInitManager manager;

    public final CancellableContinuation<Boolean> $$continuation;

    public InitResultCallback6(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
        this.manager = manager;
        this.$$continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object obj) {

        InitAdInfoData initAdInfoData =
                (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        manager.appThirdEndData.add(initAdInfoData);
        StringBuilder buildInitLog = InitLogUtil.buildInitLog(
                manager, "initZC___");
        Boolean isInitSuccess = initAdInfoData.isInitSuccess();
        String result;
        if (isInitSuccess != null ? isInitSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            AdError adError = initAdInfoData.getAdError();
            // No separator precedes msg, so a code of 1001 with message timeout logs as
            // code=1001msgtimeout... exactly "code=1001msg=timeout"; a missing error gives
            // "code=nullmsg=null".
            result = "code=" + (adError != null ? adError.getErrorCode() : null) + "msg=" + (adError != null ? adError.getErrorMsg() : null);
        }
        StringLogUtil.appendAndLog(buildInitLog, result);
        // The active check stops a cancelled or already resumed continuation from being resumed
        // again; NoOpThrowableCallback is passed as the cancellation handler.
        if (this.$$continuation.isActive()) {
            this.$$continuation.resume(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE), NoOpThrowableCallback.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
