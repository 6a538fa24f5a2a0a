/*
 * A Kotlin function object that records one SDK init result on the CoroutineInitManager, logs it
 * and resumes a suspended caller with whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback7 implements Function1 {

    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    public InitResultCallback7(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
        this.manager = manager;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public Object invoke(Object info) {
        InitAdInfoData it = (InitAdInfoData) info;
        // Throws if the result is null, before anything is recorded.
        Intrinsics.checkNotNullParameter(it, "info");
        manager.appThirdEndData.add(it);
        StringBuilder logBuilder = InitLogHelper.buildInitLog(manager, "initJM___");
        // isInitSuccess is compared with true null-safely, so a null counts as failure. Failures
        // log the error code and message, each null when there is no error.
        String msg = Intrinsics.areEqual(it.isInitSuccess(), true) ? "onSuccess" : "code=" + (it.getAdError() != null ? it.getAdError().getErrorCode() : null) + "msg=" + (it.getAdError() != null ? it.getAdError().getErrorMsg() : null);
        LogAppender.appendAndLog(logBuilder, msg);
        // Resuming only while active means a repeat invocation does not resume the continuation a
        // second time.
        if (continuation.isActive()) {
            continuation.resume(Boolean.valueOf(Intrinsics.areEqual(it.isInitSuccess(), true)), ThrowableSink.INSTANCE);
        }

        return Unit.INSTANCE;
    }

}
