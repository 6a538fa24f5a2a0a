/*
 * Feeds one SDK init result into a suspended coroutine. When invoked with an InitAdInfoData, it
 * adds it to the manager's appThirdEndData, logs either success or the error code and message, and
 * resumes the continuation with true only if isInitSuccess is TRUE. Resuming is guarded by
 * isActive, so a cancelled or already resumed continuation is left alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import org.jetbrains.annotations.NotNull;

public final class InitCallback3 implements Function1 {

    @NotNull
    public final CoroutineInitManager initManager;

    @NotNull
    public final CancellableContinuation<Boolean> continuation;

    public InitCallback3(@NotNull CoroutineInitManager coroutineInitManager, @NotNull CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.initManager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    @NotNull
    public Object invoke(Object o) {
        InitAdInfoData info = (InitAdInfoData) o;
        Intrinsics.checkNotNullParameter(info, "info");
        // Every result is recorded, including failures and results that arrive after the
        // continuation has finished.
        this.initManager.appThirdEndData.add(info);
        StringBuilder sbBuildInitLog = InitLogUtil.buildInitLog(this.initManager, "initMaiMeng___");
        String errorMsg;
        Boolean initSuccess = info.isInitSuccess();
        // A null isInitSuccess counts as a failure.
        if (initSuccess != null ? initSuccess.booleanValue() : false) {
            errorMsg = "onSuccess";
        } else {
            // There is no separator before msg, so the text reads like code=1001msg=timeout; a
            // missing AdError prints null for both parts.
            StringBuilder sb = new StringBuilder("code=");
            AdError adError2 = info.getAdError();
            sb.append(adError2 != null ? adError2.getErrorCode() : null);
            sb.append("msg=");
            AdError adError3 = info.getAdError();
            sb.append(adError3 != null ? adError3.getErrorMsg() : null);
            errorMsg = sb.toString();
        }
        StringLogUtil.appendAndLog(sbBuildInitLog, errorMsg);
        if (this.continuation.isActive()) {
            // ErrorSwallower is passed as the handler resume calls if the continuation is
            // cancelled.
            this.continuation.resume(Intrinsics.areEqual(info.isInitSuccess(), Boolean.TRUE), ErrorSwallower.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
