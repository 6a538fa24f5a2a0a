/*
 * Wraps another owner-producing function and forwards each invoke to it, so every call runs the
 * wrapped producer again.
 */
package com.solrino.coach.fragments

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }

}
