/*
 * Shows one quiz question for a core course video, lets the user pick options and submits the
 * chosen option keys. The question comes from the intent; initData binds the title, optional
 * image, choice-type label and option list, then observes the answer result from the view model.
 * Option taps go to selectSingleOption or toggleOption depending on quSelectType, and both update
 * each option's userSelect and the shared mSelectedOptions set. The submit click sends that set
 * through coreCourseAnswer. A true result posts a completion event and closes the screen, while
 * false shows a failure dialog that closes it.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.CoreCourseVideoTestAdapter
import app.dallatra.com.bean.dra.CoreCourseDetailBean
import app.dallatra.com.bean.dra.CoreCourseVideoOptionBean
import app.dallatra.com.databinding.ActivityCoreCourseVideoTestBinding
import app.dallatra.com.fragments.CoreCourseTipDialogFragment
import app.dallatra.com.utils.DensityUtils
import app.dallatra.com.viewmodel.CourseCenterViewModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.view.text.config.Type
import com.view.text.l
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.hide
import com.velviren.core.ext.show
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxNPBusUtils
import textlabel.ConfigBuilder
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import java.util.HashSet

/**
 * 核心课程视频 - 测验页面
 */
class CoreCourseVideoTestActivity :
    BaseActivity<ActivityCoreCourseVideoTestBinding>() {
    /**
     * Read lazily on first use, and the cast throws if the "data" extra is missing or is not this
     * bean type.
     */
    private val mData by lazy {
        intent.getSerializableExtra("data") as CoreCourseDetailBean
    }

    private val mViewModel by viewModels<CourseCenterViewModel>()

    /**
     * Holds the quOption keys of the chosen options, with a null key stored as "". Being a set,
     * two options with the same quOption share one entry.
     */
    private val mSelectedOptions = HashSet<String>()
    private val mOptionAdapter by lazy { CoreCourseVideoTestAdapter() }

    override fun getTitleTitle(): String {
        return intent.getStringExtra("title") ?: ""
    }

    override fun initData() {

        mData?.let {
            // Without a question nothing is bound and the option list stays empty.
            val courseQuestion = it.courseQuestion ?: return@let
            mViewBinding!!.tvQuestionTitle.text = courseQuestion.quTitle
            val auxiliaryUrl = courseQuestion.auxiliaryUrl
            // 设置图片
            val ivSign = mViewBinding!!.ivSign
            // A null or empty url hides the whole image container, not only the image view.
            if (TextUtils.isEmpty(auxiliaryUrl)) {
                hide(mViewBinding!!.flContainer)
            } else {
                show(mViewBinding!!.flContainer)
                show(ivSign)
                Glide.with(this)
                    .load(auxiliaryUrl)
                    .into(ivSign)
            }
            val builderStart = ConfigBuilder(Type.TEXT)
            val type: Int? = courseQuestion.quSelectType
            // Only quSelectType 0 is labelled single choice, and null or any other value gets the
            // multiple-choice label. This matches how taps are handled in initListeners.
            if (type == 0) {
                builderStart.text = "单选"
            } else {
                builderStart.text = "多选"
            }
            builderStart.leftPadding = DensityUtils.dp2px(this@CoreCourseVideoTestActivity, 6.0)
            builderStart.rightPadding = DensityUtils.dp2px(this@CoreCourseVideoTestActivity, 6.0)
            builderStart.marginRight = DensityUtils.dp2px(this@CoreCourseVideoTestActivity, 6.0)
            builderStart.radius = DensityUtils.dp2px(this@CoreCourseVideoTestActivity, 4.0)
                .toFloat()
            builderStart.textColor = Color.WHITE
            builderStart.backgroundColor = Color.parseColor("#0D5F64")
            mViewBinding!!.tvQuestionTitle.l(builderStart)
            mOptionAdapter.setNewData(courseQuestion.optionList)
        }

        mViewModel.answerLiveData.observe(this) {
            // The loading dialog opened on submit is dismissed for either result.
            dismissPD()
            if (it) {
                this.showToast("恭喜您，完成学习")
                // The bus event is posted before finish, so it is sent while this screen still
                // exists.
                RxNPBusUtils.post("COMPLETE_CORE_COURSE")
                finish()
            } else {
                CoreCourseTipDialogFragment.show(
                    supportFragmentManager,
                    R.mipmap.ic_core_course_not_pass,
                    "很遗憾",
                    "您未完成课程学习，请重新学习",
                    Color.parseColor("#FE3F15")
                ) {
                    this.finish()
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        val that = this
        // The choice mode is decided on each tap. Exactly 0 means single choice, and a null
        // question or type falls back to toggling.
        mOptionAdapter.setOnItemChildClickListener { adapter, view, position ->
            val isSingleChoiceOptions = mData.courseQuestion?.let {
                it.quSelectType != null && it.quSelectType == 0
            } ?: false
            if (isSingleChoiceOptions) {
                // 这个是就单选类型
                that.selectSingleOption(adapter, position)
            } else {
                that.toggleOption(adapter, position)
            }

        }
        // Each click sends the set as it is at that moment, and nothing here stops an empty set
        // from being submitted.
        ViewClicks.clicks(mViewBinding!!.btnSubmit).subscribe {
            showPD()
            mViewModel.coreCourseAnswer(
                mData.categoryId,
                mData.courseQuestion?.id,
                mData.courseQuestion?.quSelectType,
                0,
                mSelectedOptions
            )
            mOptionAdapter.notifyDataSetChanged()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置选项
        mViewBinding!!.rvOption.apply {
            adapter = mOptionAdapter
            layoutManager = LinearLayoutManager(this@CoreCourseVideoTestActivity)
        }
    }

    /**
     * 多选答案
     */
    fun toggleOption(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int
    ) {
        // The loop walks the whole list but changes only the item at position. For example,
        // tapping option "A" once adds "A" and sets userSelect to "A"; tapping it again removes
        // "A" and resets userSelect to "".
        adapter.data.forEachIndexed { index, any ->
            if (any is CoreCourseVideoOptionBean && position == index) {
                val optionBean = any
                if (!mSelectedOptions.contains(optionBean.quOption ?: "")) {
                    // 没有答案
                    optionBean.userSelect = optionBean.quOption
                    mSelectedOptions.add(optionBean.quOption ?: "")
                } else {
                    // The same key that was added is removed, also for a null quOption.
                    mSelectedOptions.remove(optionBean.quOption ?: "")
                    optionBean.userSelect = ""
                }
            }
        }
        // Rebinds the rows so they show the new userSelect values.
        mOptionAdapter.notifyDataSetChanged()
    }


    /**
     * 单选答案
     */
    fun selectSingleOption(
        adapter: BaseQuickAdapter<Any, BaseViewHolder>,
        position: Int
    ) {
        // 清空所有选中记录
        mSelectedOptions.clear()
        // Example with options A, B and C where B is selected: tapping C clears the set, gives C
        // the userSelect "C", resets A and B to "", and leaves the set as {C}.
        adapter.data.forEachIndexed { index, any ->
            if (any is CoreCourseVideoOptionBean) {
                if (position == index) {
                    // 选中当前项
                    any.userSelect = any.quOption
                    mSelectedOptions.add(any.quOption ?: "")
                } else {
                    // 取消其他选项
                    any.userSelect = ""
                }
            }
        }
        mOptionAdapter.notifyDataSetChanged()

    }

}
