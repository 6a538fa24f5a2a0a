/*
 * Completes a suspended SDK initialisation when its result arrives. The result is added to the
 * manager's appThirdEndData and logged either as success or as an error code and message. The
 * waiting coroutine is then resumed with whether initialisation succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback3 implements Function1 {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitResultCallback3(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
        this.manager = manager;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        // The result is recorded before the resume, so it lands in the list whether or not the
        // coroutine is still waiting.
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder builder = InitLogUtil.buildInitLog(this.manager, "initHX___");
        Boolean isInitSuccess = initAdInfoData.isInitSuccess();
        String message;
        // A null isInitSuccess counts as failure and takes the error-logging branch.
        if (isInitSuccess != null ? isInitSuccess.booleanValue() : false) {
            message = "onSuccess";
        } else {
            AdError adError = initAdInfoData.getAdError();
            // Either the error or its fields may be null; they then appear as "null" in the log
            // text.
            StringBuilder codePart = new StringBuilder("code=").append(adError != null ? adError.getErrorCode() : null).append("msg=");
            AdError msgError = initAdInfoData.getAdError();
            message = codePart.append(msgError != null ? msgError.getErrorMsg() : null).toString();
        }
        StringLogUtil.appendAndLog(builder, message);
        // Only an active continuation is resumed. A callback arriving after cancellation, or a
        // second callback after resumption, is logged and recorded but resumes nothing.
        if (this.continuation.isActive()) {
            CancellableContinuation<Boolean> cancellableContinuation = this.continuation;
            // The coroutine resumes with true only for Boolean.TRUE; null or false give false.
            // ExceptionSink.INSTANCE is the handler called if the coroutine is cancelled during
            // resumption.
            cancellableContinuation.resume(Boolean.valueOf(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE)), ExceptionSink.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
