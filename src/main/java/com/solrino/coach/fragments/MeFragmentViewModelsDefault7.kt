/*
 * Delegates to ownerProducer on each call, without caching the owner it returns.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStoreOwner

private class MeFragmentViewModelsDefault7(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
