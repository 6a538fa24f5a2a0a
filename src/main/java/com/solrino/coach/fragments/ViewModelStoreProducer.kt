/*
 * Returns the ViewModelStore of the owner held in the Lazy. The owner is requested only when this
 * object is invoked, not when it is built.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
