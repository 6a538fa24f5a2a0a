package com.solrino.coach.activities

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarUploadCollector(
    private val activity: CircleSettingActivity
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // A null or empty upload result only dismisses the progress dialog, and no member update
        // is sent.
        if (!TextUtils.isEmpty(value)) {
            activity.circleRemark = value
            // Only the uploaded image is passed; the other member fields keep their defaults.
            activity.getCircleViewModel().updateMemberInfo(avatar = value)
        } else {
            activity.dismissPD()
        }
    }
}
