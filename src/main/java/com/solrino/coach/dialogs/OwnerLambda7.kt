/*
 * Calls the producer and casts its result to ViewModelStoreOwner; a null result or any other type
 * throws.
 */
package com.solrino.coach.dialogs

import androidx.lifecycle.ViewModelStoreOwner

class OwnerLambda7(
    private val ownerProducer: () -> Any?
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
