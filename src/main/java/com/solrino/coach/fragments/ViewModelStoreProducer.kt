package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy as bj2

class ViewModelStoreProducer(private val ownerDelegate: bj2<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    /**
     * Returns the store of whatever owner ownerDelegate yields at call time.
     */
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }

}
