/*
 * Runs a purchase screen where a click on the next button asks the shared view model to buy VIP,
 * and the view model's buyVipSuccess live data decides what happens next. initListeners wires both
 * ends, so the click path and the result path meet only through DraViewModel. When the observed
 * value is true the screen opens DraHomeActivity and finishes itself, while a false value leaves
 * the user here.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraVipBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.velviren.core.base.BaseActivity
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.io.Serializable
import java.util.concurrent.TimeUnit

class DRAVipActivity : BaseActivity<ActivityDraVipBinding>() {

    /**
     * viewModels() scopes the model to this activity, so the click handler and the observer below
     * reach the same instance.
     */
    private val viewModel: DraViewModel by viewModels()

    override fun getTitleTitle(): String {
        return "购买"
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
    }

    override fun isMainColor(): Boolean {
        return true;
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        val activity = this@DRAVipActivity

        // throttleFirst passes the first click and drops any others within one second after it, so
        // a quick double tap calls buyVip once. The CheckResult suppression on the method covers
        // the Disposable from subscribe, which is not kept.
        ViewClicks.clicks(binding!!.btnNext).throttleFirst(1, TimeUnit.SECONDS).subscribe(activity::onNextClick)

        // With this activity as lifecycle owner, updates arrive only while it is started and stop
        // once it is destroyed.
        viewModel.buyVipSuccess.observe(this, Observer {
            if (it) {
                // Open the home screen without extras, then close this one
                val starter: Activity = this@DRAVipActivity
                // The pairs array is empty, so the loop below never runs and the intent carries no
                // extras.
                val pairs = arrayOf<Pair<String, Any?>>()
                val list = ArrayList<Pair<String, Any?>>()
                list.addAll(pairs)
                val intent = Intent(this@DRAVipActivity, DraHomeActivity::class.java)
                for ((first, second) in list) {
                    // Branch order matters: String is tested before CharSequence, and Array and
                    // ArrayList before the Serializable fallback. A value matching no branch is
                    // skipped without an extra.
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
                        else -> Unit
                    }
                }
                starter.startActivity(intent)
                // Calling finish after startActivity takes this screen off the back stack, so
                // pressing back from home does not return here.
                finish()
            }
        })
    }

    /**
     * The click value is ignored, and each throttled click sends one buyVip request.
     */
    private fun onNextClick(it: kotlin.Any) {
        viewModel.buyVip()
    }


}
