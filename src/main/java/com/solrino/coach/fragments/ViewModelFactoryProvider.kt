/*
 * Chooses the ViewModelProvider.Factory for a view model: the lazy owner's default factory when it
 * has one, otherwise the fragment's own default factory.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on first use.
        val ownerVal = owner.value
        return if (ownerVal is HasDefaultViewModelProviderFactory)
            (ownerVal as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
