/*
 * Receives one SDK init result, adds it to the manager's appThirdEndData, logs the outcome, and
 * resumes a suspended coroutine with whether init succeeded. The coroutine is resumed only while
 * its continuation is still active, so a call after cancellation or after an earlier resume does
 * not resume it again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitResultCallback8 implements Function1 {
    public final CancellableContinuation<Boolean> continuation;
    public final CoroutineInitManager manager;

    public InitResultCallback8(CoroutineInitManager coroutineInitManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.manager = coroutineInitManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public final Object invoke(Object info) {
        InitAdInfoData initAdInfoData = (InitAdInfoData) info;
        // The cast runs before the null check, so an argument that is not an InitAdInfoData throws
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(initAdInfoData, "info");
        this.manager.appThirdEndData.add(initAdInfoData);
        StringBuilder initLogBuilder = InitLogHelper.getInitLogBuilder(this.manager, "initJiaTou___");
        String str = "onSuccess";
        // isInitSuccess is a nullable Boolean; comparing it with true treats null the same as
        // false.
        if (!Intrinsics.areEqual((Object) initAdInfoData.isInitSuccess(), (Object) true)) {
            StringBuilder sb = new StringBuilder();
            sb.append("code=");
            AdError adError = initAdInfoData.getAdError();
            String str2 = null;
            // With no AdError, both parts print as "null", giving "code=nullmsg=null"; no
            // separator is written between the code and "msg=".
            sb.append(adError != null ? adError.getErrorCode() : null);
            sb.append("msg=");
            AdError adError2 = initAdInfoData.getAdError();
            if (adError2 != null) {
                str2 = adError2.getErrorMsg();
            }
            sb.append(str2);
            str = sb.toString();
        }
        StringLogUtil.appendAndLog(initLogBuilder, str);
        // The isActive guard stops a second resume of an already resumed or cancelled
        // continuation, which would otherwise throw.
        if (this.continuation.isActive()) {
            Boolean isInitSuccess = initAdInfoData.isInitSuccess();
            this.continuation.resume(Boolean.valueOf(Intrinsics.areEqual((Object) isInitSuccess, (Object) true)), IgnoreErrorCallback2.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
