/*
 * Each non-null user info emission loads its avatar into the fragment's avatar view and then
 * rebuilds the home entries; null emissions are ignored.
 */
package com.solrino.coach.fragments

import com.bumptech.glide.Glide
import com.gyf.cactus.core.bean.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarCollector(private val fragment: HomeFragment) : FlowCollector<UserInfoData?> {

    override suspend fun emit(value: UserInfoData?) {
        if (value != null) {
            Glide.with(fragment)
                    .load(value.avatar)
                    .into(fragment.mViewBinding.ivAvatar)
            fragment.refreshHomeEntries()
        }
    }
}
