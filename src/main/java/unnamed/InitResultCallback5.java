/*
 * Handles one SDK init result. It logs success or the error code and message, adds the
 * InitAdInfoData to the manager's appThirdEndData and triggers the manager's init-list update.
 * Then it resumes the waiting coroutine with whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback5 implements Function1<Object, Object> {
    public final CoroutineInitManager manager;
    public final CancellableContinuation<Boolean> continuation;

    /**
     * The continuation is cast to a Boolean continuation so that invoke can resume it with a
     * Boolean result.
     */
    public InitResultCallback5(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
        this.manager = manager;
        this.continuation = (CancellableContinuation<Boolean>) continuation;
    }

    @Override
    public final Object invoke(Object info) {
        InitAdInfoData data = (InitAdInfoData) info;
        Intrinsics.checkNotNullParameter(data, "info");
        StringBuilder message = new StringBuilder("initGDT___");
        Boolean initSuccess = data.isInitSuccess();
        String result;
        // A null isInitSuccess counts as failure. With no AdError set, the result text is then
        // "code=nullmsg=null".
        if (initSuccess != null ? initSuccess.booleanValue() : false) {
            result = "onSuccess";
        } else {
            StringBuilder detail = new StringBuilder("code=");
            AdError adError = data.getAdError();
            detail = detail.append(adError != null ? adError.getErrorCode() : null).append("msg=");
            adError = data.getAdError();
            result = detail.append(adError != null ? adError.getErrorMsg() : null).toString();
        }
        InitLogger.appendAndLog(message, result);
        // The data is recorded and the init list updated on every call, including when the
        // continuation is no longer active.
        this.manager.appThirdEndData.add(data);
        CoroutineInitManager._access$changeInitList(this.manager);
        // A continuation can be resumed only once, and a second resume throws
        // IllegalStateException, so an inactive continuation is skipped. The resumed value is true
        // only when isInitSuccess is exactly TRUE, so null resumes false.
        if (this.continuation.isActive()) {
            this.continuation.resume(Intrinsics.areEqual(data.isInitSuccess(), true), ThrowableIgnoringHandler.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
