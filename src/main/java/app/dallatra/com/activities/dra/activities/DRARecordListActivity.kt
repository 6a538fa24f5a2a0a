/*
 * Shows the assessment record screen with a transparent status bar and the main colour flag set.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityDraRecordListBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.velviren.core.base.BaseActivity

class DRARecordListActivity : BaseActivity<ActivityDraRecordListBinding>() {
    /**
     * The by viewModels() delegate creates a DraViewModel on first access. It is scoped to this
     * activity, so the same instance survives configuration changes such as rotation.
     */
    val viewModel: DraViewModel by viewModels()

    override fun getTitleTitle(): String = "评估记录"

    override fun isMainColor(): Boolean {
        return true
    }


    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {}


    @SuppressLint("CheckResult")
    override fun initListeners() {
    }
}
