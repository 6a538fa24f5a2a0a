/*
 * Turns a View's key events into an RxJava Observable.
 */
package cn.evvitra.ad.inland.util

import android.view.KeyEvent
import android.view.View

import androidx.annotation.CheckResult

import io.reactivex.rxjava3.core.Observable

import kotlin.jvm.JvmOverloads

@CheckResult
@JvmOverloads
fun keys(view: View, handled: (KeyEvent) -> Boolean = AlwaysHandled): Observable<KeyEvent> = ViewKeyObservable(view, handled)
