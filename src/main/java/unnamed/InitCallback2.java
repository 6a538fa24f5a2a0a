/*
 * Runs with an InitAdInfoData when one SDK finishes initialising. It appends the result to the
 * CoroutineInitManager's list, asks the manager to update its init list, logs the outcome, and
 * resumes the suspended coroutine with whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

/**
 * 初始化回调统一处理
 */
public final class InitCallback2 implements Function1 {

    public final CoroutineInitManager initManager;
    public final CancellableContinuation<Boolean> continuation;

    public InitCallback2(CoroutineInitManager initManager, CancellableContinuation<? super Boolean> cancellableContinuation) {
        this.initManager = initManager;
        this.continuation = (CancellableContinuation<Boolean>) cancellableContinuation;
    }

    @Override
    public Object invoke(Object o) {
        InitAdInfoData info = (InitAdInfoData) o;
        Intrinsics.checkNotNullParameter(info, "info");
        // The result is appended before _access$changeInitList runs, so that call already sees
        // this entry.
        initManager.appThirdEndData.add(info);
        CoroutineInitManager._access$changeInitList(initManager);
        SdkEnum sdkSource = info.getSdkSource();
        AdUtils.logDebug(initManager.TAG + " initCsjSync callback: " + info.isInitSuccess() +
                ", " + (sdkSource != null ? sdkSource.getCode() : null));
        // 恢复挂起的协程
        boolean isSuccess = Intrinsics.areEqual(info.isInitSuccess(), true);
        // Only an active continuation is resumed. A callback that arrives after cancellation, or
        // after a first resume, is skipped, because resuming twice would throw
        // IllegalStateException.
        if (continuation.isActive()) {
            continuation.resume(isSuccess, NoOpThrowableHandlerB.INSTANCE);
        }
        return Unit.INSTANCE;
    }
}
