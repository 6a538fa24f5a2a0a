/*
 * Shows an app update prompt as a dialog fragment, with its text, force flag and optional
 * downloaded package path carried in the arguments Bundle. The companion builds instances through
 * newInstance, or through show, which also displays the dialog. onCreate sets the frameless style,
 * onActivityCreated sizes the window to full width, and onViewCreated reads the arguments to lock
 * or unlock dismissal and to wire the buttons. The update button installs the given file when a
 * path is present, and otherwise starts an update through UpdateHelper.
 */
package app.dallatra.com.dialogs

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.dallatra.com.R
import app.dallatra.com.databinding.LayoutDialogUpdateBinding
import app.dallatra.com.utils.UpdateHelper
import com.jakewharton.rxbinding4.view.clicks
import com.solrino.coach.base.BaseDialogFragment
import com.solrino.coach.manager.AppUpdateManager
import java.io.File
import java.util.concurrent.TimeUnit

class AppUpdateDialog : BaseDialogFragment<LayoutDialogUpdateBinding>() {

    companion object {
        private val tag = AppUpdateDialog::class.java.simpleName

        const val updateForceKey = "UPDATE_FOCE"
        const val updateContentKey = "UPDATE_CONTENT"
        const val updateApkPathKey = "UPDATE_APK_PATH"

        /** For DialogManager: apkPath is a package already downloaded, installed by the update button. */
        fun newInstance(description: String, force: Boolean, apkPath: String? = null, apkUrl: String? = null,
                        appVersion: String? = null) = AppUpdateDialog().apply {
            arguments = Bundle().apply {
                putBoolean(updateForceKey, force)
                putString(updateContentKey, description)
                putString(updateApkPathKey, apkPath)
            }
        }

        fun getTag(): String {
            return tag
        }

        /**
         * Builds the dialog without an apk path, so its update button goes through UpdateHelper;
         * it is shown under the tag "UpdateUserDialog", not the one getTag returns.
         */
        fun show(fragmentManager: FragmentManager, content: String, update: Boolean = false) {
            val dialog = AppUpdateDialog()

            val bundle = Bundle()
            bundle.putBoolean(updateForceKey, update)
            bundle.putString(updateContentKey, content)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "UpdateUserDialog")
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LayoutDialogUpdateBinding
        get() = LayoutDialogUpdateBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val isUpdateForce = it.getBoolean(updateForceKey)
            val updateContent = it.getString(updateContentKey)
            // A forced update cannot be dismissed by back press or an outside touch and hides the
            // close icon, which leaves the update button as the only way out.
            if (isUpdateForce) {
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.setCancelable(false)
                binding.ivClose.visibility = View.GONE
            } else {
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setCancelable(true)
                binding.ivClose.visibility = View.VISIBLE
            }
            // The content uses "||" as a line separator, so "a||b" is shown as a and b on two
            // lines; missing content leaves the text null.
            binding.tvUpdateInfo.text = updateContent?.replace("||","\r\n")
        }
        binding.ivClose.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            dismissAllowingStateLoss()
        }
        binding.btnUpdate.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The path is read from the arguments at click time; when there is no path or no
            // attached context, the click falls back to UpdateHelper.
            val apkPath = arguments?.getString(updateApkPathKey)
            if (apkPath != null && context != null) AppUpdateManager.installApk(requireContext(), File(apkPath))
            else UpdateHelper.getInstance().startUpdate(context)
            // Dismisses after either branch and allows state loss, so the call does not throw if
            // the host state was already saved.
            dismissAllowingStateLoss()
        }
    }
}
