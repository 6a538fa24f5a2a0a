/*
 * Turns a TextView's editor actions into an Observable of action IDs. Each subscription that
 * passes the main-thread check builds a disposable and installs it as the view's only
 * editor-action listener. The handled predicate decides, action by action, whether to emit the ID
 * and consume the event. Disposing clears the listener from the view.
 */
package cn.evvitra.ad.inland.util;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.widget.TextView;

import io.reactivex.rxjava3.android.MainThreadDisposable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Perform an action when an editor action on the view is dispatched, return true if consume the
 * event.
 */
public final class EditorActionObservable extends Observable<Integer> {
    public final TextView view;
    public final Function1<Integer, Boolean> handled;

    public EditorActionObservable(@NotNull TextView view,@NotNull Function1<? super Integer, Boolean> handled) {
        this.view = view;
        this.handled = (Function1)handled;
    }

    @Override
    public void subscribeActual(@NotNull Observer<? super Integer> observer) {
        Intrinsics.checkParameterIsNotNull(observer, "observer");
        // When the check returns false, no listener is installed for this observer.
        if (!MainThreadCheck.checkMainThread(observer)) {
        } else {
            EditorActionDisposable d = new EditorActionDisposable(view, observer, handled);
            // onSubscribe runs before the listener is installed, so the observer already holds the
            // disposable when the first action arrives.
            observer.onSubscribe(d);
            // A TextView keeps a single editor-action listener, so this replaces any earlier one,
            // including one from a previous subscription.
            view.setOnEditorActionListener((TextView.OnEditorActionListener)d);
        }
    }

    public static final class EditorActionDisposable extends MainThreadDisposable implements TextView.OnEditorActionListener {
        public final TextView view;
        public final Observer<? super Integer> observer;
        public final Function1<Integer,Boolean> handled;

        public EditorActionDisposable(@NotNull TextView view,@NotNull Observer<? super Integer> observer,@NotNull Function1<? super Integer, Boolean> handled) {
            this.view = view;
            this.observer = observer;
            this.handled = (Function1)handled;
        }

        @Override
        public void onDispose() {
            this.view.setOnEditorActionListener((TextView.OnEditorActionListener)null);
        }

        @Override
        public boolean onEditorAction(@NotNull TextView textView, int actionId, @Nullable KeyEvent event) {
            Intrinsics.checkParameterIsNotNull(textView, "textView");

            try {
                // Emits and consumes only while not disposed and while the predicate returns true.
                // Example: a predicate that accepts 6 emits 6 and returns true. Any other ID falls
                // through and returns false, so the view handles it normally.
                if (!this.isDisposed() && (Boolean)this.handled.invoke(actionId)) {
                    this.observer.onNext(actionId);
                    return true;
                }
            } catch (Exception e) {
                // A predicate that throws ends the stream with that error and removes the
                // listener, then returns false.
                this.observer.onError((Throwable)e);
                this.dispose();
            }

            return false;
        }
    }
}
