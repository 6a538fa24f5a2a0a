/*
 * Chooses creation extras in order: the extrasProducer result if there is one, then the owner's
 * default extras, and otherwise CreationExtras.Empty.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class MeFragmentViewModelsDefault4(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    /**
     * When extrasProducer is null, the choice goes straight to the owner.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
