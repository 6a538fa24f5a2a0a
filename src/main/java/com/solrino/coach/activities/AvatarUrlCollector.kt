/*
 * Receives the uploaded avatar URL. A non-empty value is stored on the activity and then passed to
 * updateAvatar; a null or empty value only closes the progress dialog.
 */
package com.solrino.coach.activities

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 头像上传结果
 */
class AvatarUrlCollector(val activity: PersonalActivity) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!TextUtils.isEmpty(value)) {
            activity.avatarUrl = value ?: ""
            activity.userViewModel.updateAvatar(value ?: "")
        } else {
            activity.dismissPD()
        }
    }
}
