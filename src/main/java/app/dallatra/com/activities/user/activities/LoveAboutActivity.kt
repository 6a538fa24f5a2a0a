/*
 * Shows the About screen, with a title bar, a fixed version label and a privacy and service terms
 * row. A throttled click on that row copies a list of name–value pairs into Intent extras and
 * starts LovePrivacyActivity with them.
 */
package app.dallatra.com.activities.user.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityAboutBinding
import com.velviren.core.base.BaseActivity
import java.io.Serializable
import java.util.concurrent.TimeUnit
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks

class LoveAboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.tran
    }

    override fun getTitleTitle(): String {
        return "关于我们"
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The version label is built from literal strings rather than read from package info, so
        // it changes only when these literals are edited.
        mViewBinding!!.actAboutVersion?.text = buildString {
            append("版本号 v")
            append("1.0.0.2")
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 隐私与服务条款
        ViewClicks.clicks(mViewBinding!!.clPrivacyService)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                onClickPrivacy(it)
            }
    }

    private fun onClickPrivacy(it: Any?) {
        // Each pair becomes one Intent extra; here the single "title" entry is what
        // LovePrivacyActivity receives.
        val pairs = listOf<Pair<String, Any?>>("title" to "隐私政策与服务协议")
        val intent = Intent(this, LovePrivacyActivity::class.java)
        // 按值的类型放入 extra
        for ((name, value) in pairs) {
            // The first branch that matches the value's runtime type picks the putExtra overload,
            // so order matters. For example, a boxed Int is also Serializable but hits the Int
            // branch first, String is tested before CharSequence, and arrays and lists are cast to
            // Serializable. A null value or any type with no branch is skipped without error, and
            // "title" takes the String branch.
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
            }
        }
        startActivity(intent)
    }
}
