/*
 * Shows a full-screen prompt that cannot be cancelled and that greets the user by
 * DrivingPrefs.nickName, naming a driving problem chosen by the integer type argument. newInstance
 * stores type and subAnalyseType in the fragment arguments, and onViewCreated reads them back to
 * build the text and set up both buttons. Cancel only dismisses. Confirm dismisses, packs the
 * token, both type values, the device id and the device model into an ActivityShare JSON, and
 * opens WebViewActivity with that JSON and a URL that carries the token.
 */
package com.solrino.coach.dialogs

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dallatra.com.R
import app.dallatra.com.databinding.DialogImproveBinding
import cn.evvitra.ad.inland.util.ApiClientManager
import cn.evvitra.ad.inland.util.DeviceInfo2
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as DrivingPrefs
import cn.evvitra.ad.inland.util.JsonSerializer as JsonUtils
import com.solrino.coach.App
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.base.BaseDialogFragment
import com.elvishew.xlog.XLog
import com.gyf.cactus.core.bean.ActivityShare
import java.io.Serializable

class ImproveDialog : BaseDialogFragment<DialogImproveBinding>() {

    companion object {
        const val TYPE = "type"
        const val SUB_TYPE = "sub_type"

        /**
         * 创建 ImproveDialog 实例。
         * type：1=刹车, 2=加速, 3=转弯...(对应不同话术弹窗)
         * subAnalyseType：子类型
         */
        fun newInstance(type: Int, subAnalyseType: String?): ImproveDialog {
            val dialog = ImproveDialog()
            val args = Bundle()
            args.putInt(TYPE, type)
            // A null subAnalyseType is stored as null and read back as null in onViewCreated.
            args.putString(SUB_TYPE, subAnalyseType)
            dialog.arguments = args
            return dialog
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogImproveBinding
        get() = DialogImproveBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // By this point the dialog exists, so its window can be stretched to fill the screen. With
        // cancelable off, the back key does not close it, and the buttons dismiss it.
        dialog?.run {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setGravity(Gravity.CENTER)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built. STYLE_NO_FRAME removes the
        // default frame, and the BaseDialog theme from com.velviren.core is applied.
        setStyle(STYLE_NO_FRAME, com.velviren.core.R.style.BaseDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val subAnalyseType = arguments?.getString(SUB_TYPE)
        // getInt returns 0 when TYPE is absent, and the whole expression is null when there are no
        // arguments. Both cases fall to the else branch below.
        val type = arguments?.getInt(TYPE)
        // For example, type 3 gives the turning message and type 7 gives the generic one with no
        // topic. Each message embeds nickName as it reads at this moment.
        val tips = when (type) {
            1 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在刹车方面遇到了一些问题，让我们一起解决它。"
            2 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在加速方面遇到了一些问题，让我们一起解决它。"
            3 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在转弯方面遇到了一些问题，让我们一起解决它。"
            4 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在分神方面遇到了一些问题，让我们一起解决它。"
            5 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在疲劳方面遇到了一些问题，让我们一起解决它。"
            6 -> "Hi！" + DrivingPrefs.nickName + "，你似乎在制动方面遇到了一些问题，让我们一起解决它。"
            else -> "Hi！" + DrivingPrefs.nickName + "，你似乎遇到了一些问题，让我们一起解决它。"
        }

        binding.tvImproveInfo.text = tips

        binding.btnCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.btnConfirm.setOnClickListener {
            // The dialog is dismissed first. type and subAnalyseType are the values captured in
            // onViewCreated and are not re-read from arguments.
            dismissAllowingStateLoss()
            XLog.d("ImproveDialog type:$type,subAnalyseType:$subAnalyseType")
            // The token is added as a token query parameter to the URL built from the
            // behaviour_improve string. It is also sent inside the param JSON below.
            val url = ApiClientManager.getWebUrl(getString(R.string.behaviour_improve)) + "?token=" + DrivingPrefs.token
            var share = ActivityShare()
            share.token = DrivingPrefs.token
            share.analyseType = type
            share.subAnalyseType = subAnalyseType
            share.deviceId = DeviceInfo2.getDeviceId(App.instance())
            // Brand and model are joined with a hyphen, so BRAND b and MODEL m give b-m.
            share.brand = "${Build.BRAND}-${Build.MODEL}"

            // These are the extras for WebViewActivity: the page URL, fullScreen and showWebTitle
            // both false, and the ActivityShare JSON under param.
            val params = arrayListOf<Pair<String, Any?>>(
                "url" to url,
                "fullScreen" to false,
                "showWebTitle" to false,
                "param" to JsonUtils.buildJsonStr(share),
            )
            // If the fragment has no activity, no page is opened.
            activity?.let { act ->
                val intent = Intent(act, WebViewActivity::class.java)
                // Copy each parameter into the intent by its runtime type; unsupported types are skipped
                for ((name, value) in params) {
                    // Branch order matters. String is tested before CharSequence so that strings
                    // use the String overload, and arrays and ArrayList are cast to Serializable
                    // explicitly. A null value matches no is check and is dropped.
                    when (value) {
                        is Int -> intent.putExtra(name, value)
                        is Byte -> intent.putExtra(name, value)
                        is Char -> intent.putExtra(name, value)
                        is Short -> intent.putExtra(name, value)
                        is Boolean -> intent.putExtra(name, value)
                        is Long -> intent.putExtra(name, value)
                        is Float -> intent.putExtra(name, value)
                        is Double -> intent.putExtra(name, value)
                        is String -> intent.putExtra(name, value)
                        is CharSequence -> intent.putExtra(name, value)
                        is Parcelable -> intent.putExtra(name, value)
                        is Array<*> -> intent.putExtra(name, value as Serializable)
                        is ArrayList<*> -> intent.putExtra(name, value as Serializable)
                        is Serializable -> intent.putExtra(name, value)
                        is BooleanArray -> intent.putExtra(name, value)
                        is ByteArray -> intent.putExtra(name, value)
                        is ShortArray -> intent.putExtra(name, value)
                        is CharArray -> intent.putExtra(name, value)
                        is IntArray -> intent.putExtra(name, value)
                        is LongArray -> intent.putExtra(name, value)
                        is FloatArray -> intent.putExtra(name, value)
                        is DoubleArray -> intent.putExtra(name, value)
                        is Bundle -> intent.putExtra(name, value)
                        is Intent -> intent.putExtra(name, value as Parcelable)
                        else -> Unit
                    }
                }
                startActivity(intent)
            }
        }
    }
}
