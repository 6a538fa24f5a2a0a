/*
 * Receives one SDK init result, records it in the manager's appThirdEndData list, logs a success
 * or error line, and resumes the coroutine waiting on that init, with true only for a successful
 * init.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback4 implements Function1<InitAdInfoData, Unit> {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitResultCallback4(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(InitAdInfoData initAdInfoData) {
        onInitResult(initAdInfoData);
        return Unit.INSTANCE;
    }

    public void onInitResult(InitAdInfoData initAdInfoData) {
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        this.manager.appThirdEndData.add(initAdInfoData);
        // Success gives "onSuccess"; a failure with code 1 and text "x" gives "code=1msg=x"; a
        // missing error gives "code=nullmsg=null".
        String msg = Intrinsics.areEqual(initAdInfoData.isInitSuccess(), (Object) true) ? "onSuccess" : "code=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorCode() : null) + "msg=" + (initAdInfoData.getAdError() != null ? initAdInfoData.getAdError().getErrorMsg() : null);
        StringBuilder buildInitLog = InitLogUtil.buildInitLog(this.manager, "initMeiShu___");
        InitLogAppender.append(buildInitLog, msg);
        // Only an active continuation is resumed, so a late or repeated callback after resumption
        // or cancellation does not resume it again.
        if (this.continuation.isActive()) {
            // A null isInitSuccess counts as false.
            this.continuation.resume(Boolean.valueOf(Intrinsics.areEqual(initAdInfoData.isInitSuccess(), true)), IgnoreErrorCallback.INSTANCE);
        }
    }
}
