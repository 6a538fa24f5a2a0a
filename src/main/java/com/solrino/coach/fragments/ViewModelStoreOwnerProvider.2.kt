package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> Any
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        val invoke = ownerProducer.invoke()
        // Unchecked cast: throws ClassCastException if the producer returns a non-owner.
        return invoke as ViewModelStoreOwner
    }
}
