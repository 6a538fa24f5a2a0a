/*
 * Receives one SDK's InitAdInfoData, records it on the CoroutineInitManager, logs the outcome and
 * resumes a suspended caller with whether initialization succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback2 implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager manager;

    public InitResultCallback2(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        InitAdInfoData info = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(info, "info");
        // Every result is kept in appThirdEndData, success or failure, before the continuation is
        // touched.
        this.manager.appThirdEndData.add(info);
        StringBuilder builder = InitLogUtil.buildInitLog(this.manager, "");
        Boolean initSuccess = info.isInitSuccess();
        String result;
        // A null isInitSuccess counts as failure. The failure text looks like "code=1001msg=init
        // failed", or "code=nullmsg=null" when no AdError is attached.
        if (initSuccess != null ? initSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            AdError adError = info.getAdError();
            StringBuilder codeBuilder = new StringBuilder("code=").append(adError != null ? adError.getErrorCode() : null).append("msg=");
            AdError adError1 = info.getAdError();
            result = codeBuilder.append(adError1 != null ? adError1.getErrorMsg() : null).toString();
        }
        LogAppender.append(builder, result);
        // Resuming a continuation that has already resumed or been cancelled throws, so later
        // callbacks are only recorded and logged. ContinuationCancelHandler is passed as the
        // on-cancellation handler.
        if (this.continuation.isActive()) {
            this.continuation.resume(Boolean.valueOf(Intrinsics.areEqual(info.isInitSuccess(), Boolean.TRUE)), ContinuationCancelHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
