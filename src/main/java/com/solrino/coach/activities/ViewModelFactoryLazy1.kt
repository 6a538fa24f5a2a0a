/*
 * Provider that returns the activity's default ViewModelProvider.Factory, reading it at each
 * invocation rather than at construction.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryLazy1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override operator fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
