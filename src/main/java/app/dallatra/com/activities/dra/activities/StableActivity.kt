/*
 * Shows a screen of device-brand entries, each of which opens WebViewActivity with a
 * brand-specific page address. The class hooks into BaseActivity through overrides for the title,
 * the status-bar color and listener setup, and only initListeners does real work. Each brand
 * view's clicks go through ViewClicks.clicks and are throttled to one per second. Each accepted
 * click starts an Intent whose extras are filled by the private putExtras helper at the bottom of
 * the file.
 */
package app.dallatra.com.activities.dra.activities

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.dallatra.com.R
import com.solrino.coach.activities.WebViewActivity
import app.dallatra.com.databinding.ActivityStableBinding
import com.velviren.core.base.BaseActivity
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * The type parameter fixes binding to the generated ActivityStableBinding, whose views are read in
 * initListeners.
 */
class StableActivity : BaseActivity<ActivityStableBinding>() {
    override fun getTitleTitle(): String {
        // The title text means "How to keep it running stably?".
        return "如何稳定运行？"
    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * binding!! throws if binding is still null here. Each brand view is optional in the binding,
     * so a layout without one of them simply gets no listener for it through ?.let.
     */
    override fun initListeners() {
        binding!!.huawei?.let {
            // throttleFirst passes the first click and drops the rest for one second, so a quick
            // double tap opens one page. For example, taps at 0 ms and 400 ms start one activity,
            // and a tap at 1200 ms starts another.
            ViewClicks.clicks(it)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    // The address is a String, so putExtras stores it with the String overload
                    // under the key "url".
                    startActivity(
                        Intent(
                            this@StableActivity,
                            WebViewActivity::class.java
                        ).putExtras("url" to "https://app.example/agreement/h5/huawei.html")
                    )
                }
        }

        binding!!.vivo?.let {
            ViewClicks.clicks(it)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
                        Intent(
                            this@StableActivity,
                            WebViewActivity::class.java
                        ).putExtras("url" to "https://app.example/agreement/h5/vivo.html")
                    )
                }
        }

        binding!!.oppo?.let {
            ViewClicks.clicks(it)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
                        Intent(
                            this@StableActivity,
                            WebViewActivity::class.java
                        ).putExtras("url" to "https://app.example/agreement/h5/oppo.html")
                    )
                }
        }

        binding!!.xiaomi?.let {
            ViewClicks.clicks(it)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
                        Intent(
                            this@StableActivity,
                            WebViewActivity::class.java
                        ).putExtras("url" to "https://app.example/agreement/h5/xiaomi.html")
                    )
                }
        }

        binding!!.samsung?.let {
            ViewClicks.clicks(it)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe {
                    startActivity(
                        Intent(
                            this@StableActivity,
                            WebViewActivity::class.java
                        ).putExtras("url" to "https://app.example/agreement/h5/samsung.html")
                    )
                }
        }
    }

    /**
     * Returns a color resource ID, not a resolved color value.
     */
    override fun statusBarColor(): Int {
        return R.color.color_0C5D62
    }
}

// Puts each pair as an extra, choosing the putExtra overload by the value's type; other values are skipped.
private fun Intent.putExtras(vararg params: Pair<String, Any?>): Intent {
    // Copies the vararg array into a list before iterating over the pairs.
    val list = ArrayList<Pair<String, Any?>>()
    list.addAll(params)
    for ((name, value) in list) {
        // Branches are tried top to bottom and the first match wins, so a String takes the String
        // overload before the CharSequence one. Arrays and ArrayLists are cast so that the
        // Serializable overload is chosen, and a null value falls to else and is skipped.
        when (value) {
            is Int -> putExtra(name, value)
            is Byte -> putExtra(name, value)
            is Char -> putExtra(name, value)
            is Short -> putExtra(name, value)
            is Boolean -> putExtra(name, value)
            is Long -> putExtra(name, value)
            is Float -> putExtra(name, value)
            is Double -> putExtra(name, value)
            is String -> putExtra(name, value)
            is CharSequence -> putExtra(name, value)
            is Parcelable -> putExtra(name, value)
            is Array<*> -> putExtra(name, value as Serializable)
            is ArrayList<*> -> putExtra(name, value as Serializable)
            is Serializable -> putExtra(name, value)
            is BooleanArray -> putExtra(name, value)
            is ByteArray -> putExtra(name, value)
            is ShortArray -> putExtra(name, value)
            is CharArray -> putExtra(name, value)
            is IntArray -> putExtra(name, value)
            is LongArray -> putExtra(name, value)
            is FloatArray -> putExtra(name, value)
            is DoubleArray -> putExtra(name, value)
            is Bundle -> putExtra(name, value)
            is Intent -> putExtra(name, value as Parcelable)
            else -> Unit
        }
    }
    // Returns the same Intent, which lets the call be chained inside startActivity.
    return this
}
