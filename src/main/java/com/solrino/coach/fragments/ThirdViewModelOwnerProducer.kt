/*
 * Adapts an untyped owner producer to a ViewModelStoreOwner; the cast throws ClassCastException
 * for any other type.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ThirdViewModelOwnerProducer(
    private val ownerProducer: Function0<Any>,
) : Function0<ViewModelStoreOwner> {
    override operator fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
