/*
 * Serves as a hub screen whose four cards lead to study, test, record and license screens. Most
 * cards start their screen directly. The test card first shows a progress dialog and calls
 * viewModel.checkCourse(). The result comes back as a Boolean on courseStatusModel.flow, which
 * initData collects. Each result closes the progress dialog, then opens the test screen on true or
 * shows a tip dialog on false.
 */
package com.solrino.coach.course.corecourse

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseBinding
import com.solrino.coach.dialogs.CoreCourseTipDialogFragment
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.velviren.core.base.BaseActivity
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class CoreCourseActivity : BaseActivity<ActivityCoreCourseBinding>(ActivityCoreCourseBinding::inflate) {

    /**
     * Obtained through viewModels(), so it is created lazily and kept across configuration changes
     * of this activity.
     */
    val viewModel: CourseCenterViewModel by viewModels()

    override fun getTitleTitle(): String = resources.getString(R.string.course_3)

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted when it
            // returns, so startActivity and dialog calls only run while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.courseStatusModel.flow.collect { pass ->
                    dismissPD()
                    if (pass) {
                        startActivity(Intent(this@CoreCourseActivity, CoreCourseTestActivity::class.java))
                    } else {
                        // The trailing lambda handed to the dialog opens the study screen.
                        CoreCourseTipDialogFragment.showCommonDialog(
                            supportFragmentManager,
                            R.mipmap.ic_core_course_not_pass,
                            resources.getString(R.string.course_4),
                            resources.getString(R.string.course_5),
                            Color.parseColor("#FE3F15"),
                        ) {
                            startActivity(Intent(this@CoreCourseActivity, CoreCourseStudyActivity::class.java))
                        }
                    }
                }
            }
        }
    }

    /**
     * The Disposables returned by subscribe are not kept, which is why the CheckResult lint
     * warning is suppressed.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst keeps only the first click per second, so taps at 0 ms and 400 ms open one
        // screen, while a tap at 1200 ms opens another.
        binding.cardShorthand.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, CoreCourseStudyActivity::class.java))
            }
        binding.cardTest.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The progress dialog is shown before the check so it stays up until the collector
                // in initData dismisses it.
                showPD()
                viewModel.checkCourse()
            }
        binding.cardRecord.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, CoreCourseRecordActivity::class.java))
            }
        binding.cardLicense.clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                startActivity(Intent(this, CoreCourseLicenseActivity::class.java))
            }
    }
}
