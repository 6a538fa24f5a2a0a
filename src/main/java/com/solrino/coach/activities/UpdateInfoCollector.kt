/*
 * Hides the progress indicator, and on success loads circleRemark, which AvatarUploadCollector set
 * to the uploaded value, into the avatar view.
 */
package com.solrino.coach.activities

import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.FlowCollector

internal class UpdateInfoCollector(
    private val activity: CircleSettingActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value) {
            Glide.with(activity).load(activity.circleRemark).into(activity.mViewBinding.ivAvatar)
        }
    }
}
