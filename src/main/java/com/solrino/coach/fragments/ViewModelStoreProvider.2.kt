package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy as bj2

class ViewModelStoreProvider(
    private val ownerDelegate: bj2<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // Looked up from the owner delegate on each call rather than cached.
        val viewModelStore = ownerDelegate.value.viewModelStore
        return viewModelStore
    }
}
