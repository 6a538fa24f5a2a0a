package cn.evvitra.ad.inland.util

import android.view.MenuItem
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmOverloads

/**
 * Create an observable of argument [MenuItem] action view events.
 *
 * @param handled Function invoked with each value to determine whether the event has been
 * handled.
 */
@CheckResult
@JvmOverloads
fun MenuItem.actionViewEvents(handled: (MenuItemHolder) -> Boolean = { true }): Observable<MenuItemHolder> =
    MenuItemRx.actionViewEvents(this, handled)

/**
 * Create an observable which emits `Unit` when the argument [MenuItem] is clicked.
 *
 * @param handled Function invoked with each value to determine whether the click has been
 * handled.
 */
@CheckResult
@JvmOverloads
fun MenuItem.clicks(handled: (MenuItem) -> Boolean = { true }): Observable<Unit> =
    MenuItemClicks.clicks(this, handled)
