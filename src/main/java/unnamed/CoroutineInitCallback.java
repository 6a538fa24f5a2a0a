/*
 * Completes a coroutine that is waiting for an ad SDK to initialize. The InitAdInfoData result is
 * appended to the manager's appThirdEndData and logged under the "initFunLink___" prefix. The
 * waiting continuation is then resumed with true only when the success flag is Boolean.TRUE, and
 * only while the continuation is still active.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class CoroutineInitCallback implements Function1 {

    public final CancellableContinuation<Boolean> continuation;

    public final CoroutineInitManager manager;

    public CoroutineInitCallback(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        InitAdInfoData initAdInfoData = (InitAdInfoData) obj;
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder buildInitLog = InitLogUtil.buildInitLog(this.manager, "initFunLink___");
        // A null success flag counts as failure. The failure text joins its parts with no
        // separator, so code 2 with message "y" logs as "code=2msg=y".
        Boolean isInitSuccess = initAdInfoData.isInitSuccess();
        if (isInitSuccess != null ? isInitSuccess.booleanValue() : false) {
            str = "onSuccess";
        } else {
            StringBuilder sb = new StringBuilder("code=");
            sb.append(initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorCode() : null);
            sb.append("msg=");
            sb.append(initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorMsg() : null);
            str = sb.toString();
        }
        StringLogUtil.appendAndLog(buildInitLog, str);
        // Guarded by isActive because resuming twice throws IllegalStateException.
        // FunLinkCancelHandler runs if the continuation is cancelled before the value is
        // delivered.
        if (this.continuation.isActive()) {
            this.continuation.resume(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), Boolean.TRUE), FunLinkCancelHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
