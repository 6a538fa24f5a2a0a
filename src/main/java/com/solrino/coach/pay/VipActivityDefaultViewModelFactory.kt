/*
 * Supplier that hands back the activity's default ViewModelProvider.Factory, read anew at each
 * call.
 */
package com.solrino.coach.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class VipActivityDefaultViewModelFactory(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
