@file:JvmName("RxAdapterView")
@file:JvmMultifileClass

package cn.evvitra.ad.inland.util

import android.widget.Adapter
import android.widget.AdapterView
import androidx.annotation.CheckResult
import io.reactivex.rxjava3.core.Observable

/**
 * AdapterView长按事件
 * @receiver AdapterView<T>
 * @param handled Function1<[@kotlin.ParameterName] AdapterItemLongClickEvent, Boolean>
 * @return Observable<AdapterItemLongClickEvent>
 */
@CheckResult
@JvmOverloads
fun <T : Adapter> AdapterView<T>.itemLongClickEvents(
    handled: (AdapterItemLongClickEvent) -> Boolean = { true }
): Observable<AdapterItemLongClickEvent> = AdapterItemLongClickObservable(this, handled)
