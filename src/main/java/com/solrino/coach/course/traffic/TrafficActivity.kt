/*
 * A menu screen with three cards, each opening a different traffic screen and passing that card's
 * label text as the "title" extra. The view and data hooks are empty, so all behaviour sits in
 * initListeners.
 */
package com.solrino.coach.course.traffic

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityTrafficBinding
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
     * subscribe returns a Disposable that is not stored here, and this annotation silences the
     * lint check for ignored results.
     */
    @SuppressLint("CheckResult")
    override fun initListeners() {
        // throttleFirst lets the first click through and drops further clicks for one second, so
        // taps at 0 ms and 400 ms open only one screen.
        binding.cardShorthand.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficShorthandActivity::class.java)
            // TextView.text is a CharSequence, so this extra is stored as a CharSequence and the
            // receiving screen must read it that way.
            intent.putExtra("title",binding.tvShortHand.text)
            startActivity(intent)
        }
        binding.cardTest.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficTestActivity::class.java)
            intent.putExtra("title",binding.tvTest.text)
            startActivity(intent)
        }
        binding.cardStudy.clicks().throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, TrafficCenterActivity::class.java)
            intent.putExtra("title",binding.tvStudyCenter.text)
            startActivity(intent)
        }
    }

}
