/*
 * Chooses the ViewModelProvider.Factory to use. It takes the owner's default factory when the
 * owner provides one, and otherwise the fragment's own default factory.
 */
package com.solrino.coach.dialogs

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FactoryLambda10(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Resolving the lazy owner here delays its creation until a factory is first requested.
        val owner = ownerDelegate.value
        // Falls back to the fragment's factory when the owner offers none.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
