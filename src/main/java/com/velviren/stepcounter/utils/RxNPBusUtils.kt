package com.velviren.stepcounter.utils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * The app-wide event bus. send/post put an event (often a String key such as
 * "BACKGROUND_TO_FRONT") on rxBus, on the caller's thread; subscribers pick theirs with
 * rxBus.ofType(...). A subscription registered for an owner (registerInBus / bind) is disposed by
 * unregister(owner), which owners call in onDestroy.
 */
object RxNPBusUtils {
    @get:JvmName("rxBus")
    val rxBus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private val registrations = HashMap<Any, CompositeDisposable>()

    fun getRxBus(): Subject<Any> = rxBus

    fun send(event: Any) = rxBus.onNext(event)

    fun post(event: String) = send(event)

    fun postNormal(event: String) = send(event)

    @Synchronized
    fun register(owner: Any, disposable: Disposable) {
        registrations.getOrPut(owner) { CompositeDisposable() }.add(disposable)
    }

    @Synchronized
    fun unregister(owner: Any) {
        registrations.remove(owner)?.dispose()
    }

    fun unRegister(owner: Any) = unregister(owner)
}

/** Registers this subscription for owner; RxNPBusUtils.unregister(owner) disposes it. */
fun Disposable.registerInBus(owner: Any) = RxNPBusUtils.register(owner, this)

fun Disposable.bind(owner: Any) = registerInBus(owner)
