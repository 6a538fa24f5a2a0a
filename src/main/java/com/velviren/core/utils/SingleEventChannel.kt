package com.velviren.core.utils

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SingleEventChannel<T> {
    private val mutex = Mutex()
    /**
     * Capacity 1 holds one undelivered event; emit suspends beyond that, and receiveAsFlow hands
     * each event to a single collector.
     */
    private val channel = Channel<T>(1)
    val flow: Flow<T> = channel.receiveAsFlow()

    // Sends are serialized so concurrent emitters queue up one at a time.
    suspend fun emit(event: T) {
        mutex.withLock {
            channel.send(event)
        }
    }

    /**
     * Skips the mutex and returns false instead of waiting when the buffer is full.
     */
    fun tryEmit(event: T): Boolean {
        return channel.trySend(event).isSuccess
    }

    /** Sends from a plain (non-suspend) callback: the event is dropped when one is already waiting. */
    fun send(event: T) {
        tryEmit(event)
    }

    fun sendSync(event: T) = send(event)

    fun sendLiveData(event: T) = send(event)

    fun sendEvent(event: T) = send(event)

    /**
     * Reports a failed request: the error is printed and a null event tells the collector that no data came
     * (the channels that carry results are of nullable types).
     */
    @Suppress("UNCHECKED_CAST")
    fun emitError(error: Throwable) {
        error.printStackTrace()
        tryEmit(null as T)
    }
}
