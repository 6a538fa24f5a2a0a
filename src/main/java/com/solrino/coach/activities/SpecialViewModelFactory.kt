/*
 * Returns the activity's own default view model factory, with nothing changed.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ComponentActivity.specialViewModelFactory(): ViewModelProvider.Factory {
    return defaultViewModelProviderFactory
}
