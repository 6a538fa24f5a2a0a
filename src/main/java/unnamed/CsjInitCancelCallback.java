/*
 * Cancellation handler for the synchronous CSJ initialisation. It ignores the Throwable, writes a
 * debug line tagged with the manager's TAG and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.teltalor.sdk.initsdk.CoroutineInitManager;

import kotlin.jvm.functions.Function1;

/**
 * 穿山甲SDK同步初始化取消回调
 */
public final class CsjInitCancelCallback implements Function1<Throwable, Unit> {

    public final CoroutineInitManager manager;

    public CsjInitCancelCallback(CoroutineInitManager manager) {
        this.manager = manager;
    }

    @Override
    public Unit invoke(Throwable it) {
        AdUtils.logDebug(manager.TAG + " initCsjSync cancelled");
        return Unit.INSTANCE;
    }
}
