/*
 * Supplies the extras used when creating a ViewModel, as a no-argument function object.
 */
package com.solrino.coach.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * ViewModel 创建 extras 的兜底实现。
 */
class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    /**
     * A non-null producer's result is used as is; only a null producer falls back to the
     * activity's default extras.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
