/*
 * Emits an item to an observer each time a view is about to draw, and lets a supplied callable
 * decide whether that draw goes ahead. Subscribing registers a listener on the view's tree
 * observer, and disposing removes it. An exception from the callable becomes onError and ends the
 * subscription.
 */
package cn.evvitra.ad.inland.util;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

import java.util.concurrent.Callable;

public final class PreDrawObservable extends Observable<Object> {
    public final View view;
    public final Callable<Boolean> proceedDrawingWhen;

    public PreDrawObservable(View view, Callable<Boolean> proceedDrawingWhen) {
        this.view = view;
        this.proceedDrawingWhen = proceedDrawingWhen;
    }

    @Override
    public void subscribeActual(Observer<? super Object> observer) {
        // When the check returns false, nothing is registered.
        if (!MainThreadChecker.checkMainThread(observer)) {
            return;
        }
        Listener listener = new Listener(view, proceedDrawingWhen, observer);
        // The observer receives the disposable before the listener is added, so it can dispose
        // before any event arrives.
        observer.onSubscribe(listener);

        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public static final class Listener extends MainThreadDisposable
            implements ViewTreeObserver.OnPreDrawListener {
        public final View view;
        public final Callable<Boolean> proceedDrawingWhen;
        public final Observer<? super Object> observer;

        public Listener(
                View view,
                Callable<Boolean> proceedDrawingWhen,
                Observer<? super Object> observer) {
            this.view = view;
            this.proceedDrawingWhen = proceedDrawingWhen;
            this.observer = observer;
        }

        @Override public void onDispose() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        @Override public boolean onPreDraw() {
            // A disposed listener returns true, so drawing continues.
            if (!isDisposed()) {
                observer.onNext(Notification.INSTANCE);
                try {
                    // Returning false cancels the current draw pass.
                    return proceedDrawingWhen.call();
                } catch (Exception e) {
                    observer.onError(e);
                    // After an error the listener removes itself and falls through to return true,
                    // so the frame still draws.
                    dispose();
                }
            }
            return true;
        }
    }
}
