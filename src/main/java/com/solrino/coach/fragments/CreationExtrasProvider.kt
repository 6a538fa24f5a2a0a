/*
 * Supplies CreationExtras for building a view model, preferring an explicit producer and falling
 * back to the owner's defaults.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extrasProduced = extrasProducer?.invoke()
        // A non-null result from the producer wins, and the lazy owner is not resolved in that
        // case.
        if (extrasProduced != null) return extrasProduced
        val ownerVal = owner.value
        // Owners without a default factory get CreationExtras.Empty.
        return if (ownerVal is HasDefaultViewModelProviderFactory)
            (ownerVal as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
