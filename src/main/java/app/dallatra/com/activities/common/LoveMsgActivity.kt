/*
 * Shows a message centre screen whose only setup reveals the title bar's right image and gives it
 * a clear-messages icon. No click handler is attached to that image here.
 */
package app.dallatra.com.activities.common

import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveMsgBinding
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.visible

class LoveMsgActivity : BaseActivity<ActivityLoveMsgBinding>() {

    override fun getTitleTitle() = "消息中心"

    override fun statusBarColor() = R.color.transparent

    override fun isMainColor() = true

    override fun initView(savedInstanceState: Bundle?) {
        getRightImageView().visible()
        getRightImageView().setImageResource(R.mipmap.ic_common_clear_msg)
    }

    override fun initListeners() {

    }

    override fun initData() {

    }
}
