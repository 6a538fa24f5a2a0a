package com.solrino.coach.course.corecourse

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import com.solrino.coach.course.adapter.CoreCourseHomeAdapter
import com.solrino.coach.course.awaitText
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.course.backupcourse.BackUpCourseStudyActivity
import com.solrino.coach.course.settle
import com.solrino.coach.course.signInNewUser
import com.solrino.coach.viewmodel.CourseCenterViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The core course screens against the server stand-in, as a new user opens them. */
@RunWith(RobolectricTestRunner::class)
class CoreCourseScreensTest {

    @Before
    fun signIn() = signInNewUser("1372000")

    private fun statusOf(courseId: Int): Int? {
        val model = CourseCenterViewModel()
        model.requestCoreCourseV2()
        return awaitEvent(model.courseV2Model.flow)!!.records!!.first { it.id == courseId }.status
    }

    @Test
    fun studyScreenListsTheCourseCategories() {
        val study = Robolectric.buildActivity(CoreCourseStudyActivity::class.java).setup().get()
        val list = study.findViewById<RecyclerView>(R.id.rv_corecourse_home).adapter as CoreCourseHomeAdapter
        awaitThat { list.data.any { it.categoryLevel1 == "基础驾驶" } }
    }

    @Test
    fun playingACourseVideoSavesItsProgress() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity::class.java)
            .putExtra("id", 3).putExtra("type", 1).putExtra("title", "保持车距").putExtra("video", "")
        val video = Robolectric.buildActivity(CourseVideoActivity::class.java, intent).setup().get()
        awaitText(video, "保持车距")
        // what the player reports once the video is ready, then at its end
        video.onPrepared("")
        settle()
        assertEquals(1, statusOf(3))
        video.onAutoComplete("")
        settle()
        assertEquals(2, statusOf(3))
    }

    @Test
    fun videoLessonTestPassesTheRightOption() {
        val model = CourseCenterViewModel()
        model.getCoreCourseDetail(1)
        val intent = Intent(RuntimeEnvironment.getApplication(), CoreCourseVideoTestActivity::class.java)
            .putExtra("data", awaitEvent(model.courseDetailModel.flow)).putExtra("title", "平稳起步")
        val test = Robolectric.buildActivity(CoreCourseVideoTestActivity::class.java, intent).setup().get()
        awaitText(test, "观察后视镜并打转向灯")
        val options = test.findViewById<RecyclerView>(R.id.rv_option)
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_option).performClick()
        test.findViewById<View>(R.id.btn_submit).performClick()
        awaitThat { test.isFinishing }
        assertEquals(2, statusOf(1))
    }

    @Test
    fun testScreenShowsTheFreeQuestions() {
        awaitText(Robolectric.buildActivity(CoreCourseTestActivity::class.java).setup().get(), "遇到行人正在通过人行横道时应当")
    }

    @Test
    fun recordShowsATakenTestAndItsWrongAnswer() {
        val model = CourseCenterViewModel()
        model.coreCourseAnswer(mutableListOf(
            CoreAnswerBody().apply { quId = 201; quSelectType = 1; sort = 1; optionId = listOf(2010) },
            CoreAnswerBody().apply { quId = 202; quSelectType = 1; sort = 2; optionId = listOf(2020) }))
        awaitEvent(model.courseQuestionResultModel.flow)
        val records = Robolectric.buildActivity(CoreCourseRecordActivity::class.java).setup().get()
        awaitText(records, "分数：25")
        records.findViewById<View>(R.id.root_redord).performClick()
        val detail = Robolectric.buildActivity(CoreCourseRecordDetailActivity::class.java, shadowOf(records).nextStartedActivity)
            .setup().get()
        // one wrong of two questions
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_incorrect).text.toString())
        awaitText(detail, "1/2")
    }

    @Test
    fun certificatesScreenIsEmptyForANewUser() {
        awaitText(Robolectric.buildActivity(CoreCourseLicenseActivity::class.java).setup().get(), "暂无证书")
    }

    @Test
    fun backupCoursesShowTheirGroups() {
        awaitText(Robolectric.buildActivity(BackUpCourseStudyActivity::class.java).setup().get(), "新手必修")
    }
}
