/*
 * Supplies ViewModel creation extras from an optional producer, falling back to the activity's
 * defaults.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CircleSettingExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer or a null result both fall back.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
