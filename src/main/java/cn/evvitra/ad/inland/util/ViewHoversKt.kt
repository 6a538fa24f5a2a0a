/*
 * Turns a View's hover events into an RxJava Observable by wrapping the view and a handled
 * predicate in ViewHoverObservable.
 */
package cn.evvitra.ad.inland.util

import android.view.MotionEvent
import android.view.View
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

/**
 * JvmOverloads adds a Java overload without the predicate, which uses AlwaysHandled.
 */
@CheckResult
@JvmOverloads
fun View.hovers(handled: (MotionEvent) -> Boolean = AlwaysHandled): Observable<MotionEvent> =
    ViewHoverObservable(this, handled)
