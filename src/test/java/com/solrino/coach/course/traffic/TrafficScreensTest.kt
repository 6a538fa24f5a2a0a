/*
 * Robolectric tests of the traffic sign and traffic rule screens: the sign test and its image
 * preview, error and collection records, the shorthand lists, and the counts of the rules test.
 * Each test runs as a new user from signInNewUser. Records are written through TrafficViewModel or
 * CourseCenterViewModel and read back either with awaitEvent on their flows or by building the
 * screen that lists them. Calls whose flow publishes nothing are followed by settle, so the
 * request reaches the server before the next step. Screens are reached either from an Intent
 * carrying their extras or by taps from the Course tab through opened.
 */
package com.solrino.coach.course.traffic

import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import java.io.File
import app.dallatra.com.testing.awaitEvent
import com.solrino.coach.course.awaitText
import com.solrino.coach.course.settle
import com.solrino.coach.course.signInNewUser
import com.solrino.coach.course.trafficrulers.TrafficRulersActivity
import com.solrino.coach.viewmodel.CourseCenterViewModel
import com.solrino.coach.viewmodel.TrafficViewModel
import org.junit.Assert.assertEquals
import android.widget.TextView
import android.view.View
import com.solrino.coach.course.seen
import com.solrino.coach.course.closesOnItsWord
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.solrino.coach.course.traffic.adapter.TrafficShorthandDetailAdapter
import app.dallatra.com.R
import app.dallatra.com.testing.awaitThat
import com.solrino.coach.activities.Taps.tap
import com.solrino.coach.course.courseTab
import com.solrino.coach.course.opened
import com.solrino.coach.course.row
import com.solrino.coach.course.trafficrulers.TrafficRulersTestActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment

/** Traffic signs and rules: their screens, error records and collections against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrafficScreensTest {

    /**
     * Each test signs in under this prefix with a number no earlier test in the run has used.
     */
    @Before
    fun signIn() = signInNewUser("1373000")

    /**
     * Requests the error list and flattens each group's list into sign ids. The !! fail the test
     * if the event or a group's list is null.
     */
    private fun errorIds(model: TrafficViewModel): List<Int?> {
        model.requestError()
        return awaitEvent(model.errorsSignModel.flow)!!.flatMap { it.list!! }.map { it.id }
    }

    @Test
    fun signTestShowsItsQuestions() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficTestActivity::class.java).putExtra("title", "test")
        val test = Robolectric.buildActivity(TrafficTestActivity::class.java, intent).setup().get()
        // The counter reading 1/3 means the first of three questions has loaded.
        awaitText(test, "1/3")
        tap(test.findViewById(R.id.cl_answer))
        // The answer card opens the sheet tagged TrafficSheetFragment, whose close mark must carry
        // its label and dismiss it.
        closesOnItsWord(test.supportFragmentManager.findFragmentByTag("TrafficSheetFragment") as DialogFragment)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun signPreviewStillShowsItsImageAfterTheScreenTurns() {
        // An 8×8 PNG is written to the cache dir, giving a readable image file whose path is put
        // into the adapter below.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "sign.png")
        image.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficTestActivity::class.java).putExtra("title", "test")
        val screen = Robolectric.buildActivity(TrafficTestActivity::class.java, intent).setup()
        awaitText(screen.get(), "1/3")
        // The first item's imgUrl is replaced and its row rebound, so tapping its sign opens the
        // preview on the local image.
        screen.get().testAdapter.run { data[0].imgUrl = image.path; notifyItemChanged(0) } // a sign the server gives with its image
        tap(row({ screen.get().findViewById(R.id.rv_pager) }, 0).findViewById(R.id.iv_sign))
        awaitThat { screen.get().supportFragmentManager.findFragmentByTag("PicPreviewDialog") != null }
        // After recreate, the preview is looked up in the new activity, and its photo_preview must
        // regain a drawable.
        screen.recreate() // the screen turns while the preview is open
        awaitThat { (screen.get().supportFragmentManager.findFragmentByTag("PicPreviewDialog") as? DialogFragment)
            ?.dialog?.findViewById<ImageView>(R.id.photo_preview)?.drawable != null }
    }

    @Test
    fun wrongSignAnswerIsCollectedAndARightOneClearsIt() {
        val model = TrafficViewModel()
        // Recording answer "11" for sign 1 must put it in the error list. The later record with
        // "10" for the same sign must take it out again.
        model.saveQuestionRecord(1, "11", "1")
        // saveQuestionRecord publishes nothing, so settle is what lets the request reach the
        // server before errorIds reads.
        settle()
        assertEquals(listOf<Int?>(1), errorIds(model))
        model.saveQuestionRecord(1, "10", "1")
        settle()
        assertTrue(errorIds(model).isEmpty())
    }

    @Test
    fun collectedSignShowsInTheCollectionUntilCancelled() {
        val model = TrafficViewModel()
        model.saveCollectRecord("4")
        // Collecting sign 4 must report true before the collection is read.
        assertEquals(true, awaitEvent(model.collectModel.flow))
        model.requestCollectSign()
        // The collection holds exactly sign 4, read by title across all groups.
        assertEquals(listOf("禁止停车"), awaitEvent(model.collectionSignModel.flow)!!.flatMap { it.list!! }.map { it.title })
        model.cancelCollect("4")
        // After the cancel reports true, the same request must return an empty list of groups.
        assertEquals(true, awaitEvent(model.cancelCollectModel.flow))
        model.requestCollectSign()
        assertTrue(awaitEvent(model.collectionSignModel.flow)!!.isEmpty())
    }

    @Test
    fun shorthandShowsTheSignTypes() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficShorthandActivity::class.java).putExtra("title", "short")
        // The shorthand screen must show the sign type name among its tabs or rows.
        awaitText(Robolectric.buildActivity(TrafficShorthandActivity::class.java, intent).setup().get(), "警告标志")
    }

    @Test
    fun shorthandFirstTabListsLearnedSignsToo() {
        val model = TrafficViewModel()
        // Sign 1 is marked learned first; the detail's first tab must still list it with the other
        // signs of type 1.
        model.saveLearningRecord("1")
        assertEquals(true, awaitEvent(model.saveLearningModel.flow))
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficShorthandDetailActivity::class.java)
            .putExtra("title", "警告标志").putExtra("typeId", "1")
        val detail = Robolectric.buildActivity(TrafficShorthandDetailActivity::class.java, intent).setup().get()
        // the first tab is made with no learning filter
        val all = { detail.supportFragmentManager.fragments.firstOrNull { it is TrafficShorthandFragment && it.arguments?.containsKey(TrafficShorthandFragment.ARG_LEARNING_KEY) == false }
            ?.view?.findViewById<RecyclerView>(R.id.rv_traffic_detail)?.adapter as? TrafficShorthandDetailAdapter }
        // The first tab's fragment is found by the absence of ARG_LEARNING_KEY in its arguments.
        // all is a lambda, so each poll looks the fragment up again in case the pager has not
        // created it yet.
        awaitThat { all()?.data?.isNotEmpty() == true }
        // The titles must match in this exact order.
        assertEquals(listOf("注意行人", "急弯路", "注意落石"), all()!!.data.map { it.title })
    }

    @Test
    fun rulesTestOpenedAgainShowsTheTipsOfAWrongAnswer() {
        val model = CourseCenterViewModel()
        // A record for rule question 1 with option 10 and the value 0 is saved. Opening the test
        // afterwards must show the tips of a wrong answer for it.
        model.saveQuestionRecord(1, 10, 0)
        settle()
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficRulersTestActivity::class.java).putExtra("id", 1)
        awaitText(Robolectric.buildActivity(TrafficRulersTestActivity::class.java, intent).setup().get(), "正确答案： 50公里，你的答案： 30公里")
    }

    @Test
    fun trafficRuleAnswerCountsInItsType() {
        val model = CourseCenterViewModel()
        // Two records are saved, one per question: the first with value 1, the second with value
        // 0.
        model.saveQuestionRecord(1, 11, 1)
        settle()
        model.saveQuestionRecord(2, 20, 0)
        settle()
        val rules = Robolectric.buildActivity(TrafficRulersActivity::class.java).setup().get()
        // 2/2 means both questions count as answered. With the value-0 record counted wrong, as in
        // the test above, one right of two shows as 50%.
        awaitText(rules, "2/2")
        awaitText(rules, "：50%")
    }

    @Test
    fun rulesTestCountsOnlyTheAnsweredQuestions() {
        val main = courseTab()
        tap(row({ main.findViewById(R.id.rv_course) }, 0).findViewById(R.id.ll_traffic_ruler))
        val rules = opened<TrafficRulersActivity>(main)
        // btn_study on the first rule type's row opens its test screen.
        tap(row({ rules.findViewById(R.id.rv_traffic_rulers) }, 0).findViewById(R.id.btn_study))
        val test = opened<TrafficRulersTestActivity>(rules)
        val counts = { a: TrafficRulersTestActivity ->
            listOf(R.id.tv_correct, R.id.tv_incorrect, R.id.tv_num).map { a.findViewById<TextView>(it).text.toString() } }
        // The counter reading 1/2 shows the screen has loaded. Correct and incorrect then both
        // start at 0 for a new user.
        awaitThat { counts(test)[2] == "1/2" }
        assertEquals(listOf("0", "0", "1/2"), counts(test))
        // 30公里, a wrong answer, counts as one when the test is opened again
        tap(row({ row({ test.findViewById(R.id.rv_pager) }, 0).findViewById(R.id.rv_option) }, 0).findViewById(R.id.card_option))
        settle()
        // Rebuilding from the same intent makes the screen load its counts again from the server,
        // where the tapped wrong answer now counts as one incorrect.
        val again = Robolectric.buildActivity(TrafficRulersTestActivity::class.java, test.intent).setup().get()
        awaitThat { counts(again)[2] == "1/2" }
        assertEquals(listOf("0", "1", "1/2"), counts(again))
    }

    @Test
    fun rulesTestAnswerAddsToTheRecordedCounts() {
        // A value-1 record for question 2 is saved before the screen opens, so correct starts at 1
        // and incorrect at 0.
        CourseCenterViewModel().saveQuestionRecord(2, 21, 1)
        settle()
        val intent = Intent(RuntimeEnvironment.getApplication(), TrafficRulersTestActivity::class.java).putExtra("id", 1)
        val test = Robolectric.buildActivity(TrafficRulersTestActivity::class.java, intent).setup().get()
        val counts = { listOf(R.id.tv_correct, R.id.tv_incorrect).map { test.findViewById<TextView>(it).text.toString() } }
        awaitThat { counts() == listOf("1", "0") }
        // 30公里 on the first question, a wrong answer, keeps the second question's recorded right answer
        tap(row({ row({ test.findViewById(R.id.rv_pager) }, 0).findViewById(R.id.rv_option) }, 0).findViewById(R.id.card_option))
        // The counts are checked right after the tap with no wait, so the screen must update them
        // as the tap is handled.
        assertEquals(listOf("1", "1"), counts())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun collectedSignOpensFromTheCollectionTabOnAWholePage() {
        val model = TrafficViewModel()
        model.saveCollectRecord("4")
        assertEquals(true, awaitEvent(model.collectModel.flow))
        val main = courseTab()
        tap(row({ main.findViewById(R.id.rv_course) }, 0).findViewById(R.id.ll_traffic_sign))
        val signs = opened<TrafficActivity>(main)
        tap(signs.findViewById(R.id.card_study))
        val center = opened<TrafficCenterActivity>(signs)
        // Taps the first sign of the first collection group, which must open it on
        // TrafficCollectionActivity.
        tap(row({ row({ center.findViewById(R.id.rv_collect) }, 0).findViewById(R.id.rv_sign) }, 0))
        val sign = opened<TrafficCollectionActivity>(center)
        val page = row({ sign.findViewById(R.id.rv_pager) }, 0)
        assertTrue(seen(page.findViewById(R.id.tv_sign_tips)))
        // the pager takes the window below the title
        val bottom = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        // bottom adds a view's y position in the window to its height. Equal bottoms for the
        // content view and the pager mean the pager reaches the bottom of the window.
        assertEquals(bottom(sign.findViewById(android.R.id.content)), bottom(sign.findViewById(R.id.rv_pager)))
    }
}
