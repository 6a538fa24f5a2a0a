/*
 * Wraps a task in an RxJava Observable that emits one response and then completes for each
 * subscription. Every subscriber gets its own clone of the source task, which runs directly inside
 * subscribeActual. The disposable handed to the observer cancels that clone. Each emission is
 * skipped once the observer has disposed. A throw after onComplete, or from onError itself, goes
 * to the RxJava global error handler instead of the observer.
 */
package cn.evvitra.ad.inland.util;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * An observable which executes a clone of the task on subscription.
 */
public final class ExecuteObservable<T> extends Observable<Response2<T>> {

    public final ExecutableTask<T> source;

    public ExecuteObservable(ExecutableTask<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super Response2<T>> observer) {
        // Each subscription works on its own clone, so the source task itself is never executed
        // here.
        ExecutableTask<T> call = source.clone();
        ExecutionDisposable disposable = new ExecutionDisposable(call);
        observer.onSubscribe(disposable);

        // The observer may dispose inside onSubscribe; in that case the task is never executed.
        if (disposable.isDisposed()) {
            return;
        }

        // Set just before onComplete, so a throw from onComplete is reported to RxJavaPlugins
        // rather than delivered as a second terminal event.
        boolean terminated = false;
        try {
            Response2<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            Exceptions.throwIfFatal(t);
            // Errors thrown after disposal are dropped silently, because the observer has already
            // asked to stop.
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }

    /**
     * The flag is volatile, so a dispose from another thread is seen by the checks in
     * subscribeActual, and cancel is also passed to the running clone.
     */
    public static final class ExecutionDisposable implements Disposable {

        public final ExecutableTask<?> upstream;
        public volatile boolean disposed;

        public ExecutionDisposable(ExecutableTask<?> upstream) {
            this.upstream = upstream;
        }

        @Override
        public void dispose() {
            disposed = true;
            upstream.cancel();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
