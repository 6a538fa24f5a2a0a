package cn.evvitra.ad.inland.util

import android.widget.Adapter
import android.widget.AdapterView
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

/**
 * Create an observable of item long-click events for `view`.
 *
 * @param handled passed on to the created observable; defaults to [AlwaysHandled]
 */
@CheckResult
@JvmOverloads
fun <T : Adapter> AdapterView<T>.itemLongClicks(handled: () -> Boolean = AlwaysHandled): Observable<Int> {
    // Each call builds a new observable for this view and passes handled on unchanged.
    return ItemLongClickObservable(this, handled)
}
