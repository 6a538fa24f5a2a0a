/*
 * Provider that returns the activity's ViewModelStore, reading it when invoked rather than when
 * constructed.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreLazy2(private val activity: ComponentActivity) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
