package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * The store is read on each call, not captured when this provider is built.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
