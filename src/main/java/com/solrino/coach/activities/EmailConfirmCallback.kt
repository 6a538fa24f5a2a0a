/*
 * Stores the email confirmed in the dialog on the activity, then asks the view model to save it.
 */
package com.solrino.coach.activities

import cn.evvitra.ad.inland.util.OnEmailConfirmListener as EmailConfirmListener

/**
 * 邮箱绑定或者编辑回调
 */
class EmailConfirmCallback(val activity: PersonalActivity) : EmailConfirmListener {
    override fun onConfirmSuccess(email: String) {
        activity.inputEmail = email
        activity.userViewModel.updateUserEmail(email)
    }
}
