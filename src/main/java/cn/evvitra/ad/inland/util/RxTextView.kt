package cn.evvitra.ad.inland.util

import android.widget.TextView

import androidx.annotation.CheckResult

import io.reactivex.rxjava3.core.Observable

/**
 * Create an observable of editor actions on `view`.
 *
 * *Warning:* The created observable keeps a strong reference to `view`. Unsubscribe
 * to free this reference.
 *
 * @param handled Predicate invoked with the `actionId` to decide whether to consume the event.
 * By default every event is consumed.
 * @return An observable of the editor action.
 */
@CheckResult
@JvmOverloads
fun TextView.editorActions(handled: (actionId: Int) -> Boolean = AlwaysHandled): Observable<Int> =
    EditorActionObservable(this, handled)
