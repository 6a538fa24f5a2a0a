package cn.evvitra.ad.inland.util

import android.view.MenuItem
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmOverloads

object MenuItemRx {
    /**
     * Create an observable of menu action view interactions on [menuItem].
     *
     * @param handled Function invoked with each value to determine whether it is handled
     */
    @CheckResult
    @JvmOverloads
    fun actionViewEvents(
        menuItem: MenuItem,
        handled: (MenuItemHolder) -> Boolean = AlwaysHandled
    ): Observable<MenuItemHolder> {
        // CheckResult flags callers that drop this observable. handled is passed through unchanged to
        // judge each event.
        return MenuItemActionViewObservable(menuItem, handled)
    }
}
