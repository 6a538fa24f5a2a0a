/*
 * Completion screen whose content comes entirely from its layout; it sets only a fixed title, the
 * main-color flag and a transparent status bar, and its init hooks do nothing.
 */
package app.dallatra.com.activities.dra.activities

import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraCompleteBinding
import com.velviren.core.base.BaseActivity

class DRACompleteActivity : BaseActivity<ActivityDraCompleteBinding>() {
    override fun getTitleTitle(): String {
        return "完成评估"
    }

    override fun initData() {

    }

    override fun initListeners() {

    }

    override fun initView(state: Bundle?) {

    }

    override fun isMainColor(): Boolean {
        return true
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

}
