/*
 * Robolectric tests that drive the recording-settings screens and the behaviour-improve screens,
 * then check what the server stored through ScoreJourneys.call and what TripContext.INSTANCE now
 * holds. Before each test, ScoreJourneys.newUser signs in a new user, so saved settings start
 * empty. The screen tests tap views with Taps.tap and use awaitThat to wait for the asynchronous
 * load or save before asserting. The last test skips the UI: it calls BehaviourImproveViewModel
 * directly and waits for the event on its flow.
 */
package com.solrino.coach.activities

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.App
import com.solrino.coach.fragments.BehaviourImproveFragment
import com.solrino.coach.fragments.BehaviourReasonFragment
import com.solrino.coach.viewmodel.BehaviourImproveViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recording settings a user saves to the server (auto-end time, recording mode, working hours) and the improve steps of a behaviour. */
@RunWith(RobolectricTestRunner::class)
class JourneyModeScreensTest {
    @Before
    fun signIn() {
        ScoreJourneys.newUser()
    }

    /** The recording-mode test leaves the device in manual mode; the drives of other tests start on their own. */
    @After
    fun autoMode() {
        TripContext.INSTANCE.drivingMode = 0
    }

    /**
     * Reads the user info from the server and returns its data.userConfig map. JSON numbers come
     * back as Doubles here, so the callers compare against 30.0 and 1.0 rather than Ints.
     */
    private fun userConfig() = (ScoreJourneys.call("api/app/user/getUserInfo", null)["data"] as Map<*, *>)["userConfig"] as Map<*, *>

    @Test
    fun manualRecordingSavesTheAutoEndTime() {
        val activity = Robolectric.buildActivity(ManualRecordingActivity::class.java).setup().get()
        // Waits for the status line to show its saved-status prefix, which marks the current
        // setting as loaded, before the minutes are edited.
        awaitThat { activity.mViewBinding.manualStatus.text.startsWith("已保存") }
        activity.mViewBinding.manualMinutes.setText("30")
        Taps.tap(activity.mViewBinding.manualSave)
        // The activity finishes only once the save is done, so the server and TripContext are read
        // after that.
        awaitThat { activity.isFinishing }
        // The server holds 30 as a Double, while TripContext keeps the Int 30; both copies of the
        // save are checked.
        assertEquals(30.0, userConfig()["manualEndMinutes"])
        assertEquals(30, TripContext.INSTANCE.manualEndMinutes)
    }

    @Test
    fun recordingModeSavesTheChosenMode() {
        // Starting from 0 makes the tap on the manual option a real change to 1.
        TripContext.INSTANCE.drivingMode = 0
        val activity = Robolectric.buildActivity(RecordingModeActivity::class.java).setup().get()
        Taps.tap(activity.mViewBinding.modeOptions.flManual)
        // modeChanging stays true while the request runs; polling it until false means the save
        // has finished.
        awaitThat { !activity.modeChanging }
        assertEquals(1.0, userConfig()["drivingMode"])
        assertEquals(1, TripContext.INSTANCE.drivingMode)
        // manual mode's setting, the auto-end time, opens next
        assertEquals(ManualRecordingActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun timingModeSavesAWorkingHour() {
        val activity = Robolectric.buildActivity(TimingModeActivity::class.java).setup().get()
        val rows = activity.mViewBinding.rvTiming
        // The rows bind asynchronously, so the first row's holder must exist before its add button
        // can be tapped.
        awaitThat { rows.findViewHolderForAdapterPosition(0) != null }
        Taps.tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.btn_add_time))
        // The time dialog is a fragment tagged TimingDialog, and its view exists only after the
        // fragment transaction has run.
        awaitThat { activity.supportFragmentManager.findFragmentByTag("TimingDialog")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("TimingDialog")!!.requireView()
        val days = dialog.findViewById<RecyclerView>(R.id.rv_week)
        awaitThat { days.findViewHolderForAdapterPosition(0) != null }
        // Only the first weekday is picked and the times are left as they are; the server then
        // records week "1" from 00:00 to 24:00.
        Taps.tap(days.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.tv_week))
        Taps.tap(dialog.findViewById(R.id.tv_confirm))
        // An itemCount of 2 shows that the save has reached the list.
        awaitThat { rows.adapter!!.itemCount == 2 }
        // single() fails if the save created no working hour or more than one.
        val saved = (ScoreJourneys.call("api/app/workingHour/getWorkingHours", null)["data"] as List<*>).single() as Map<*, *>
        assertEquals(listOf("1", "00:00", "24:00"), listOf(saved["week"], saved["startTime"], saved["endTime"]))
    }

    /** A reason of a harsh brake chosen from the server's list leads to that reason's course. */
    @Test
    fun improveShowsTheCourseOfTheChosenReason() {
        val activity = Robolectric.buildActivity(ImproveBehaviourActivity::class.java,
            Intent(App.instance(), ImproveBehaviourActivity::class.java).putExtra("analyseType", 1)).setup().get()
        // single() checks that the activity opens with exactly one reason fragment.
        val reasons = activity.supportFragmentManager.fragments.filterIsInstance<BehaviourReasonFragment>().single()
        // data.size reaching 2 shows that the server's reasons have loaded.
        awaitThat { reasons.adapter.data.size == 2 }
        // Selects the first record of the first group directly in the adapter data, without
        // tapping its row.
        reasons.adapter.data[0].records!!.first().isSelected = true
        Taps.tap(reasons.mViewBinding.btnNext)
        // After Next, exactly one improve fragment must be present.
        val courses = activity.supportFragmentManager.fragments.filterIsInstance<BehaviourImproveFragment>().single()
        awaitThat { courses.mAdapter.data.size == 2 }
        // Only the titles of the second group's records are compared with the course expected for
        // the chosen reason.
        assertEquals(listOf("保持安全车距"), courses.mAdapter.data[1].records!!.map { it.title })
    }

    @Test
    fun improveOfAnEmergencyBrakeAsksForItsReason() {
        val activity = Robolectric.buildActivity(ImproveBehaviourActivity::class.java,
            Intent(App.instance(), ImproveBehaviourActivity::class.java).putExtra("analyseType", 6)).setup().get()
        val reasons = activity.supportFragmentManager.fragments.filterIsInstance<BehaviourReasonFragment>().single()
        // There is no wait here, so the header text for analyseType 6 must already be set when
        // setup returns.
        assertEquals("选择产生紧急制动的原因", reasons.mViewBinding.tvType.text.toString())
    }

    @Test
    fun improveSavesAReasonInTheUsersOwnWords() {
        val improve = BehaviourImproveViewModel()
        // Calls the view model with type 1 and the user's own text; its Boolean result arrives on
        // saveImproveModel.flow, and awaitEvent waits for it.
        improve.saveUserImprove(1, "路面湿滑")
        assertTrue(awaitEvent(improve.saveImproveModel.flow)!!)
    }
}
