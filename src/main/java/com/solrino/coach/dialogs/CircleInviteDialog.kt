/*
 * Shows a bottom dialog for a circle invitation; as soon as its view is created, it copies an
 * invite message to the clipboard and displays the code. Outside taps and back are disabled, so
 * the dialog closes only through the WeChat button, which opens WeChat and dismisses, or through
 * the close view.
 */
package com.solrino.coach.dialogs

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.dallatra.com.databinding.DialogCircleInviteBinding
import cn.evvitra.ad.inland.util.ClipboardHelper
import cn.evvitra.ad.inland.util.DateHelper
import cn.evvitra.ad.inland.util.WeChatHelper
import com.solrino.coach.base.BaseDialogFragment
import com.velviren.core.R

class CircleInviteDialog : BaseDialogFragment<DialogCircleInviteBinding>() {

    /**
     * Both values are set by newInstance on the instance itself, not through arguments.
     */
    var nickname: String? = ""
    /**
     * A null code shows as an empty TextView, but the string template writes it as the text "null"
     * in the copied message.
     */
    var inviteCode: String? = ""

    companion object {

        fun newInstance(nickname: String, inviteCode: String?): CircleInviteDialog {
            val circleInviteDialog = CircleInviteDialog()
            circleInviteDialog.nickname = nickname
            circleInviteDialog.inviteCode = inviteCode
            return circleInviteDialog
        }
    }

    private fun openWeChat(view: View) {
        WeChatHelper.goWeChat(requireContext())
        dismissAllowingStateLoss()
    }

    private fun onCloseClick(view: View) {
        dismissAllowingStateLoss()
    }

    override val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> DialogCircleInviteBinding
        get() = DialogCircleInviteBinding::inflate

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.setCanceledOnTouchOutside(false) //点击dialog外面是否消失
        dialog?.window?.let {
            val params: WindowManager.LayoutParams = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT  //子布局刚好铺满屏幕，且跟父布局等宽
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        dialog?.setCancelable(false) //点击手机自带back键是否消失
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message combines the nickname, the app_name resource, the invite code and the
        // current date from DateHelper.
        val format = "@${nickname}为你创建了圈子。复制口令，打开${this.resources.getString(
            app.dallatra.com.R.string.app_name)}即可加入。密码生成后24小时内有效【圈子密码 $inviteCode】 \\\\\\:示例应用:// drivingcoach.example ${DateHelper.getCurrentDateV2()}"
        binding.tvInviteCode.text = inviteCode

        // The copy needs no tap and repeats each time the view is recreated, overwriting the
        // clipboard again.
        ClipboardHelper.copyToClipboard(requireContext(), format)
        binding.ivWechat.setOnClickListener { view: View -> openWeChat(view) }
        binding.flClose.setOnClickListener { view: View -> onCloseClick(view) }
    }
}
