/*
 * Supplies CreationExtras for view-model creation. It uses the producer's result when that result
 * is non-null, and otherwise the owner's default extras or CreationExtras.Empty.
 */
package com.solrino.coach.dialogs

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ExtrasLambda9(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Extras from the producer win over the owner's defaults.
        extrasProducer?.invoke()?.let { return it }
        // Reading the lazy owner here resolves it only when the producer is absent or returns
        // null.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without a default factory contribute no extras.
            CreationExtras.Empty
        }
    }
}
