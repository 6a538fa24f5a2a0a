/*
 * Shows a centered promotional dialog for a DrivingActivity: its main image fills the background
 * and its button image goes on the close view. Tapping the background opens WebViewActivity with
 * the activity page and a share payload and then dismisses; tapping close only dismisses. The
 * activity is passed through newInstance into a plain field rather than fragment arguments, so it
 * lives only as long as this instance.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dallatra.com.databinding.DialogChallengeActivityBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.util.JsonSerializer
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext
import com.bumptech.glide.Glide
import com.solrino.coach.App
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.base.BaseDialogFragment
import com.gyf.cactus.core.bean.ActivityShare
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.velviren.core.R
import java.io.Serializable

class ChallengeActivityDialog : BaseDialogFragment<DialogChallengeActivityBinding>() {

    companion object {
        val TAG = ChallengeActivityDialog::class.java.simpleName

        /**
         * The activity may be null; every later read uses safe calls, so a null activity gives no
         * images and a null id and URL.
         */
        fun newInstance(activity: DrivingActivity?): ChallengeActivityDialog {
            val activityDialog = ChallengeActivityDialog()
            activityDialog.drivingActivity = activity
            return activityDialog
        }
    }

    var drivingActivity: DrivingActivity? = null

    /**
     * Starts WebViewActivity with three extras: fullScreen, the activity URL (on the app's own hosts
     * with the token appended as a query), and an ActivityShare serialized to JSON under "param".
     */
    private fun openActivityPage(view: View) {
        // The separator depends on the URL: "page?a=1" becomes "page?a=1&token=T", while "page"
        // becomes "page?token=T". A URL that isOwnHost rejects is passed unchanged, with no token.
        val params = arrayOf<Pair<String, Any?>>(
            Pair("fullScreen", true),
            Pair("url", if (!ApiClientManager.isOwnHost(drivingActivity?.activityUrl)) drivingActivity?.activityUrl else "${drivingActivity?.activityUrl}${if (drivingActivity?.activityUrl?.contains('?') == true) "&" else "?"}token=${TripContext.getToken()}"),
            Pair("param", JsonSerializer.buildJsonStr(
                ActivityShare().apply {
                    // The JSON payload carries the token whatever the host, unlike the URL.
                    token = TripContext.getToken()
                    activityId = drivingActivity?.id
                    deviceId = DeviceInfo2.getDeviceId(App.instance())
                    // Joins the two build fields with a hyphen, as "BRAND-MODEL".
                    brand = "${Build.BRAND}-${Build.MODEL}"
                }
            ))
        )
        // When the fragment has no host activity, no page is started, but the dialog is still
        // dismissed below.
        activity?.let { context ->
            val intent = Intent(context, WebViewActivity::class.java)
            // Copy each pair into the intent extras according to its runtime type
            for ((key, value) in params.toList()) {
                // Branch order matters: String is tested before CharSequence and Parcelable before
                // Serializable, so each value takes the most specific putExtra overload. A null
                // value, such as a null url, matches no type test and reaches else, so that extra
                // is left out.
                when (value) {
                    is Int -> intent.putExtra(key, value)
                    is Byte -> intent.putExtra(key, value)
                    is Char -> intent.putExtra(key, value)
                    is Short -> intent.putExtra(key, value)
                    is Boolean -> intent.putExtra(key, value)
                    is Long -> intent.putExtra(key, value)
                    is Float -> intent.putExtra(key, value)
                    is Double -> intent.putExtra(key, value)
                    is String -> intent.putExtra(key, value)
                    is CharSequence -> intent.putExtra(key, value)
                    is Parcelable -> intent.putExtra(key, value)
                    is Array<*> -> intent.putExtra(key, value as Serializable)
                    is ArrayList<*> -> intent.putExtra(key, value as Serializable)
                    is Serializable -> intent.putExtra(key, value)
                    is BooleanArray -> intent.putExtra(key, value)
                    is ByteArray -> intent.putExtra(key, value)
                    is ShortArray -> intent.putExtra(key, value)
                    is CharArray -> intent.putExtra(key, value)
                    is IntArray -> intent.putExtra(key, value)
                    is LongArray -> intent.putExtra(key, value)
                    is FloatArray -> intent.putExtra(key, value)
                    is DoubleArray -> intent.putExtra(key, value)
                    is Bundle -> intent.putExtra(key, value)
                    is Intent -> intent.putExtra(key, value as Parcelable)
                    else -> Unit
                }
            }
            startActivity(intent)
        }
        // Runs after startActivity, so the dialog closes whether or not a page was launched.
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> DialogChallengeActivityBinding
        get() = DialogChallengeActivityBinding::inflate

    /**
     * Window settings are applied here because the dialog exists only after creation; assigning
     * attributes back is what makes the new width take effect.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(true) //点击dialog外面是否消失
        dialog?.window?.let {
            val params: WindowManager.LayoutParams = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT  //子布局刚好铺满屏幕，且跟父布局等宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        dialog?.setCancelable(true) //点击手机自带back键是否消失
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null or empty URL skips the Glide load and leaves the layout's own image in place.
        if (!TextUtils.isEmpty(drivingActivity?.mainImg))
            Glide.with(this).load(drivingActivity?.mainImg).into(binding.bgActivity)
        if (!TextUtils.isEmpty(drivingActivity?.buttonImg))
            // The button image is loaded into the close view, not into a separate button.
            Glide.with(this).load(drivingActivity?.buttonImg).into(binding.ivClose)

        binding.bgActivity.setOnClickListener { view: View -> openActivityPage(view)  }
        binding.ivClose.setOnClickListener { view: View -> onCloseClick(view)  }
    }
}
