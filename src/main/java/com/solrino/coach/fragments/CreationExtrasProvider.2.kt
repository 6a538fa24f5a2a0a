package com.solrino.coach.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy as bj2

class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: bj2<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A supplied producer takes priority over the owner's default extras.
        val invoke = extrasProducer?.invoke()
        if (invoke != null) {
            return invoke
        }
        val owner = ownerDelegate.value
        // Owners lacking default factory support yield CreationExtras.Empty instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
