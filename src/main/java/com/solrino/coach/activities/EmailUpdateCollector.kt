/*
 * Shows the result of an email update, and ignores false. On success, a non-empty inputEmail is
 * masked, shown in the email row and confirmed with a "changed" toast; otherwise only the "bound"
 * toast appears.
 */
package com.solrino.coach.activities

import android.text.TextUtils
import cn.hutool.core.util.DesensitizedUtil
import cn.evvitra.ad.inland.util.toast
import kotlinx.coroutines.flow.FlowCollector

/**
 * 邮箱更新
 */
class EmailUpdateCollector(val activity: PersonalActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            if (!TextUtils.isEmpty(activity.inputEmail)) {
                val maskedEmail = DesensitizedUtil.email(activity.inputEmail)
                activity.personalBinding.infoEmail.updateContent(maskedEmail)
                activity.toast("更改成功")
            } else {
                activity.toast("绑定成功")
            }
        }
    }
}
