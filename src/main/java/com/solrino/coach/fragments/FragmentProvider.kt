/*
 * Wraps a fragment as a zero-argument function that returns that same instance.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
