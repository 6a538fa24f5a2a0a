/*
 * Turns a third-party SDK init result into the return value of a suspended init coroutine. Each
 * result is appended to the manager's appThirdEndData and logged with an outcome message. The
 * continuation is then resumed with true only when isInitSuccess is exactly TRUE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResumeCallback implements Function1 {

    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitResumeCallback(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) it;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        CoroutineInitManager coroutineInitManager = this.manager;
        // Each call is appended, including failures, so repeated callbacks leave repeated entries.
        coroutineInitManager.appThirdEndData.add(initAdInfoData);
        StringBuilder sbBuildInitLog = InitLogUtil.buildInitLog(coroutineInitManager, "initRuiShi___");
        Boolean initSuccess = initAdInfoData.isInitSuccess();
        String message;
        // A null isInitSuccess counts as failure. A failure message looks like
        // "code=5msg=timeout", with missing error parts printed as "null".
        if (initSuccess != null ? initSuccess.booleanValue() : false) {
            message = "onSuccess";
        } else {
            AdError adError = initAdInfoData.getAdError();
            String codePart = "code=" + (adError != null ? adError.getErrorCode() : null) + "msg=";
            AdError adErrorForMessage = initAdInfoData.getAdError();
            message = codePart + (adErrorForMessage != null ? adErrorForMessage.getErrorMsg() : null);
        }
        StringLogUtil.appendAndLog(sbBuildInitLog, message);
        // Resuming happens only while the continuation is active, which skips callbacks that
        // arrive after cancellation or after an earlier resume. ThrowableIgnorer is the handler
        // run if cancellation races the resume.
        if (this.continuation.isActive()) {
            this.continuation.resume(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE), ThrowableIgnorer.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
