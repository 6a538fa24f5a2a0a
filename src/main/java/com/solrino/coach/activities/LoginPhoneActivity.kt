/*
 * Runs the phone step of a login screen: it collects a phone number, agreement consent and an
 * optional invite code, then starts LoginCodeActivity with the phone and invite code. A watcher
 * trims the phone field into `phone` and enables the login button, and the click handler checks
 * the number and the agreement before launching. When the window gains focus, an invite from the
 * clipboard may be written into the invite field if PointInteractionPolicy allows it. A flag keeps
 * that programmatic write from counting as a user edit, so only typing sets the opt-out, which is
 * kept across state restoration.
 */
package com.solrino.coach.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoginPhoneBinding
import cn.hutool.core.lang.Validator
import cn.evvitra.ad.inland.util.TextChangedCallback
import cn.evvitra.ad.inland.util.toast
import cn.evvitra.ad.inland.util.TextChangedWatcher
import com.solrino.coach.manager.PointInviteLinks
import com.solrino.coach.model.PointInteractionPolicy
import com.solrino.coach.utils.TextWeightUtils
import com.velviren.core.base.BaseActivity
import java.io.Serializable

/**
 * 填手机
 */
class LoginPhoneActivity : BaseActivity<ActivityLoginPhoneBinding>(ActivityLoginPhoneBinding::inflate) {

    /**
     * Trimmed phone text, written only by setPhone and read when login is clicked.
     */
    private var phone = ""
    private var agreementChecked = false
    /**
     * Becomes true on the first user edit of the invite field and is restored from the saved
     * bundle in initView. It is passed to shouldReadInvite to decide whether the clipboard is
     * consulted.
     */
    private var inviteOptedOut = false
    /**
     * True only while onWindowFocusChanged calls setText, so the invite TextWatcher ignores that
     * change.
     */
    private var settingInviteText = false

    override fun initData() {

    }

    override fun initListeners() {
        // User edits (not programmatic ones) mark the invite as opted out.
        mViewBinding.inviteCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                if (!settingInviteText) inviteOptedOut = true
            }
        })
        mViewBinding.btnLogin.setOnClickListener { onLoginClick(it) }

        // Automatically trim the string.
        val phoneWatcher = TextChangedWatcher()
        mViewBinding.etPhone.addTextChangedListener(phoneWatcher)
        phoneWatcher.setTextChangedCallback(object : TextChangedCallback {
            override fun afterTextChanged(s: String?, changed: Boolean) {
                setPhone(s?.trim() ?: "")
            }
        })
        mViewBinding.clAgreement.setOnClickListener { onAgreementClick(it) }
        mViewBinding.tvPrivacy.setOnClickListener { onPrivacyClick(it) }
        mViewBinding.tvService.setOnClickListener { onServiceClick(it) }
        mViewBinding.flClose.setOnClickListener { onCloseClick(it) }
    }

    override fun initView(savedInstanceState: Bundle?) {
        TextWeightUtils.applyFontWeight(mViewBinding.btnLogin, TextWeightUtils.FontWeight.MEDIUM)
        // On a first launch the bundle is null, so the opt-out starts as false.
        inviteOptedOut = savedInstanceState?.getBoolean(STATE_INVITE_OPTED_OUT) ?: false
    }

    override fun isShowTitle(): Boolean = false

    override fun getTitleTitle(): String = ""

    private fun onLoginClick(view: View) {
        // The button is enabled from 11 characters on, so the real format check happens here,
        // before the agreement check.
        if (!Validator.isMobile(phone)) {
            toast("请输入正确手机号")
            return
        }
        if (!agreementChecked) {
            toast("请先阅读并勾选协议")
            return
        }
        val enteredInvite = mViewBinding.inviteCode.text.toString().trim()
        // If no invite can be extracted from a link, the raw text is sent, so empty input passes
        // an empty code.
        val code = PointInviteLinks.extract(enteredInvite) ?: enteredInvite
        launch<LoginCodeActivity>(
            "phone" to phone,
            "inviteCode" to code,
        )
    }

    private fun onAgreementClick(view: View) {
        agreementChecked = !agreementChecked
        if (agreementChecked) {
            mViewBinding.ivChecked.setImageResource(R.mipmap.ic_agreement_selected)
        } else {
            mViewBinding.ivChecked.setImageResource(R.mipmap.ic_agreement_default)
        }
    }

    private fun onPrivacyClick(view: View) {
        launch<WebViewActivity>("url" to resources.getString(R.string.privacy_url))
    }

    private fun onServiceClick(view: View) {
        launch<WebViewActivity>("url" to resources.getString(R.string.service_url))
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Leaves when focus is lost or the policy declines. The current invite text is passed so
        // the policy can take an already filled field into account.
        if (!hasFocus || !PointInteractionPolicy.shouldReadInvite(
                inviteOptedOut,
                mViewBinding.inviteCode.text.toString(),
            )) {
            return
        }
        PointInviteLinks.fromClipboard(this)?.let {
            settingInviteText = true
            // afterTextChanged fires inside setText while the flag is still true. The finally
            // block resets the flag even if setText throws, so later typing still counts as opting
            // out.
            try {
                mViewBinding.inviteCode.setText(it)
            } finally {
                settingInviteText = false
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the opt-out so a recreated activity does not refill the invite from the clipboard
        // after the user edited it.
        outState.putBoolean(STATE_INVITE_OPTED_OUT, inviteOptedOut)
        super.onSaveInstanceState(outState)
    }

    companion object {
        private const val STATE_INVITE_OPTED_OUT = "inviteOptedOut"
    }

    fun setPhone(phone: String) {
        this.phone = phone
        // Only the length gates the button. For example, "1380013800" (10 characters) keeps it
        // disabled, and any 11-character string enables it.
        mViewBinding.btnLogin.isEnabled = phone.length >= 11
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Starts activity T with the given extras; values of unsupported types are skipped.
    private inline fun <reified T : Activity> launch(vararg params: Pair<String, Any?>) {
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(params)
        val intent = Intent(this, T::class.java)
        for ((name, value) in list) {
            // Branch order matters: String is matched before CharSequence, and Parcelable before
            // Serializable. Object arrays and ArrayList are cast to Serializable, and Intent to
            // Parcelable, to pick those putExtra overloads. Null values reach else and add no
            // extra.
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
