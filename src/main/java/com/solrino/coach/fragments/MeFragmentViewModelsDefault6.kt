/*
 * Returns the same Fragment instance on every invoke.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment

private class MeFragmentViewModelsDefault6(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
