/*
 * A function object that always returns the fragment passed at construction.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(
    private val thisViewModels: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }

}
