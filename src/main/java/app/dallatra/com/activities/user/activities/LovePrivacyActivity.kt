/*
 * Shows two tappable entries, service agreement and privacy policy, each opening WebViewActivity
 * with a "url" extra from string resources and a fixed Chinese "title". Both handlers build an
 * array of key/value pairs, copy it into a list and move each pair into the Intent. A type switch
 * picks the putExtra overload that matches the value, so the same loop can carry other value
 * types. The screen title is read from the "title" extra of the starting intent, and initView and
 * initData do nothing.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.dallatra.com.R
import com.solrino.coach.activities.WebViewActivity
import app.dallatra.com.databinding.ActivityPrivacyBinding
import com.velviren.core.base.BaseActivity
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.io.Serializable
import java.util.concurrent.TimeUnit

class LovePrivacyActivity : BaseActivity<ActivityPrivacyBinding>() {
    /**
     * Evaluated once on first access; null when the starting intent has no "title" extra.
     */
    private val titleLazy = lazy { intent.getStringExtra("title") }

    /**
     * The click value o is not read; the parameter only matches the value emitted by the click
     * stream.
     */
    private fun openServiceAgreement(o: Any) {
        // Values are typed Any?, so each one must be matched in the when below to reach a concrete
        // putExtra overload.
        val pairs = arrayOf<Pair<String, Any?>>(
            "url" to resources.getString(R.string.service_url),
            "title" to "服务协议"
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(this, WebViewActivity::class.java)
        for ((first, second) in list) {
            // Branches are tried in order: String is matched before CharSequence and Serializable,
            // and Parcelable before Serializable. Array and ArrayList values are cast to
            // Serializable. A null value or an unlisted type matches no branch, and that key is
            // left out. For the two pairs here, url and title are both String, so each goes
            // through putExtra(String, String).
            when (second) {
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
            }
        }
        startActivity(intent)
    }

    override fun statusBarColor() = R.color.tran
    override fun isMainColor() = true
    override fun initData() = Unit
    override fun initView(savedInstanceState: Bundle?) = Unit
    /**
     * Calling toString() on the nullable extra yields the text "null" when no title was passed.
     */
    override fun getTitleTitle() = getTitleText().toString()

    /**
     * Same steps as openServiceAgreement, but with the privacy_url resource and the privacy policy
     * title.
     */
    private fun openPrivacyPolicy(it: Any) {
        val pairs = arrayOf<Pair<String, Any?>>(
            "url" to resources.getString(R.string.privacy_url),
            "title" to "隐私政策"
        )
        val list = ArrayList<Pair<String, Any?>>()
        list.addAll(pairs)
        val intent = Intent(this, WebViewActivity::class.java)
        for ((first, second) in list) {
            when (second) {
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
            }
        }
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // Each click stream keeps only the first click per second, so a quick double tap starts
        // WebViewActivity once.
        ViewClicks.clicks(binding!!.clService).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openServiceAgreement(it)
        }

        ViewClicks.clicks(binding!!.clPrivacy).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            openPrivacyPolicy(it)
        }
    }

    /**
     * Reading the value triggers titleLazy on first use; later calls return the same cached extra.
     */
    private fun getTitleText() = titleLazy.value
}
