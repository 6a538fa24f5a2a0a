/*
 * Checks CourseCenterViewModel against the account that signInNewUser creates before each test.
 * Each test calls a request method on the model and then blocks on the matching model's flow with
 * awaitEvent to read the value it emits. Most tests pair a write with a later read, such as an
 * answer followed by the course home, or saved progress followed by the V2 home, to show the write
 * took effect. Where the write emits nothing the test waits on, settle is called before the read.
 */
package com.solrino.coach.viewmodel

import app.dallatra.com.testing.awaitEvent
import com.gyf.cactus.core.net.course.bean.CoreAnswerBody
import com.solrino.coach.course.settle
import com.solrino.coach.course.signInNewUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Core courses against the server stand-in: a course question answered, progress, the exam and its record. */
@RunWith(RobolectricTestRunner::class)
class CourseCenterViewModelTest {

    /**
     * Rebuilt in signIn before every test, so no emitted value from one test can be read by the
     * next.
     */
    private lateinit var model: CourseCenterViewModel

    @Before
    fun signIn() {
        // A fresh user per test, so every course starts unlearned, no progress is saved and no
        // exam record exists.
        signInNewUser("1390000")
        model = CourseCenterViewModel()
    }

    @Test
    fun courseQuestionWrongThenRightMarksTheCourseLearned() {
        // Question 101 with option "1011" is expected to be judged wrong, so the answer flow emits
        // false.
        model.coreCourseAnswer(quId = 101, quSelectType = 0, mediaType = 1, userQuOption = mutableSetOf("1011"))
        assertFalse(awaitEvent(model.courseAnswerModel.flow))
        // After the wrong answer, the first detail of the first home group must still have
        // learningStatus 0.
        model.getCoreCourseHome(0)
        assertEquals(0, awaitEvent(model.courseHomeModel.flow)!!.list!![0].detailList!![0].learningStatus)

        // The same question with option "1010" is expected to be judged right, so the flow emits
        // true.
        model.coreCourseAnswer(quId = 101, quSelectType = 0, mediaType = 1, userQuOption = mutableSetOf("1010"))
        assertTrue(awaitEvent(model.courseAnswerModel.flow))
        model.getCoreCourseUnLearn(0)
        // The unlearned list arrives on the same courseHomeModel flow as the home list; ids are
        // flattened across all groups, and course 1 must be gone.
        val unlearned = awaitEvent(model.courseHomeModel.flow)!!.list!!.flatMap { it.detailList!! }.map { it.id }
        assertFalse(unlearned.contains(1))
    }

    @Test
    fun courseProgressIsSaved() {
        // Saves status 1 for course 3; nothing is awaited here, so settle lets the save finish
        // before the read.
        model.saveRecord(3, 1)
        settle()
        model.requestCoreCourseV2Home()
        val course = awaitEvent(model.courseV2Model.flow)!!.records!!.first { it.id == 3 }
        assertEquals(1, course.status)
    }

    @Test
    fun lockedCourseStaysLockedWithoutVip() {
        // A new user has no VIP, so course 2 must report isUnlocked 0 and an empty or null video
        // URL, and its detail must also withhold the URL.
        model.requestCoreCourseV2()
        val locked = awaitEvent(model.courseV2Model.flow)!!.records!!.first { it.id == 2 }
        assertEquals(0, locked.isUnlocked)
        assertTrue(locked.videoUrl.isNullOrEmpty())
        model.getCoreCourseDetail(2)
        assertNull(awaitEvent(model.courseDetailModel.flow)!!.videoUrl)
    }

    @Test
    fun examWithWrongAnswersShowsThemInTheRecord() {
        model.coreQuestionList()
        val questions = awaitEvent(model.courseQuestionModel.flow)!!.questionsList!!
        // Builds one answer per exam question, copying its id, select type and sort, so the
        // submission matches the list the server sent.
        val answers = questions.mapIndexed { i, q ->
            CoreAnswerBody().apply {
                quId = q.id
                quSelectType = q.quSelectType
                sort = q.sort
                // the first answered right, the others with a wrong option
                optionId = listOf(if (i == 0) 2010 else 2020)
            }
        }.toMutableList()
        // Three answers carry the wrong option, so the result is expected to score 25.0 and not
        // pass.
        model.coreCourseAnswer(answers)
        val result = awaitEvent(model.courseQuestionResultModel.flow)!!
        assertEquals(25.0, result.totalScore!!, 0.0)
        assertFalse(result.pass!!)

        model.coreCourseScoreList()
        // details[0] is read as this exam's record because a new user has taken no earlier exam.
        val record = awaitEvent(model.courseQuestionListModel.flow)!!.details!![0]
        assertEquals(3, record.answerWrongCount)
        // List equality also checks the order in which the wrong questions are listed.
        assertEquals(listOf(202, 203, 204), record.resultDetails!!.filter { it.answerCorrect == 0 }.map { it.quId })
    }

    @Test
    fun weekStudyVideoWatchedToTheEndCountsAsLearned() {
        // Each call waits for its own flow before the next, so start is recorded before complete;
        // afterwards the index must show status 2 for video 1 and 0 for the other two.
        model.learningStartById(1)
        awaitEvent(model.accidentStartModel.flow)
        model.learningComplete(1)
        awaitEvent(model.accidentCompleteModel.flow)
        model.getCourseIndex()
        val videos = awaitEvent(model.accidentHomeModel.flow)!!.flatMap { it.videoDTOS!! }
        assertEquals(listOf(2, 0, 0), videos.map { it.status })
    }

    @Test
    fun noCertificateBeforeATestIsPassed() {
        // With no test passed, the course check and the certificate request both emit false, and
        // the license list is null or empty.
        model.checkCourse()
        assertFalse(awaitEvent(model.courseStatusModel.flow))
        model.createCertificate()
        assertFalse(awaitEvent(model.courseLicenseStatusModel.flow))
        model.requestLicense()
        assertTrue(awaitEvent(model.courseLicenseListModel.flow)!!.records.isNullOrEmpty())
    }
}
