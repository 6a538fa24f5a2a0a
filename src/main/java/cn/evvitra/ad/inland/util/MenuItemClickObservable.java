/*
 * Turns clicks on a PopupMenu's items into an RxJava stream of MenuItem values. Subscribing checks
 * the thread, installs a listener on the menu and hands that listener to the observer as its
 * disposable. Each click is forwarded while the subscription is undisposed, and disposing removes
 * the listener from the menu. Nothing here ever completes the stream.
 */
package cn.evvitra.ad.inland.util;

import android.view.MenuItem;
import android.widget.PopupMenu;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

public final class MenuItemClickObservable
extends Observable<MenuItem> {
    public final PopupMenu menu;

    public MenuItemClickObservable(PopupMenu popupMenu) {
        this.menu = popupMenu;
    }

    @Override
    public void subscribeActual(Observer<? super MenuItem> observer) {
        // When the main-thread check fails, no listener is installed and subscribing ends here.
        if (!MainThreadChecks.checkMainThread(observer)) {
            return;
        }
        MenuItemClickListener menuItemClickListener = new MenuItemClickListener(this.menu, observer);
        // A menu holds one click listener, so a new subscription replaces the previous
        // subscriber's listener. The same object serves as the observer's Disposable.
        this.menu.setOnMenuItemClickListener(menuItemClickListener);
        observer.onSubscribe(menuItemClickListener);
    }

    public static final class MenuItemClickListener
    extends MainThreadDisposable
    implements PopupMenu.OnMenuItemClickListener {
        public final PopupMenu menu;
        public final Observer<? super MenuItem> observer;

        public MenuItemClickListener(PopupMenu popupMenu, Observer<? super MenuItem> observer) {
            this.menu = popupMenu;
            this.observer = observer;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Returning true consumes the click. After disposal, returning false lets the menu
            // handle the click normally.
            if (!(this.isDisposed())) {
                this.observer.onNext(menuItem);
                return true;
            }
            return false;
        }

        @Override
        public void onDispose() {
            // Clears the menu's listener. MainThreadDisposable runs this on the main thread.
            this.menu.setOnMenuItemClickListener(null);
        }
    }
}
