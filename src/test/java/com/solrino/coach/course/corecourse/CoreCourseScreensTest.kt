/*
 * Robolectric tests of the core course screens: the study list, video progress, the lesson test,
 * the free exam with its tips and certificate, the record screens and the backup course list. Each
 * test runs as a fresh user from signInNewUser. Some build one screen directly from an Intent;
 * others start on the Course tab through courseTab and follow taps with opened, which asserts the
 * started activity's class and builds it. Server state is read back with statusOf, which requests
 * the course list and takes the first event its flow publishes. Saves made just before are only
 * seen once settle has let them reach the server.
 */
package com.solrino.coach.course.corecourse

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import androidx.fragment.app.DialogFragment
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
import org.junit.Assert.assertTrue
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.courseTab
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.seen
import com.solrino.coach.course.closesOnItsWord
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/** The core course screens against the server stand-in, as a new user opens them. */
@RunWith(RobolectricTestRunner::class)
class CoreCourseScreensTest {

    /**
     * signInNewUser appends 1000 plus a per-process counter to the prefix, so tests in one run
     * sign in under different numbers.
     */
    @Before
    fun signIn() = signInNewUser("1372000")

    /**
     * Each call uses a fresh view model. first throws if the course id is missing from the
     * records, and the !! fail the test if the event or its records are null.
     */
    private fun statusOf(courseId: Int): Int? {
        val model = CourseCenterViewModel()
        model.requestCoreCourseV2()
        return awaitEvent(model.courseV2Model.flow)!!.records!!.first { it.id == courseId }.status
    }

    @Test
    fun studyScreenListsTheCourseCategories() {
        // Once setup() has resumed the screen, awaitThat polls until the adapter's data holds a
        // row with the expected level-1 category.
        val study = Robolectric.buildActivity(CoreCourseStudyActivity::class.java).setup().get()
        val list = study.findViewById<RecyclerView>(R.id.rv_corecourse_home).adapter as CoreCourseHomeAdapter
        awaitThat { list.data.any { it.categoryLevel1 == "基础驾驶" } }
    }

    @Test
    fun playingACourseVideoSavesItsProgress() {
        // The extras name course 3 with type 1. The video extra is left empty, and the test calls
        // the player callbacks itself below.
        val intent = Intent(RuntimeEnvironment.getApplication(), CourseVideoActivity::class.java)
            .putExtra("id", 3).putExtra("type", 1).putExtra("title", "保持车距").putExtra("video", "")
        val video = Robolectric.buildActivity(CourseVideoActivity::class.java, intent).setup().get()
        awaitText(video, "保持车距")
        // what the player reports once the video is ready, then at its end
        video.onPrepared("")
        // settle runs between each player callback and its check, so the save reaches the server
        // before statusOf reads it back. Course 3 goes to status 1 after onPrepared and to 2 after
        // onAutoComplete.
        settle()
        assertEquals(1, statusOf(3))
        video.onAutoComplete("")
        settle()
        assertEquals(2, statusOf(3))
    }

    @Test
    fun videoLessonTestPassesTheRightOption() {
        val model = CourseCenterViewModel()
        // The detail of course 1 is fetched first, and its flow event is passed as the data extra
        // of the lesson test screen.
        model.getCoreCourseDetail(1)
        val intent = Intent(RuntimeEnvironment.getApplication(), CoreCourseVideoTestActivity::class.java)
            .putExtra("data", awaitEvent(model.courseDetailModel.flow)).putExtra("title", "平稳起步")
        val test = Robolectric.buildActivity(CoreCourseVideoTestActivity::class.java, intent).setup().get()
        awaitText(test, "观察后视镜并打转向灯")
        val options = test.findViewById<RecyclerView>(R.id.rv_option)
        // Position 0 is already bound, because awaitText has laid the screen out. Choosing it and
        // submitting must finish the screen and move course 1 to status 2.
        options.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.card_option).performClick()
        test.findViewById<View>(R.id.btn_submit).performClick()
        awaitThat { test.isFinishing }
        assertEquals(2, statusOf(1))
    }

    @Test
    fun testScreenShowsTheFreeQuestions() {
        // Built with no extras, the screen must still load and show the first free question.
        awaitText(Robolectric.buildActivity(CoreCourseTestActivity::class.java).setup().get(), "遇到行人正在通过人行横道时应当")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun wrongExamAnswerShowsTheRightOne() {
        // Reaches the exam the way a user does: Course tab, then the test entry, with opened
        // asserting that the started screen is CoreCourseTestActivity.
        val main = courseTab()
        tap(main.findViewById(R.id.ll_course_test))
        val exam = opened<CoreCourseTestActivity>(main)
        // row polls until the pager's first page is bound before returning it.
        val page = row({ exam.findViewById(R.id.rv_pager) }, 0)
        // 停车让行, then 鸣笛催促 of 遇到行人正在通过人行横道时应当？ (a single choice: the second replaces the first)
        tap(row({ page.findViewById(R.id.rv_option) }, 0).findViewById(R.id.tv_option))
        tap(row({ page.findViewById(R.id.rv_option) }, 1).findViewById(R.id.tv_option))
        tap(page.findViewById(R.id.btn_submit))
        // The first page is fetched again after submit, so the tips are read from the view that is
        // bound now.
        val tips = row({ exam.findViewById(R.id.rv_pager) }, 0).findViewById<TextView>(R.id.tv_tips)
        // seen demands that the whole tips view lies on the window, not just that it is visible.
        assertTrue(seen(tips))
        assertEquals("正确答案： 停车让行，你的答案： 鸣笛催促", tips.text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun freeExamAnsweredRightPassesAndMakesACertificate() {
        val main = courseTab()
        tap(main.findViewById(R.id.ll_course_test))
        val exam = opened<CoreCourseTestActivity>(main)
        // the right options of the four free questions, each page submitted, then 下一题 or, on the last, 完成
        listOf(listOf(0), listOf(1), listOf(0, 1), listOf(0, 1)).forEachIndexed { question, right ->
            val page = { row({ exam.findViewById(R.id.rv_pager) }, question) }
            // Each question's right options are tapped by index; for example, the third question
            // gets options 0 and 1. page is a lambda, so each use fetches the page that is bound
            // at that moment.
            for (option in right) tap(row({ page().findViewById(R.id.rv_option) }, option).findViewById(R.id.tv_option))
            tap(page().findViewById(R.id.btn_submit))
            tap(page().findViewById(R.id.btn_submit))
        }
        var dialog: View? = null
        // The result dialog is added asynchronously, so the wait ends only once the tagged
        // fragment exists and has a view.
        awaitThat { dialog = (exam.supportFragmentManager.findFragmentByTag("CoreCourseTipDialogFragment") as? DialogFragment)?.view; dialog != null }
        assertEquals("测试通过", dialog!!.findViewById<TextView>(R.id.tv_title).text.toString())
        tap(dialog!!.findViewById(R.id.tv_confirm))
        // Confirming the pass dialog must start the certificate screen, whose first row has to lie
        // fully on the window.
        val certificates = opened<CoreCourseLicenseActivity>(exam)
        assertTrue(seen(row({ certificates.findViewById(R.id.rv_corecourse_license) }, 0)))
    }

    @Test
    fun unfinishedCoursesTipKeepsItsWordsWhenTheScreenTurns() {
        // The controller is kept, not just the activity, so the test can call recreate on it
        // later.
        val core = Robolectric.buildActivity(CoreCourseActivity::class.java).setup()
        tap(core.get().findViewById(R.id.card_test))
        val tip = { (core.get().supportFragmentManager.findFragmentByTag("CoreCourseTipDialogFragment") as? DialogFragment)?.view }
        awaitThat { tip() != null }
        core.recreate() // the screen turns while the tip is open
        // After recreate, the restored tip fragment is looked up again in the new activity's
        // fragment manager.
        awaitThat { tip() != null }
        assertEquals("课程未完成", tip()!!.findViewById<TextView>(R.id.tv_title).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recordShowsATakenTestAndItsWrongAnswer() {
        val model = CourseCenterViewModel()
        // Two answers are posted before any screen opens, so the record screen has one taken test
        // to list.
        model.coreCourseAnswer(mutableListOf(
            CoreAnswerBody().apply { quId = 201; quSelectType = 0; sort = 1; optionId = listOf(2010) },
            CoreAnswerBody().apply { quId = 202; quSelectType = 0; sort = 2; optionId = listOf(2020) }))
        // Waiting for the result event makes sure the answers are stored before navigation starts.
        awaitEvent(model.courseQuestionResultModel.flow)
        val main = courseTab()
        tap(row({ main.findViewById(R.id.rv_course) }, 0).findViewById(R.id.cl_core_course))
        val core = opened<CoreCourseActivity>(main)
        tap(core.findViewById(R.id.card_record))
        val records = opened<CoreCourseRecordActivity>(core)
        val record = row({ records.findViewById(R.id.rv_corecourse_record) }, 0)
        // the row's score and time lie on the window
        assertEquals("分数：25", record.findViewById<TextView>(R.id.tv_record_score).text.toString())
        // Both views must lie wholly on the window, not just have the right text.
        assertTrue(seen(record.findViewById(R.id.tv_record_score)) && seen(record.findViewById(R.id.tv_record_time)))
        tap(record)
        val detail = opened<CoreCourseRecordDetailActivity>(records)
        // one wrong of two questions, on the answer card below the questions
        assertEquals("1", detail.findViewById<TextView>(R.id.tv_incorrect).text.toString())
        // tv_num reads position over total, here the first of two questions.
        assertEquals("1/2", detail.findViewById<TextView>(R.id.tv_num).text.toString())
        assertTrue(seen(detail.findViewById(R.id.tv_num)) && seen(detail.findViewById(R.id.rv_pager)))
        tap(detail.findViewById(R.id.cl_answer))
        // The sheet is found by tag after the tap on the answer card. closesOnItsWord checks the
        // label beside the close mark and that a tap on the mark dismisses the sheet.
        closesOnItsWord(detail.supportFragmentManager.findFragmentByTag("CoreCourseSheetFragment") as DialogFragment)
    }

    @Test
    fun certificatesScreenIsEmptyForANewUser() {
        // A user with no passed exam must see the empty-state text on the certificate screen.
        awaitText(Robolectric.buildActivity(CoreCourseLicenseActivity::class.java).setup().get(), "暂无证书")
    }

    @Test
    fun backupCoursesShowTheirGroups() {
        // Built directly, the backup course screen must load its groups and show the expected
        // group name.
        awaitText(Robolectric.buildActivity(BackUpCourseStudyActivity::class.java).setup().get(), "新手必修")
    }
}
