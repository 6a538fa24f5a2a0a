package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Falls back to the activity's default extras when no producer is given or it yields null
fun ComponentActivity.specialViewModelExtras(
    extrasProducer: (() -> CreationExtras)?
): CreationExtras {
    // A producer's result is used as is, not merged with the default extras.
    return extrasProducer?.invoke() ?: defaultViewModelCreationExtras
}
