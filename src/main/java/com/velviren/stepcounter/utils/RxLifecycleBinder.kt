package com.velviren.stepcounter.utils

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Ties a bus subscription to its owner: the owner's RxNPBusUtils.unregister(owner) disposes it.
 */
object RxLifecycleBinder {
    fun registerInBus(disposable: Disposable, owner: Any) = disposable.registerInBus(owner)

    fun bind(disposable: Disposable, owner: Any) = disposable.registerInBus(owner)
}
