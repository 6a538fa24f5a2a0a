/*
 * Shows the account-and-security screen and drives account cancellation. On open, the email and
 * phone rows are shown only when a stored value exists. A throttled tap on the cancel row opens a
 * confirm dialog whose listener shows a progress dialog and calls `cancellation()` on the shared
 * `userViewModel`. The outcome arrives later through `jpushUpdateResult`, which `initData`
 * observes to close the progress dialog and, on success, clear local app data. The listener
 * reaches the view model through the activity reference it holds, so the activity must outlive the
 * dialog for the result to be handled.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.solrino.coach.App
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveAccountSafeBinding
import app.dallatra.com.dialogs.RRADeleteDialog
import app.dallatra.com.viewmodel.UserViewModel
import cn.evvitra.ad.inland.util.ConfirmCallback
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.vis
import prefs.UserPrefs
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

class LoveAccountSafeActivity : BaseActivity<ActivityLoveAccountSafeBinding>() {
    private val userViewModelLazy = viewModels<UserViewModel>()
    /**
     * Unwrapped lazily so the companion's listener can reach the same view model instance through
     * the activity.
     */
    private val userViewModel by lazy { userViewModelLazy.value }


    override fun getTitleTitle(): String {
        return "账户与安全"
    }

    override fun initData() {
        // Once the account is cancelled, wipe the locally stored user data
        userViewModel.jpushUpdateResult.observe(this) {
            // The progress dialog opened in `onConfirm` is closed for both outcomes; only a `true`
            // result clears data.
            dismissPD()
            if (it) {
                App.instance().clearData()
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // `throttleFirst` lets the first tap in each one-second window through and drops the rest,
        // so rapid taps open a single dialog.
        mViewBinding.clCancel.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            showDeleteDialog(this, it)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val email = UserPrefs.getEmail()
        val phone = UserPrefs.getPhone()
        // `isEmpty` treats null and "" alike, so a missing value hides its row while the text
        // below is still set.
        if (TextUtils.isEmpty(email)) mViewBinding.clEmail.gone() else mViewBinding.clEmail.vis()
        if (TextUtils.isEmpty(phone)) mViewBinding.clPhone.gone() else mViewBinding.clPhone.vis()
        mViewBinding.tvPhone.text = phone
        mViewBinding.tvEmail.text = email
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun isMainColor(): Boolean {
        return true
    }

    companion object {

        /**
         * Confirming starts cancellation, and the result comes back through `jpushUpdateResult`
         * rather than here; cancelling just lets the dialog close.
         */
        class DeleteConfirmListener(private val activity: LoveAccountSafeActivity) :
            ConfirmCallback {
            override fun onConfirm() {
                activity.showPD()
                activity.userViewModel.cancellation()
            }

            override fun onCancel() {
            }
        }

        private fun showDeleteDialog(
            activity: LoveAccountSafeActivity,
            it: Any?,
        ) {
            RRADeleteDialog.newInstance(
                "是否注销当前账号？",
                DeleteConfirmListener(activity)
            ).show(activity.supportFragmentManager, "RRADeleteDialog")
        }

    }

}
