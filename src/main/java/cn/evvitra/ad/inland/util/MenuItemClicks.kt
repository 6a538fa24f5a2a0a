/*
 * Turns clicks on a MenuItem into an RxJava Observable<Unit> by passing the item and the handled
 * predicate to ClickObservable; AlwaysHandled is the default predicate.
 */
package cn.evvitra.ad.inland.util

import android.view.MenuItem
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

object MenuItemClicks {
    /**
     * 单击 [MenuItem]
     *
     * item.clicks().subscribe { }
     *
     * @param handled 将要事件消耗返回 true，否则 false
     */
    @CheckResult
    @JvmOverloads
    fun clicks(menuItem: MenuItem, handled: (MenuItem) -> Boolean = AlwaysHandled): Observable<Unit> {
        return ClickObservable(menuItem, handled)
    }
}
