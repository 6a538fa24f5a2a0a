package com.solrino.coach.fragments

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    /**
     * Always hands back the same fragment given at construction.
     */
    override fun invoke(): Fragment {
        return fragment
    }
}
