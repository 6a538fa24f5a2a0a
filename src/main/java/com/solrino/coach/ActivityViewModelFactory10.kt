/*
 * Acts as a function returning the activity's default ViewModelProvider factory, and the property
 * is read anew on every call.
 */
package com.solrino.coach

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory10(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
