/*
 * Shows a company cooperation screen where tapping the phone text opens the dialer with a fixed
 * number. Taps are throttled to one per second, so repeated taps open the dialer only once.
 */
package app.dallatra.com.activities.common

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveInteractBinding
import com.jakewharton.rxbinding4.view.clicks
import com.velviren.core.base.BaseActivity
import java.util.concurrent.TimeUnit

class LoveInteractActivity : BaseActivity<ActivityLoveInteractBinding>() {

    override fun getTitleTitle(): String = "企业合作"

    override fun statusBarColor(): Int = R.color.transparent

    override fun isMainColor(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        mViewBinding.run {
            tvPhone.clicks().throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    dialPhone()
                }
        }
    }

    private fun dialPhone() {
        val intent = Intent(Intent.ACTION_CALL)// 意图
        // The action set here replaces ACTION_CALL from the constructor, so the intent opens the
        // dialer with the number filled in and needs no call permission; the user still taps to
        // place the call.
        intent.action = Intent.ACTION_DIAL
        intent.data = Uri.parse("tel:02100000000")// 设置拨打电话的号码
        startActivity(intent)
    }

    override fun initData() {

    }
}
