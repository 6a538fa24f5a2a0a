package com.solrino.coach.manager

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

// Cancels the pending ad config request when the host is destroyed.
class ConfigLifecycleObserver(
    val cancelConfigRequest: Ref.ObjectRef<() -> Unit>
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        cancelConfigRequest.element()
        // Unregisters itself so it runs at most once per registration.
        owner.lifecycle.removeObserver(this)
    }
}
