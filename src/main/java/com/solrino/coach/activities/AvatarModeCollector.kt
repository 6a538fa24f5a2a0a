/*
 * Ends the avatar update by closing the progress dialog. On success, it loads activity.avatarUrl,
 * set earlier by AvatarUrlCollector, into the header image.
 */
package com.solrino.coach.activities

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

/**
 * 头像更新结果
 */
class AvatarModeCollector(val activity: PersonalActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            Glide.with(activity)
                .load(activity.avatarUrl)
                .into(activity.personalBinding.rvHeader)
        }
    }
}
