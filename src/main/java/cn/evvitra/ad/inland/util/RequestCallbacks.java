package cn.evvitra.ad.inland.util;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * Each handler may stay null, so callers must check before invoking it.
 */
public final class RequestCallbacks<T> {
    @Nullable
    public Function1<? super Continuation<? super T>, ? extends Object> onRequest;
    @Nullable
    public Function1<? super Throwable, Unit> onError = null;
    @Nullable
    public Function1<? super T, Unit> onSuccess = null;

    @Nullable
    public final Function1<Continuation<? super T>, Object> getOnRequest() {
        return (Function1<Continuation<? super T>, Object>) (Function1) this.onRequest;
    }

    public final void setOnRequest(@Nullable Function1<? super Continuation<? super T>, ? extends Object> onRequest) {
        this.onRequest = onRequest;
    }

    @Nullable
    public final Function1<Throwable, Unit> getOnError() {
        return (Function1<Throwable, Unit>) this.onError;
    }

    public final void setOnError(@Nullable Function1<? super Throwable, Unit> onError) {
        this.onError = onError;
    }

    @Nullable
    public final Function1<T, Unit> getOnSuccess() {
        return (Function1<T, Unit>) this.onSuccess;
    }

    public final void setOnSuccess(@Nullable Function1<? super T, Unit> onSuccess) {
        this.onSuccess = onSuccess;
    }
}
