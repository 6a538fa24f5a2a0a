/*
 * Receives a TopOn initialization result, records it on the CoroutineInitManager, logs the outcome
 * and resumes the coroutine waiting on it with true or false.
 */
package unnamed;

import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback10 implements Function1 {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitResultCallback10(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
        this.manager = manager;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object o) {
        InitAdInfoData info = (InitAdInfoData) o;
        // Each result is appended to the manager's shared list, whether init succeeded or failed.
        manager.appThirdEndData.add(info);
        StringBuilder builder = InitLogBuilder.create(manager, "initTopOn___");
        // A null flag counts as failure, both here and in the resume value below.
        Boolean initSuccess = info.isInitSuccess();
        String result;
        if (initSuccess != null ? initSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            // The failure text has no separator; for example, error code 5 with message "x" gives
            // "code=5msg=x", and a missing AdError prints "null" for both.
            StringBuilder errorBuilder = new StringBuilder("code=");
            AdError adError = info.getAdError();
            StringBuilder codeBuilder = errorBuilder.append(adError != null ? adError.getErrorCode() : null).append("msg=");
            AdError msgError = info.getAdError();
            result = codeBuilder.append(msgError != null ? msgError.getErrorMsg() : null).toString();
        }
        InitLogPrinter.print(builder, result);
        // Resume the waiting coroutine only once, while it is still active.
        if (continuation.isActive()) {
            // Only Boolean.TRUE resumes with true; false and null both resume with false. Resuming
            // a continuation that is no longer active would throw.
            continuation.resume(Objects.equals(info.isInitSuccess(), Boolean.TRUE), InitCancellationHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
