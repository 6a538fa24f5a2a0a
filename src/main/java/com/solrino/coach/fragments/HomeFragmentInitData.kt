/*
 * These extension helpers attach the collectors to the fragment's view model flows.
 * repeatHomeBeans collects home data while the receiver's lifecycle is at least the given state,
 * cancelling below it and restarting on return.
 */
package com.solrino.coach.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun HomeFragment.collectHomeBeans() = homeViewModel.homeBeanModel.flow.collect(HomeBeanCollector(this))

internal suspend fun HomeFragment.collectUserInfo() = userViewModel.userInfo.flow.collect(AvatarCollector(this))

internal suspend fun Fragment.repeatHomeBeans(fragment: HomeFragment, state: Lifecycle.State) =
    lifecycle.repeatOnLifecycle(state) { fragment.collectHomeBeans() }
