package app.dallatra.com.viewmodel

import android.text.TextUtils

import com.velviren.core.CoreApp
import com.velviren.core.ext.showToast

/**
 * A null or empty invite code shows no toast.
 */
class ShowToastRunnable(private val inviteCode: String?) : Runnable {
    override fun run() {
        if (!TextUtils.isEmpty(inviteCode))
            CoreApp.getApp().showToast(inviteCode)
    }
}
