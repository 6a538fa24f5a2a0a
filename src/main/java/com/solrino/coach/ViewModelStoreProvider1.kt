/*
 * Returns the activity's view model store on each call, read when invoked rather than captured
 * earlier.
 */
package com.solrino.coach

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider1(
    private val thisViewModels: ComponentActivity,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
