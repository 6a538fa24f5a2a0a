/*
 * Resolves the CreationExtras for a ViewModel request by trying three sources in turn and stopping
 * at the first non-null one.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class FirstViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    /**
     * The producer is used only when it is non-null and returns non-null. Next come the owner's
     * default extras, but only if the owner has a default factory. Otherwise CreationExtras.Empty
     * is returned.
     */
    override operator fun invoke(): CreationExtras = extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}
