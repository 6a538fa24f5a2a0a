/*
 * Serves as the callback for a third-party SDK init. It records the reported init info on the
 * manager, logs the outcome, and resumes the coroutine waiting on the continuation with whether
 * init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitContinuation implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager manager;

    public InitContinuation(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object iniData) {
        InitAdInfoData adInfoData = (InitAdInfoData) iniData;
        Intrinsics.checkNotNullParameter(adInfoData, "info");
        // Every report is kept in the manager's list, even after the coroutine has resumed or been
        // cancelled.
        this.manager.appThirdEndData.add(adInfoData);
        StringBuilder buildInitLog = InitLogUtil.buildInitLog(this.manager, "initYouT___");
        Boolean isInitSuccess = adInfoData.isInitSuccess();
        String result;
        if (isInitSuccess != null ? isInitSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            AdError adError = adInfoData.getAdError();
            // The failure text joins code and message without a separator; with no error it reads
            // code=nullmsg=null.
            StringBuilder codePart = new StringBuilder("code=").append(adError != null ? adError.getErrorCode() : null).append("msg=");
            AdError adError2 = adInfoData.getAdError();
            result = codePart.append(adError2 != null ? adError2.getErrorMsg() : null).toString();
        }
        LogAppendUtil.appendAndLog(buildInitLog, result);
        // Resume the waiting coroutine only once, with the init outcome
        if (this.continuation.isActive()) {
            // Only an explicit TRUE counts as success; a null flag resumes with false.
            this.continuation.resume(Intrinsics.areEqual(adInfoData.isInitSuccess(), Boolean.TRUE), NoOpErrorHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
