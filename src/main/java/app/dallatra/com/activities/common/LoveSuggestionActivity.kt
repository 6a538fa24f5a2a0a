/*
 * Shows a feedback screen with its title, a transparent status bar and the main-colour flag; its
 * init hooks are empty, so it adds nothing beyond the layout and BaseActivity.
 */
package app.dallatra.com.activities.common

import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityLoveSuggestionBinding
import com.velviren.core.base.BaseActivity

class LoveSuggestionActivity : BaseActivity<ActivityLoveSuggestionBinding>() {

    override fun getTitleTitle(): String = "意见反馈"

    override fun statusBarColor(): Int = R.color.transparent

    override fun isMainColor(): Boolean = true

    override fun initView(savedInstanceState: Bundle?) {

    }


    override fun initListeners() {

    }

    override fun initData() {

    }
}
