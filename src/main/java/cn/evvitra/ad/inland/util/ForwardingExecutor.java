/*
 * ListeningExecutorService whose three submit overloads pass straight to delegate(), which
 * subclasses supply, so each returns the delegate's ListenableFuture rather than a plain Future.
 */
package cn.evvitra.ad.inland.util;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.J2ktIncompatible;

import java.util.concurrent.Callable;

@NonnullByDefault
@GwtIncompatible
@J2ktIncompatible
public abstract class ForwardingExecutor extends DelegatingExecutorService implements ListeningExecutorService {
    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        return this.delegate().submit(task);
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
        return this.delegate().submit(task);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, @ParametricNullness T result) {
        return this.delegate().submit(task, result);
    }

    @Override
    public abstract ListeningExecutorService delegate();
}
