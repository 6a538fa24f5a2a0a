/*
 * Supplier returning the activity's ViewModelStore, read when invoked rather than when
 * constructed.
 */
package com.solrino.coach.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class VipActivityViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
