/*
 * Returns the fragment passed to the constructor, the same one on every call.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment

class FirstViewModelFragmentProducer(private val thisRef: Fragment) : Function0<Fragment> {
    override operator fun invoke(): Fragment = thisRef
}
