package cn.evvitra.ad.inland.util

import android.view.View
import com.jakewharton.rxbinding4.view.clicks as rxClicks
import io.reactivex.rxjava3.core.Observable

/** RxBinding4's view clicks, for callers that pass the view as an argument. */
object RxViewClicks {
    fun clicks(view: View): Observable<Unit> = view.rxClicks()
}

fun View.clicks(): Observable<Unit> = rxClicks()
