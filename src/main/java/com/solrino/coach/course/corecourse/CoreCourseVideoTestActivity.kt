/*
 * Shows one quiz question from the course detail passed in the launching intent, lets the user
 * pick options, and submits the answer through CourseCenterViewModel. initData fills in the title,
 * the optional image and a single-or-multiple tag, loads the options into the adapter and collects
 * answer results while the activity is started. Tapping an option changes that option's userSelect
 * and the shared selectedOptions set, and the submit button sends that set. A passing result
 * broadcasts a completion event and closes the screen; a failing one shows a dialog that leads to
 * CoreCourseStudyActivity.
 */
package com.solrino.coach.course.corecourse

import com.jakewharton.rxbinding4.view.clicks
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.databinding.ActivityCoreCourseVideoTestBinding
import cn.evvitra.ad.inland.util.DensityUtils
import com.view.text.config.TagConfig
import cn.evvitra.ad.inland.util.toast
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.solrino.coach.course.adapter.CoreCourseVideoTestAdapter
import com.solrino.coach.dialogs.CoreCourseTipDialogFragment
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.gyf.cactus.core.net.course.bean.CoreCourseDetailBean
import com.gyf.cactus.core.net.course.bean.CoreCourseVideoOptionBean
import com.view.text.addTag
import com.view.text.config.Type
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.gone
import com.velviren.core.ext.visible
import com.velviren.stepcounter.utils.RxNPBusUtils
import kotlinx.coroutines.launch

class CoreCourseVideoTestActivity : BaseActivity<ActivityCoreCourseVideoTestBinding>(ActivityCoreCourseVideoTestBinding::inflate) {
    override fun getTitleTitle(): String = intent.getStringExtra("title") ?: ""
    /**
     * The cast is unconditional, so a missing or wrongly typed "data" extra throws on first
     * access; the later ?. checks never see a null courseDetail.
     */
    private val courseDetail by lazy { intent.getSerializableExtra("data") as CoreCourseDetailBean }
    private val courseViewModel:CourseCenterViewModel by viewModels()
    /**
     * Holds the quOption values of the chosen options, with a null quOption stored as an empty
     * string. Both selection paths and the submit button share this set.
     */
    private val selectedOptions = HashSet<String>()

    override fun initData() {
        courseDetail?.let {
            it.courseQuestion?.let {
                mViewBinding.tvQuestionTitle.text = it.quTitle
                val imgUrl = it.auxiliaryUrl
                mViewBinding.ivSign.run {
                    // A null or empty URL hides the whole container; ivSign itself is only ever
                    // made visible here.
                    if (TextUtils.isEmpty(imgUrl)) {
                        mViewBinding.flContainer.gone()
                    } else {
                        mViewBinding.flContainer.visible()
                        this.visible()
                        Glide.with(this@CoreCourseVideoTestActivity).load(imgUrl)
                            .into(this)
                    }
                }
                val tagStyleC = TagConfig(Type.TEXT).apply {
                    // quSelectType 0 gives the course_23 label and any other value, null included,
                    // gives course_24. The same 0-or-else split picks the selection mode in
                    // initListeners.
                    when(it.quSelectType){
                        0 -> this.setText(resources.getString(R.string.course_23))
                        else -> this.setText(resources.getString(R.string.course_24))
                    }
                    this.leftPadding = DensityUtils.dip2px(this@CoreCourseVideoTestActivity, 6.0).toInt()
                    this.rightPadding = DensityUtils.dip2px(this@CoreCourseVideoTestActivity, 6.0).toInt()
                    this.marginRight = DensityUtils.dip2px(this@CoreCourseVideoTestActivity, 6.0).toInt()
                    this.radius = DensityUtils.dip2px(this@CoreCourseVideoTestActivity, 4.0).toFloat()
                    this.textColor = Color.WHITE
                    this.backgroundColor = Color.parseColor("#0D5F64")
                }
                mViewBinding.tvQuestionTitle.addTag(tagStyleC)
                // The options keep whatever userSelect values came in the bean until a tap changes
                // them.
                optionAdapter.setNewData(it.optionList)
            }
        }
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and restarts when it returns
            // to STARTED.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
                // true when the submitted answer passed
                courseViewModel.courseAnswerModel.flow.collect {
                    // Every emitted result, pass or fail, closes the progress dialog opened on
                    // submit.
                    dismissPD()
                    if (it){
                        toast(resources.getString(R.string.course_31))
                        // The event is sent before finish so that listeners learn the course was
                        // completed.
                        RxNPBusUtils.send("COMPLETE_CORE_COURSE")
                        finish()
                    }else{
                        CoreCourseTipDialogFragment.showCommonDialog(
                            supportFragmentManager,
                            R.mipmap.ic_core_course_not_pass,
                            resources.getString(R.string.course_32),
                            resources.getString(R.string.course_33),
                            Color.parseColor("#FE3F15")
                        ){
                            // This runs from the dialog's callback. Finishing here means Back does
                            // not return to the failed quiz.
                            this@CoreCourseVideoTestActivity.startActivity(
                                Intent(this@CoreCourseVideoTestActivity, CoreCourseStudyActivity::class.java)
                            )
                            this@CoreCourseVideoTestActivity.finish()
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBinding.rvOption.run {
            // This is the same lazily created adapter that initData fills and initListeners
            // attaches to.
            this.adapter = optionAdapter
            layoutManager = LinearLayoutManager(this@CoreCourseVideoTestActivity)
        }
    }

    private val optionAdapter by lazy { CoreCourseVideoTestAdapter() }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // The mode is read on each tap; a missing question falls into the multi-select toggle.
        optionAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(courseDetail?.courseQuestion?.quSelectType){
                0 -> selectSingleOption(adapter,position)
                else -> toggleOption(adapter,position)
            }

        }
        // Each click submits the current set, even when it is empty, and then redraws the list
        // without clearing any selection.
        mViewBinding.btnSubmit.clicks().subscribe {
            showPD()
            courseViewModel.coreCourseAnswer(
                courseDetail?.categoryId,
                courseDetail?.courseQuestion?.id,
                courseDetail?.courseQuestion?.quSelectType,
                0,
                selectedOptions
            )
            optionAdapter.notifyDataSetChanged()
        }
    }

    /**
     * An option is selected while its quOption is in the set. Tapping A, then B, then A leaves {B}.
     */
    private fun toggleOption(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // The whole list is scanned, but only the item at the tapped position changes.
        for ((index, any) in adapter.data.withIndex()) {
            if (any is CoreCourseVideoOptionBean) {
                if (position == index) {

                    // Selection is read from the set, using the same key that is added to and
                    // removed from it.
                    if (!selectedOptions.contains(any.quOption ?: "")){
                        any.userSelect = any.quOption
                        selectedOptions.add(any.quOption?: "")
                    }else{
                        selectedOptions.remove(any.quOption ?: "")
                        any.userSelect = ""
                    }

                }
            }
        }
        optionAdapter.notifyDataSetChanged()
    }

    private fun selectSingleOption(adapter: BaseQuickAdapter<*, *>, position: Int) {
        // Clearing first keeps at most one entry. For example, tapping A and then B leaves {B},
        // and A's userSelect goes back to "".
        selectedOptions.clear()
        adapter.data.forEachIndexed { index, any ->
            if (any is CoreCourseVideoOptionBean) {
                if (position == index) {

                    any.userSelect = any.quOption
                    selectedOptions.add(any.quOption?: "")

                } else {

                    any.userSelect = ""

                }
            }
        }
        // A full refresh is needed because every row's userSelect may have been reset.
        optionAdapter.notifyDataSetChanged()
    }
}
