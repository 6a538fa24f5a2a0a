package cn.evvitra.ad.inland.util

import com.velviren.stepcounter.utils.registerInBus as registerInRxNPBus
import io.reactivex.rxjava3.disposables.Disposable

/** RxNPBusUtils' registration of a bus subscription with its page. */
fun Disposable.registerInBus(owner: Any) = registerInRxNPBus(owner)
