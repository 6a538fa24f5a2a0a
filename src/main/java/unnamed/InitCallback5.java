/*
 * Completion callback for one ad network's initialization that turns the result into a suspended
 * Boolean. Each call stores the InitAdInfoData in the manager's appThirdEndData list, logs success
 * or the error, and then resumes the continuation.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;
import com.teltalor.sdk.loadAd.model.AdError;
import com.teltalor.sdk.loadAd.model.InitAdInfoData;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

public final class InitCallback5 implements Function1 {
	public final CoroutineInitManager initManager;
	public final CancellableContinuation<Boolean> continuation;

	public InitCallback5(CoroutineInitManager manager, CancellableContinuation<? super Boolean> continuation) {
		this.initManager = manager;
		this.continuation = (CancellableContinuation<Boolean>) continuation;
	}

	@Override
	public final Object invoke(Object p1) {
		InitAdInfoData info = (InitAdInfoData)p1;
		CancellableContinuation<Boolean> pending;
		String result;
		Intrinsics.checkNotNullParameter(info, "info");
		this.initManager.appThirdEndData.add(info);
		StringBuilder logBuilder = InitLogUtil.buildInitLog(this.initManager, "initJuT___");
		Boolean isInitSuccess = info.isInitSuccess();
		// A null isInitSuccess counts as failure. The failure text runs code and message together,
		// so code 1001 with message timeout gives code=1001msg=timeout.
		if (isInitSuccess != null && isInitSuccess) {
			result = "onSuccess";
		} else {
			StringBuilder stringBuilder = new StringBuilder();
			AdError adError = info.getAdError();
			stringBuilder = stringBuilder.append("code=").append(adError == null ? null : adError.getErrorCode()).append("msg=");
			AdError adError2 = info.getAdError();
			result = stringBuilder.append(adError2 == null ? null : adError2.getErrorMsg()).toString();
		}

		StringLogUtil.appendAndLog(logBuilder, result);
		pending = this.continuation;
		// Resumes only while the continuation is active, so a repeated callback, or one arriving
		// after cancellation, does not resume it again. The value is true only when isInitSuccess
		// is exactly true.
		if (pending.isActive()) {
			pending.resume(Intrinsics.areEqual(info.isInitSuccess(), true), NoOpThrowableHandlerC.INSTANCE);
		}

		return Unit.INSTANCE;
	}
}
