/*
 * Shows one finished course record as a horizontal pager with one question per page, plus its
 * right and wrong counts, all read from the "record" intent extra. The record's resultDetails feed
 * testAdapter, and each page change updates currentPosition and the "n/total" counter. Tapping the
 * answer area opens CoreCourseSheetFragment with the same list, the two counts and the current
 * index. The sheet's callback scrolls the pager to the question the user picked.
 */
package com.solrino.coach.course.corecourse

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseRecordDetailBinding
import cn.evvitra.ad.inland.util.toast
import com.solrino.coach.course.adapter.CoreCourseRecordDetailAdapter
import com.solrino.coach.widget.recyclerviewpager.RecyclerViewPager
import com.gyf.cactus.core.net.course.bean.CoreCourseRecord
import com.velviren.core.base.BaseActivity
import java.util.concurrent.TimeUnit

//题目列表
class CoreCourseRecordDetailActivity :
    BaseActivity<ActivityCoreCourseRecordDetailBinding>(ActivityCoreCourseRecordDetailBinding::inflate) {

    /**
     * Throws on first access if the "record" extra is missing or is not a CoreCourseRecord.
     */
    private val record by lazy {
        intent.getSerializableExtra("record") as CoreCourseRecord
    }

    private var currentPosition = 0 // 从0开始的索引
    private val testAdapter by lazy { CoreCourseRecordDetailAdapter() }

    override fun isShowTitle(): Boolean {
        return true
    }

    override fun getTitleTitle(): String {
        return resources.getString(R.string.course_12)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The sheet later reads these counts back from the text views, so they must be set before
        // it opens.
        mViewBinding.tvIncorrect.text = record.answerWrongCount.toString()
        mViewBinding.tvCorrect.text = record.answerRightCount.toString()

        initRecyclerPager()

    }

    override fun initData() {
        testAdapter.setNewData(record.resultDetails)
        // The pager opens on its first page, so the counter starts at 1. For example, 10 details
        // show "1/10".
        mViewBinding.tvNum.text = "1/${testAdapter.data.size}"
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {

        mViewBinding.rvPager.addOnPageChangedListener(object : RecyclerViewPager.OnPageChangedListener {
            override fun OnPageChanged(oldPosition: Int, position: Int) {
                currentPosition = position
                var data = testAdapter.data[position]
                // Only a page whose question has auxiliaryType 2 triggers a full rebind of every
                // item. Other pages leave the bound views as they are.
                if(data?.questionsDTO?.auxiliaryType==2){
                    testAdapter.notifyDataSetChanged()
                }
                // position is zero-based and the counter is one-based, so position 3 of 10 shows
                // "4/10".
                mViewBinding.tvNum.text = "${position + 1}/${testAdapter.data.size}"
            }

            override fun OnLast() {
                toast(resources.getString(R.string.course_13))
            }
        })

        // throttleFirst lets the first tap through and drops further taps for one second, so quick
        // repeated taps don't stack several sheets.
        mViewBinding.clAnswer.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                showSheet(it)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun showSheet(it: Any?) {
        CoreCourseSheetFragment.newInstance(
            testAdapter.data,
            mViewBinding.tvCorrect.text.toString(),
            mViewBinding.tvIncorrect.text.toString(),
            currentPosition
        ) {
            // it here is the index the sheet reports, which is the same zero-based index the pager
            // uses.
            mViewBinding.rvPager.scrollToPosition(it)
        }.show(
            supportFragmentManager,
            "CoreCourseSheetFragment"
        )
    }


    /**
     * Adapter positions are the same as page indexes, and the sheet's jump relies on that.
     */
    private fun initRecyclerPager() {

        var manager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) // 设置横向滑动
        mViewBinding.rvPager.apply {
            layoutManager = manager
            itemAnimator = null
            setSinglePageFling(true)
            setTriggerOffset(0.10f)
            setFlingFactor(0.10f)
            // Item changes are declared not to change the pager's own size, so rebinding doesn't
            // trigger a layout pass of the whole view.
            setHasFixedSize(true)
        }
        mViewBinding.rvPager.adapter = testAdapter

    }
}
