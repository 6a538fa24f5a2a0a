/*
 * Returns the owner's ViewModelStore. The first call resolves the Lazy owner, and later calls
 * reuse that owner.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FirstViewModelStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
