/*
 * Supplies CreationExtras for view model creation. It uses the caller's producer result when one
 * is given, otherwise the activity's defaults.
 */
package com.solrino.coach

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider1(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: thisViewModels.defaultViewModelCreationExtras
    }
}
