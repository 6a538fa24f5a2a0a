/*
 * Supplies the held activity's ViewModelStore whenever called, reading it from the activity each
 * time rather than storing it.
 */
package com.solrino.coach

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
