/*
 * Shows a help centre screen with its title, a transparent status bar and the main-colour flag;
 * its init hooks are empty, so it adds nothing beyond the layout and BaseActivity.
 */
package app.dallatra.com.activities.common

import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveHelpBinding
import com.velviren.core.base.BaseActivity

class LoveHelpActivity : BaseActivity<ActivityLoveHelpBinding>() {

    override fun getTitleTitle() = "帮助中心"

    override fun statusBarColor() = R.color.transparent

    override fun isMainColor() = true


    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListeners() {

    }

    override fun initData() {

    }
}
