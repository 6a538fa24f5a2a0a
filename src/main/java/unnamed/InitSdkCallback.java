/*
 * Bridges an SDK initialisation result into a coroutine. When invoked with an InitAdInfoData, it
 * records the result on the CoroutineInitManager, logs either success or the error code and
 * message, and resumes the waiting continuation with whether init succeeded.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitSdkCallback implements Function1 {
  public final CoroutineInitManager manager;
  public final CancellableContinuation<Boolean> continuation;
  public InitSdkCallback(CoroutineInitManager mCoroutineInitManager, CancellableContinuation<? super Boolean> mCancellableContinuation) {
    super();
    this.manager = mCoroutineInitManager;
    this.continuation = (CancellableContinuation<Boolean>) mCancellableContinuation;
  }
  @Override
  public final Object invoke(Object o) {
    InitAdInfoData info = (InitAdInfoData) o;
    Intrinsics.checkNotNullParameter(info, "info");
    // The result is recorded even when the continuation is no longer active.
    this.manager.appThirdEndData.add(info);
    StringBuilder append = InitLogUtil.buildInitLog(this.manager, "initTapTap___");
    Boolean initSuccess = info.isInitSuccess();
    boolean success = initSuccess == null ? false : initSuccess;
    AdError adError = info.getAdError();
    String string = success ? "onSuccess" : new StringBuilder().append("code=").append(adError == null ? null : adError.getErrorCode()).append("msg=").append(adError == null ? null : adError.getErrorMsg()).toString();
    StringLogUtil.appendAndLog(append, string);
    // Resuming only while the continuation is active avoids resuming one that is already resumed
    // or cancelled; a null isInitSuccess resumes it with false.
    if (continuation.isActive()) {
      this.continuation.resume(Intrinsics.areEqual(info.isInitSuccess(), true), IgnoreErrorHandler.INSTANCE);
    }    return Unit.INSTANCE;
  }
}
