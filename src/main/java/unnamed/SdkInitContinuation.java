/*
 * Bridges a callback-style SDK init result into a suspended coroutine. When invoked with an
 * InitAdInfoData, it appends the result to the CoroutineInitManager's appThirdEndData list. It
 * then logs either success or the error code and message, and resumes the continuation with
 * whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class SdkInitContinuation implements Function1 {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public SdkInitContinuation(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    /**
     * isInitSuccess is a nullable Boolean, and null counts as failure both for the log and for the
     * resume value; null, for example, resumes with false.
     */
    @Override
    public final Object invoke(Object obj) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder sb = InitLogHelper.buildInitLog(this.manager, "initSigMob___");
        Boolean isInitSuccess = initAdInfoData.isInitSuccess();
        String result;
        if (isInitSuccess != null ? isInitSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            AdError adError = initAdInfoData.getAdError();
            // A code of 5 with the message "x" yields "code=5msg=x". A missing AdError yields
            // "code=nullmsg=null", since StringBuilder appends null as "null".
            StringBuilder errorLog = new StringBuilder("code=")
                    .append(adError != null ? adError.getErrorCode() : null)
                    .append("msg=");
            AdError adError2 = initAdInfoData.getAdError();
            result = errorLog.append(adError2 != null ? adError2.getErrorMsg() : null).toString();
        }
        StringLogUtil.appendAndLog(sb, result);

        // The isActive check skips resuming a continuation that was already resumed, which would
        // throw IllegalStateException, or one that was cancelled. The result is still appended and
        // logged in those cases. IgnoreErrorCallback4 is passed as the onCancellation handler.
        if (this.continuation.isActive()) {
            this.continuation.resume(Boolean.valueOf(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE)), IgnoreErrorCallback4.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
