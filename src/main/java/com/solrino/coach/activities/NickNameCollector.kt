/*
 * Always closes the progress dialog. On success, it writes activity.inputNickName into the
 * nickname row, but only when that text is non-empty.
 */
package com.solrino.coach.activities

import android.text.TextUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 修改昵称
 */
class NickNameCollector(val activity: PersonalActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        activity.dismissPD()
        if (value && !TextUtils.isEmpty(activity.inputNickName)) {
            activity.personalBinding.infoNickname.updateContent(activity.inputNickName)
        }
    }
}
