/*
 * Returns the same fragment it was given, on every call.
 */
package com.solrino.coach.dialogs

import androidx.fragment.app.Fragment

class FragmentProvider6(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
