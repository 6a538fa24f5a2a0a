/*
 * Bridges an SDK initialisation callback into a suspended coroutine. invoke records the
 * InitAdInfoData in the manager's appThirdEndData, logs either success or the error code and
 * message, then resumes the continuation with whether init succeeded.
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
import org.jetbrains.annotations.Nullable;

public final class InitResultCallback9 implements Function1 {
    public final CancellableContinuation<Boolean> asyncContinuation;
    public final CoroutineInitManager manager;

    @Override
    @Nullable
    public Object invoke(@NotNull Object obj) {
        InitAdInfoData info = (InitAdInfoData) obj;
        Intrinsics.checkNotNullParameter(info, "info");
        this.manager.appThirdEndData.add(info);
        StringBuilder sb = InitLogUtil.buildInitMsg(this.manager, "initTianXuan___");
        String result;
        // Success requires isInitSuccess to be exactly true, so null and false both take the error
        // branch. There, a missing AdError prints null for both code and msg.
        if (Intrinsics.areEqual(info.isInitSuccess(), (Object) true)) {
            result = "onSuccess";
        } else {
            AdError codeError = info.getAdError();
            StringBuilder errorBuilder = new StringBuilder().append("code=").append(codeError != null ? codeError.getErrorCode() : null).append("msg=");
            AdError msgError = info.getAdError();
            result = errorBuilder.append(msgError != null ? msgError.getErrorMsg() : null).toString();
        }
        InitLogPrinter.append(sb, result);
        // Resuming is skipped unless the continuation is still active, since resuming a completed
        // continuation throws. A duplicate callback therefore only adds data and logs.
        if (this.asyncContinuation.isActive()) {
            this.asyncContinuation.resume(Intrinsics.areEqual(info.isInitSuccess(), Boolean.TRUE), InitCancellationHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public InitResultCallback9(CoroutineInitManager manager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = manager;
        // The unchecked cast narrows the wildcard type so resume can take a Boolean.
        this.asyncContinuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }
}
