/*
 * Supplies view-model creation extras, preferring the given producer and falling back to the
 * activity's defaults when none is passed.
 */
package com.solrino.coach.pay

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class VipActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
