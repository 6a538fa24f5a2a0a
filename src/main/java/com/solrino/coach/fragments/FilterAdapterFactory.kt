/*
 * A stateless function object that builds a new FilterAdapter on every call.
 */
package com.solrino.coach.fragments

import com.solrino.coach.adapters.FilterAdapter

internal object FilterAdapterFactory : () -> FilterAdapter {
    override fun invoke(): FilterAdapter {
        return FilterAdapter()
    }

}
