/*
 * Exposes the activity's own ViewModelStore, so view models share its scope.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ComponentActivity.specialViewModelStore(): ViewModelStore {
    return viewModelStore
}
