/*
 * Shows a screen with two entries that open the service terms and the privacy policy in
 * WebViewActivity, with its own title taken from the title extra of the launching intent. Each
 * entry's clicks are throttled and routed to a companion function. That function builds the page
 * URL and title from string resources and passes them as key/value pairs to startWebView.
 * startWebView copies each pair into an Intent extra by its runtime type and then starts the web
 * view screen.
 */
package com.solrino.coach.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable

import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityPrivacyBinding

import cn.evvitra.ad.inland.util.RxViewClicks
import cn.evvitra.ad.inland.ja.TripContext.INSTANCE as TripContext

import com.velviren.core.base.BaseActivity

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * 隐私政策
 *
 */
class PrivacyActivity : BaseActivity<ActivityPrivacyBinding>(ActivityPrivacyBinding::inflate) {
    /**
     * Read once, on first use. getStringExtra returns null when the extra is absent, and toString
     * then turns that into the text null as the title.
     */
    private val titleLazy by lazy { intent.getStringExtra("title") }
    override fun getTitleTitle(): String = titleLazy.toString()

    override fun initData() {
    }

    /**
     * Only the first click in each one-second window reaches the handler, so a quick double tap
     * opens one web page, not two. The returned subscriptions are not kept, which is what the
     * CheckResult lint check would flag.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        //服务协议
        RxViewClicks.clicks(mViewBinding.privacyViewCommon1).throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { openServiceTerms(this) }
        //隐私协议
        RxViewClicks.clicks(mViewBinding.privacyViewCommon2).throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe { openPrivacyPolicy(this) }

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    companion object {
        fun openServiceTerms(activity: PrivacyActivity) {
            startWebView(
                activity,
                "url" to activity.resources.getString(R.string.service_url),
                "title" to activity.resources.getString(R.string.about_6)
            )
        }
        /**
         * The privacy URL is privacy_url, then TripContext.privacyVersion, then a slash, then
         * privacy_name. So a base B, version V and name N give BV/N, with no separator added
         * between the base and the version.
         */
        fun openPrivacyPolicy(activity: PrivacyActivity) {
            startWebView(activity, "url" to (activity.resources.getString(R.string.privacy_url)
                    + TripContext.privacyVersion + "/"
                    + activity.resources.getString(R.string.privacy_name)),"title" to activity.resources.getString(R.string.about_7))
        }

        // Puts each pair into the intent as an extra of its runtime type; unsupported types are skipped
        private fun startWebView(activity: PrivacyActivity, vararg pairs: Pair<String, Any?>) {
            val list = ArrayList<Pair<String, Any?>>()
            list.addAll(pairs)
            val intent = Intent(activity, WebViewActivity::class.java)
            for (pair in list) {
                val first = pair.first
                // Branch order decides the putExtra overload: a String matches its own branch
                // before the CharSequence branch. A null value falls through to else, so that pair
                // adds no extra.
                when (val second = pair.second) {
                    is Int -> intent.putExtra(first, second)
                    is Byte -> intent.putExtra(first, second)
                    is Char -> intent.putExtra(first, second)
                    is Short -> intent.putExtra(first, second)
                    is Boolean -> intent.putExtra(first, second)
                    is Long -> intent.putExtra(first, second)
                    is Float -> intent.putExtra(first, second)
                    is Double -> intent.putExtra(first, second)
                    is String -> intent.putExtra(first, second)
                    is CharSequence -> intent.putExtra(first, second)
                    is Parcelable -> intent.putExtra(first, second)
                    is Array<*> -> intent.putExtra(first, second as Serializable)
                    is ArrayList<*> -> intent.putExtra(first, second as Serializable)
                    is Serializable -> intent.putExtra(first, second)
                    is BooleanArray -> intent.putExtra(first, second)
                    is ByteArray -> intent.putExtra(first, second)
                    is ShortArray -> intent.putExtra(first, second)
                    is CharArray -> intent.putExtra(first, second)
                    is IntArray -> intent.putExtra(first, second)
                    is LongArray -> intent.putExtra(first, second)
                    is FloatArray -> intent.putExtra(first, second)
                    is DoubleArray -> intent.putExtra(first, second)
                    is Bundle -> intent.putExtra(first, second)
                    is Intent -> intent.putExtra(first, second as Parcelable)
                    else -> Unit
                }
            }
            activity.startActivity(intent)
        }
    }
}
