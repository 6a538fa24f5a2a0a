package com.solrino.coach.course.traffic

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficBinding
import cn.evvitra.ad.inland.util.tj4
import com.velviren.core.base.BaseActivity
import java.util.concurrent.TimeUnit

class TrafficActivity : BaseActivity<ActivityTrafficBinding>(ActivityTrafficBinding::inflate) {
    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_39)
    }


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    /**
     * The Disposables returned by subscribe are not kept.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap opens only one screen.
        tj4.clicks(binding.cardShorthand).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficShorthandActivity::class.java)
            // The card's visible label goes along as the "title" extra, just as for the other two
            // cards.
            intent.putExtra("title",binding.tvShortHand.text)
            startActivity(intent)
        }
        tj4.clicks(binding.cardTest).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficTestActivity::class.java)
            intent.putExtra("title",binding.tvTest.text)
            startActivity(intent)
        }
        tj4.clicks(binding.cardStudy).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficCenterActivity::class.java)
            intent.putExtra("title",binding.tvStudyCenter.text)
            startActivity(intent)
        }
    }

}
