/*
 * Collects a driver's name, email, age and sex along with answers to the loaded survey questions,
 * then submits them. initData asks DraViewModel to load the questions. When a non-empty list
 * arrives, the observer puts four fixed input rows ahead of it and hands every row to
 * DRAInfoAdapter, whose data then holds what the user enters. A throttled click on btnNext reads
 * those values back from the adapter data, validates them, builds a DRAQuestionBody and calls
 * submitAnswers. A true submitResult posts "rra_question_complete" through RxNPBusUtils and
 * finishes the screen. btnNext also has a second throttled subscription that starts DRAActivity.
 */
package app.dallatra.com.activities.dra.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dallatra.com.R
import app.dallatra.com.activities.dra.adapters.DRAInfoAdapter
import app.dallatra.com.bean.dra.DRAQuestionBean
import app.dallatra.com.bean.dra.DRAQuestionBody
import app.dallatra.com.bean.dra.DRAQuestionDetailBody
import app.dallatra.com.bean.dra.DRAQuestionOption
import app.dallatra.com.databinding.ActivityDraInfoBinding
import app.dallatra.com.viewmodel.DraViewModel
import com.velviren.core.base.BaseActivity
import com.velviren.core.ext.isValidEmail
import com.velviren.core.ext.showToast
import com.velviren.stepcounter.utils.RxNPBusUtils
import cn.evvitra.ad.inland.util.RxViewClicks as ViewClicks
import prefs.UserPrefs
import java.util.concurrent.TimeUnit

class DRAInfoActivity: BaseActivity<ActivityDraInfoBinding>() {

    val viewModel: DraViewModel by viewModels()

    /**
     * Created lazily on first access; the same instance is shown by the list and read by the
     * submit handler as the source of all entered values.
     */
    val mAdapter by lazy { DRAInfoAdapter() }

    @SuppressLint("CheckResult")
    override fun initListeners() {
        // 按钮点击，1 秒内只响应一次
        ViewClicks.clicks(mBinding!!.btnNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe {
            startDraActivity()
        }

        viewModel.questions.observe(this) { list ->
            if (list != null && list.isNotEmpty()) {
                val questionBeans = mutableListOf<DRAQuestionBean>()

                // 用户姓名
                val nameBean = DRAQuestionBean()
                // Name, email and age all use type 1 and differ only by inputType (unset, 2 and
                // 1); sex uses type 2 with a list of options.
                nameBean.type = 1
                nameBean.title = "姓名："
                nameBean.hint = "请输入姓名"
                questionBeans.add(nameBean)

                // 用户邮箱
                val emailBean = DRAQuestionBean()
                emailBean.type = 1
                emailBean.title = "邮箱："
                emailBean.hint = "请输入邮箱"
                emailBean.inputType = 2
                questionBeans.add(emailBean)

                // 用户年龄
                val ageBean = DRAQuestionBean()
                ageBean.type = 1
                ageBean.title = "年龄："
                ageBean.hint = "请输入年龄"
                ageBean.inputType = 1
                questionBeans.add(ageBean)

                // 用户性别
                val sexBean = DRAQuestionBean()
                sexBean.type = 2
                sexBean.title = "性别："
                val maleOption = DRAQuestionOption()
                maleOption.context = "男"
                // The options carry sex 1 or 2, and submit accepts only a row whose sex is
                // non-null and non-zero.
                maleOption.sex = 1
                val femaleOption = DRAQuestionOption()
                femaleOption.context = "女"
                femaleOption.sex = 2
                sexBean.optionDTOS = listOf(maleOption, femaleOption)
                questionBeans.add(sexBean)

                // The four fixed rows come first, so loaded questions start at index 4; the submit
                // handler depends on this offset.
                questionBeans.addAll(list)
                mAdapter.setNewData(questionBeans)
            }
        }

        viewModel.submitResult.observe(this) {
            // Only true acts; false leaves the user on the screen with the answers kept.
            if (it) {
                RxNPBusUtils.postNormal("rra_question_complete")
                finish()
            }
        }

        // 提交问卷信息
        ViewClicks.clicks(mBinding!!.btnNext).throttleFirst(1L, TimeUnit.SECONDS).subscribe submit@{
            val body = DRAQuestionBody()
            body.driverRecordId = UserPrefs.driverRecordId

            // The first row of any kind with a non-empty name is used, not a fixed position.
            val name = mAdapter.data.firstOrNull {
                !TextUtils.isEmpty(it.name)
            }
            if (name == null) {
                showToast("请输入姓名")
                return@submit
            }
            body.name = name.name

            val email = mAdapter.data.firstOrNull {
                !TextUtils.isEmpty(it.email)
            }

            if (email == null || !email.email.isValidEmail()) {
                showToast("请输入正确的邮箱")
                return@submit
            }

            body.email = email.email

            val age = mAdapter.data.firstOrNull {
                !TextUtils.isEmpty(it.age)
            }

            if (age == null) {
                showToast("请输入年龄")
                return@submit
            }

            body.age = age.age

            val sex = mAdapter.data.firstOrNull {
                it.sex != null && it.sex != 0
            }

            if (sex == null) {
                showToast("请选择性别")
                return@submit
            }

            body.sex = sex.sex

            val questionList = mutableListOf<DRAQuestionDetailBody>()

            mAdapter.data.forEachIndexed { index, bean ->
                if (index < 4) {
                    return@forEachIndexed
                }

                val detail = DRAQuestionDetailBody()

                // The first incomplete question stops the whole submit with a toast naming its
                // title, so no partial body is sent.
                if (!bean.isComplete) {
                    showToast("请选择${bean.title}")
                    return@submit
                }

                detail.score = bean.score
                detail.optionId = bean.optionId
                detail.moduleId = bean.moduleId
                detail.questionId = bean.id

                questionList.add(detail)
            }

            body.questions = questionList

            // The outcome comes back through the submitResult observer above.
            viewModel.submitAnswers(body)
        }
    }

    private fun startDraActivity() {
        startActivity(Intent(this, DRAActivity::class.java))
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding!!.rvInfo.layoutManager = LinearLayoutManager(this)
        mBinding!!.rvInfo.adapter = mAdapter
    }

    override fun getTitleTitle(): String {
        return "信息录入"
    }

    override fun initData() {
        viewModel.loadQuestions()
    }

    override fun statusBarColor(): Int {
        return R.color.transparent
    }

    override fun isMainColor(): Boolean {
        return true
    }

}
