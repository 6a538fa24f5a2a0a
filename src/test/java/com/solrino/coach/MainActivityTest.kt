/*
 * Starts MainActivity under Robolectric for a freshly signed-in random user of StubServer, then
 * checks what its tabs, home rows and pop-up dialogs show and open. Tests seed the server through
 * call (journeys, operator activities, app version) or push a ready-made bean into a view model's
 * flow with tryEmit. They then poll with idleUntil or awaitThat, because responses arrive off the
 * main looper. Some state outlives a test: TripContext flags are set first wherever a dialog
 * depends on them, and server-wide operator settings are put back in finally blocks.
 */
package com.solrino.coach

import app.dallatra.com.testing.StubServer.call
import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitEvent
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import cn.evvitra.ad.inland.util.ApiClientManager
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.gyf.cactus.core.bean.ArticleResponse
import com.gyf.cactus.core.bean.CenterBean
import com.gyf.cactus.core.bean.MeBean
import com.gyf.cactus.core.bean.UserInfoData
import com.gyf.cactus.core.manager.MainManager
import com.gyf.cactus.core.net.driving.bean.Achieve
import com.gyf.cactus.core.net.driving.bean.DrivingActivity
import com.gyf.cactus.core.net.driving.bean.MedalBean
import com.solrino.coach.activities.MsgActivity
import com.solrino.coach.activities.Taps
import com.solrino.coach.activities.WebViewActivity
import com.solrino.coach.dialogs.HomeStatisticsRuleDialog
import com.solrino.coach.dialogs.ImproveDialog
import com.solrino.coach.fragments.CircleFragment
import com.solrino.coach.fragments.CourseFragment
import com.solrino.coach.fragments.HomeFragment
import com.solrino.coach.fragments.MeFragment
import com.solrino.coach.fragments.RouteFragment
import com.solrino.coach.viewmodel.ActivityViewModel
import com.solrino.coach.viewmodel.UserViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** The main screen as a newly signed-in user sees it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * StubServer is started once before the class runs; each test then signs in its own user.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()

        /** Signs a new user in and stores what the login screen stores: the token and the user id. */
        fun signIn(): Pair<String, String> {
            // Four random digits give a fresh account in most runs, so tests rarely share one
            // user's journeys or messages, though a repeated number is possible.
            val phone = "1380000${(1000..9999).random()}"
            return phone to StubServer.signIn(phone)
        }

        /** A journey uploaded straight to the server (the journeys job uploads them from the app). */
        fun uploadJourney(token: String, start: String, metres: Int) =
            call(token, "api/app/journey/insertJourney", """{"startTime":"$start","endTime":"$start","totalDistance":$metres}""")

        /**
         * Polls up to 300 times, advancing the main looper 50 ms and sleeping 50 ms each round,
         * about 15 s in all; the sleep gives background network threads time to answer.
         */
        fun idleUntil(done: () -> Boolean) {
            repeat(300) {
                if (done()) return
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(50)
            }
            throw AssertionError("not within 15 s")
        }
    }

    private lateinit var phone: String
    private lateinit var token: String

    @Before
    fun setUp() {
        // Every test gets its own phone and token; the phone is later compared with the masked
        // nickname.
        signIn().let { phone = it.first; token = it.second }
    }

    /**
     * setup() takes the activity through create, start and resume, so its fragments are attached
     * before a test looks at them.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Hidden tab fragments stay in the fragment manager, so this picks the one visible fragment in
     * content_fragment and fails if none or several are shown.
     */
    private fun MainActivity.shown() = supportFragmentManager.fragments.single { !it.isHidden && it.id == R.id.content_fragment }

    @Test
    fun opensOnHomeWithTheServersFigures() {
        // 12500 metres are uploaded; the home's top route figure is expected in kilometres, as
        // 12.5.
        uploadJourney(token, "2026-12-01 08:00:00", 12500)
        val home = start().shown() as HomeFragment
        idleUntil { home.homeAdapter.data.isNotEmpty() }
        assertEquals(12.5, home.homeAdapter.data[0].routeTopNumber!!.distance, 0.0)
    }

    @Test
    fun homesMedalRowCountsTheUsersMedals() {
        uploadJourney(token, "2026-12-01 09:00:00", 5000) // the first journey earns 初次出行
        val home = start().shown() as HomeFragment
        idleUntil { home.homeAdapter.data.any { it.itemType == 4 } }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_home)
        // The medal row is found by item type 4 in the adapter's data and scrolled into view,
        // because a RecyclerView binds holders only for visible rows.
        val medalRow = home.homeAdapter.data.indexOfFirst { it.itemType == 4 }
        list.scrollToPosition(medalRow)
        idleUntil { list.findViewHolderForAdapterPosition(medalRow) != null }
        assertEquals("共1枚勋章", list.findViewHolderForAdapterPosition(medalRow)!!.itemView.findViewById<TextView>(R.id.tv_all).text.toString())
    }

    @Test
    fun anArticleOnAnotherSiteOpensWithoutTheUsersToken() {
        val home = start().shown() as HomeFragment
        idleUntil { home.homeAdapter.data.isNotEmpty() }
        // the articles as the server would list them (the stand-in's have no link): one on another site, one on the app's web host
        val own = ApiClientManager.getWebUrl("article/2")
        val articles = Gson().fromJson("""{"nonPayArticle":[{"id":1,"mainTitle":"外站文章","h5Link":"https://example.invalid/a"},
            {"id":2,"mainTitle":"本站文章","h5Link":"$own"}]}""", ArticleResponse::class.java)
        // tryEmit returns false while the flow cannot take the value, so awaitThat retries until
        // the home view model accepts the injected articles.
        awaitThat { home.homeViewModel.homeBeanModel.tryEmit(CenterBean().apply { articleResponse = articles }) }
        idleUntil { home.homeAdapter.data.any { it.itemType == 6 } }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_home)
        // Item type 6 is the row holding rv_article; that row is scrolled to, and then both
        // holders of the inner article list are awaited.
        val row = home.homeAdapter.data.indexOfFirst { it.itemType == 6 }
        list.scrollToPosition(row)
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        val rows = list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_article)
        idleUntil { rows.findViewHolderForAdapterPosition(1) != null }
        // Each article is tapped in turn, and the url extra of the activity it starts is read.
        val urls = (0..1).map {
            Taps.tap(rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById(R.id.root_article))
            shadowOf(home.requireActivity()).nextStartedActivity.getStringExtra("url")
        }
        // Only the article on the app's own web host gets ?token= with the user's token appended;
        // the other site's link is passed on unchanged.
        assertEquals(listOf("https://example.invalid/a", "$own?token=$token"), urls)
    }

    @Test
    fun mesMedalRowShowsTheMedalsOfAUserWithFewerThanFour() {
        val main = start()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        Taps.tap(main.findViewById(R.id.item_mine))
        val me = main.shown() as MeFragment
        // The Me list is ready once a row carries userInfo. The injected medals are then awaited
        // by identity (===), so a server response cannot satisfy the wait.
        idleUntil { me.mAdapter.data.any { it.userInfo != null } }
        // the medals as the server lists them to a user who has earned one
        val medals = MedalBean(userAchieveList = listOf(Achieve().apply { title = "初次出行" }), achieveCount = 1)
        awaitThat { me.meViewModel.meBeanModel.tryEmit(MeBean().apply { userInfo = MainManager.userInfo; medalBean = medals }) }
        idleUntil { me.mAdapter.data.any { it.medalBean === medals } }
        val list = me.mViewBinding.rvMe
        // Row type 2 holds rv_medal; one earned medal must give its inner adapter exactly one
        // item.
        val row = me.mAdapter.data.indexOfFirst { it.type == 2 }
        list.scrollToPosition(row)
        idleUntil { list.findViewHolderForAdapterPosition(row) != null }
        assertEquals(1, list.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<RecyclerView>(R.id.rv_medal).adapter!!.itemCount)
    }

    @Test
    fun scoreTipsExplainTheStatistics() {
        val home = start().shown() as HomeFragment
        idleUntil { home.homeAdapter.data.isNotEmpty() }
        val list = home.requireView().findViewById<RecyclerView>(R.id.rv_home)
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        // The score tips view in the first home row must be shown and laid out with a width before
        // it is clicked.
        val tips = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fl_score_tips)
        assertTrue(tips.isShown && tips.width > 0)
        tips.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The click opens HomeStatisticsRuleDialog as a child fragment of HomeFragment, which is
        // found by its TAG.
        val rules = home.childFragmentManager.findFragmentByTag(HomeStatisticsRuleDialog.TAG) as HomeStatisticsRuleDialog
        assertTrue(rules.dialog!!.isShowing)
    }

    @Test
    fun courseTabGuideSaysWhatItPointsAt() {
        val activity = start()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        activity.findViewById<View>(R.id.item_course).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val image = activity.findViewById<ImageView>(R.id.iv_course_guide) // the guide lies over the whole window
        // The guide's text is taken as the first child of the image's parent.
        val words = (image.parent as ViewGroup).getChildAt(0) as TextView
        assertEquals("课程在这里：学习安全驾驶课程", words.text.toString())
        assertTrue(words.isShown && words.width > 0 && image.isShown && image.width > 0 && image.drawable != null)
    }

    /** The dialog the main screen shows under [tag], once it is on the window. */
    private fun MainActivity.dialog(tag: String): android.app.Dialog {
        awaitThat { (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
    }

    /** The word laid over an image control (the control's frame holds it), read whole. */
    private fun wordOver(control: View): String {
        // Exactly one TextView must sit among the control's siblings; single fails if there are
        // none or several.
        val word = (0 until (control.parent as ViewGroup).childCount).map { (control.parent as ViewGroup).getChildAt(it) }
            .filterIsInstance<TextView>().single()
        // The text must fit: the width left after padding has to be at least the measured text
        // width, so a clipped label fails.
        assertTrue(word.isShown && word.width - word.totalPaddingLeft - word.totalPaddingRight >= word.paint.measureText(word.text.toString()))
        return word.text.toString()
    }

    @Test
    fun theReportActivityTheUserInfoAsksForPopsUpAndClosesOnItsWord() {
        // viewedReport set to false means the report has not been shown yet, so the dialog is
        // allowed to pop up.
        TripContext.INSTANCE.viewedReport = false
        val main = start()
        // the activities as the server would list them after the user info (the stand-in lists none)
        val report = listOf(DrivingActivity().apply { id = 5; type = 3; activityUrl = "https://example.invalid/report" })
        // The activity list is pushed straight into activityModel, and ChallengeActivityDialog is
        // expected to show it.
        awaitThat { main.activityViewModel.activityModel.tryEmit(report) }
        val dialog = main.dialog("ChallengeActivityDialog")
        val close = dialog.findViewById<View>(R.id.iv_close)
        assertEquals("关闭", wordOver(close))
        Taps.tap(close)
        assertFalse(dialog.isShowing)
        assertTrue(TripContext.INSTANCE.viewedReport) // shown once
    }

    @Test
    fun aRunningChallengeShowsItsDialogAndCountsTheDrivingWithinIt() {
        uploadJourney(token, "2026-11-01 08:00:00", 3000) // before the challenge
        uploadJourney(token, "2026-12-01 08:00:00", 12500)
        // the operator's challenge (type 2), from mid-November on
        call(null, "operator/activities", """{"activities":[{"id":9,"type":2,"startTime":"2026-11-15 00:00:00","endTime":"2099-12-31 23:59:59"}]}""")
        // The operator setting is global to the server, so the finally block clears the activities
        // even if an assertion fails.
        try {
            val dialog = start().dialog("ChallengeActivityDialog")
            Taps.tap(dialog.findViewById(R.id.iv_close)) // closed, so the dialogs queued behind it come (one queue per app)
            assertFalse(dialog.isShowing)
            // A fresh ActivityViewModel asks for activity 9's distance. Only the 12500 m journey
            // inside the challenge's window counts, giving 12.5 km; the 3000 m journey before the
            // window is left out.
            val info = ActivityViewModel().run { getDistanceByActivityId(9); awaitEvent(activityInfoModel.flow)!! }
            assertEquals(12.5, info.distance!!, 0.0)
        } finally {
            call(null, "operator/activities", """{"activities":[]}""")
        }
    }

    @Test
    fun theFirstUploadedJourneyBringsTheFirstJourneyDialog() {
        // isShowFirstJourney set to false lets the dialog show; the test later checks that the
        // flag was set once it did.
        TripContext.INSTANCE.isShowFirstJourney = false
        val main = start()
        uploadJourney(token, "2026-12-03 08:00:00", 4000)
        main("INSERT_JOURNEY_SUCCESS") // the event the app's upload sends through Cactus once the journey is stored
        // Advancing the looper by three seconds runs whatever was posted with a delay up to then,
        // before the dialog is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val dialog = main.dialog("FirstJourneyDialog")
        assertTrue(TripContext.INSTANCE.isShowFirstJourney)
        val cancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        assertEquals("取消", cancel.text.toString())
        Taps.tap(cancel)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aMedalPushAndTheVipOfferCloseOnTheirWord() {
        // the tap on a medal's push opens the main screen with it
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extras", """{"typePush":13,"titles":"初次出行","contents":"完成第一次出行"}""")
        // The intent's extras JSON carries typePush 13 with a medal title and content; the
        // activity reads it when created and shows MedalDialog.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val medal = main.dialog("MedalDialog")
        // fl_close holds the close control, with its word as the second child.
        val plate = medal.findViewById<ViewGroup>(R.id.fl_close)
        assertEquals("关闭", (plate.getChildAt(1) as TextView).text.toString())
        Taps.tap(plate)
        assertFalse(medal.isShowing)

        // the VIP offer, as the server would list it to a non-member (the stand-in lists none)
        val offer = listOf(DrivingActivity().apply { id = (100..999).random(); type = 1; activityUrl = "https://example.invalid/vip" })
        awaitThat { main.activityViewModel.activityModel.tryEmit(offer) }
        val vip = main.dialog("VipActivityDialog")
        // The VIP dialog's close word is found by position: it is the second child of the first
        // view in the dialog's content frame.
        val word = ((vip.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) as ViewGroup).getChildAt(1) as TextView
        assertEquals("关闭", word.text.toString())
        Taps.tap(word)
        assertFalse(vip.isShowing)
    }

    @Test
    fun anAccountADayOldNamedByItsPhoneIsAskedForANickname() {
        // showUpdateNickName set to true allows the nickname prompt.
        TripContext.INSTANCE.showUpdateNickName = true
        val main = start()
        // A createTime two days back makes the account older than a day; the pattern matches the
        // server's timestamp strings.
        val created = LocalDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
        val users = ViewModelProvider(main)[UserViewModel::class.java]
        // the server's user info, as it reads two days after the sign-up
        val info = JsonParser.parseString(call(token, "api/app/user/getUserInfo", null)).asJsonObject["data"].asJsonObject
        info.addProperty("createTime", created)
        awaitThat { users.userInfo.tryEmit(Gson().fromJson(info, UserInfoData::class.java)) }
        val dialog = main.dialog("UpdateNameDialog")
        assertEquals("关闭", wordOver(dialog.findViewById(R.id.iv_close)))
        // The new nickname is saved through btn_update; the dialog closes, and the server's user
        // info then holds the new name.
        dialog.findViewById<EditText>(R.id.et_nickname).setText("老王开车")
        Taps.tap(dialog.findViewById(R.id.btn_update))
        awaitThat { !dialog.isShowing }
        assertTrue(call(token, "api/app/user/getUserInfo", null).contains("老王开车"))
    }

    @Test
    fun mesMessageAndSettingIconsCarryTheirWordsAndOpen() {
        val main = start()
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        Taps.tap(main.findViewById(R.id.item_mine))
        val msg = main.findViewById<View>(R.id.iv_msg)
        assertEquals("消息", wordOver(msg))
        Taps.tap(msg)
        // Tapping the message icon starts MsgActivity, which is read from the shadow's next
        // started activity.
        assertEquals(MsgActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The settings icon is the first child of fl_setting; only its word is checked, without a
        // tap.
        assertEquals("设置", wordOver(main.findViewById<ViewGroup>(R.id.fl_setting).getChildAt(0)))
    }

    @Test
    fun tabsSwitchAndMeShowsTheUser() {
        val activity = start()
        // Each pair is a bottom tab and the fragment it must show. Me is visited twice to check
        // that returning to an already created tab shows it again.
        val tabs = listOf(R.id.item_route to RouteFragment::class.java, R.id.item_course to CourseFragment::class.java,
            R.id.item_analyse to CircleFragment::class.java, R.id.item_mine to MeFragment::class.java,
            R.id.item_home to HomeFragment::class.java, R.id.item_mine to MeFragment::class.java)
        Thread.sleep(350) // taps within 300 ms of the start are ignored
        for ((item, fragment) in tabs) {
            activity.findViewById<View>(item).performClick()
            assertEquals(fragment, activity.shown().javaClass)
        }
        val nickname = activity.findViewById<TextView>(R.id.tv_nickname_alpha)
        idleUntil { nickname.text.isNotEmpty() }
        // The nickname shows the phone masked: the first three digits, four stars, then the last
        // four digits.
        assertEquals(phone.take(3) + "****" + phone.takeLast(4), nickname.text.toString())
    }

    @Test
    fun unreadCountShowsOnTheMeTab() {
        uploadJourney(token, "2026-12-02 08:00:00", 3000) // a journey review besides the welcome message
        val count = start().findViewById<TextView>(R.id.tv_mine_msg_count)
        idleUntil { count.text.toString() == "2" }
        // The badge must also be visible, not only carry the text.
        assertEquals(View.VISIBLE, count.visibility)
    }

    @Test
    fun updateCheckClearsTheRedPointWhenTheAppIsCurrent() {
        // The red dot flag is set first; the activity's update check against the server must clear
        // it when no newer version is published.
        TripContext.INSTANCE.hasNewAppVersion = true
        val activity = start()
        idleUntil { !TripContext.INSTANCE.hasNewAppVersion }
        shadowOf(Looper.getMainLooper()).idle()
        // A further idle lets the view catch up with the flag change and hide the dot.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.view_dot_author_count).visibility)
    }

    @Test
    fun aNewerVersionPublishedIsOfferedAndClosesOnItsWord() {
        TripContext.INSTANCE.showUpdateDate = "" // not offered yet today
        call(null, "operator/appVersion", """{"appversion":"1.0.5.9","apkUrl":"","description":"修复问题","isupdate":0}""")
        try {
            val prompt = start().dialog("AppUpdateDialog")
            assertEquals("立即更新", prompt.findViewById<TextView>(R.id.btn_update).text.toString())
            val close = prompt.findViewById<View>(R.id.iv_close)
            assertEquals("关闭", wordOver(close))
            Taps.tap(close)
            assertFalse(prompt.isShowing)
        } finally {
            // The finally block restores the server's version entry, so later tests see no offer.
            call(null, "operator/appVersion", """{"appversion":"1.0.5.8","apkUrl":"","description":""}""")
        }
    }

    @Test
    fun improvePromptNamesTheMostFrequentBehaviourAndOpensItsPage() {
        // two hard accelerations in 10 km: 20 a 100 km, above the stand-in's threshold of 5
        call(token, "api/app/journey/insertJourney", """{"startTime":"2026-12-04 08:00:00","endTime":"2026-12-04 08:20:00",
            "totalDistance":10000,"detailDaoList":[{"dangerousBehavior":2},{"dangerousBehavior":2}]}""")
        TripContext.INSTANCE.improveType = 0 // the prompt shows when its type differs from the last one shown
        val activity = start()
        awaitThat { activity.supportFragmentManager.findFragmentByTag("ImproveDialog") != null }
        val dialog = (activity.supportFragmentManager.findFragmentByTag("ImproveDialog") as ImproveDialog).requireView()
        // The dialog's text must contain 加速, and its confirm button must open WebViewActivity with
        // a url containing behaviour_improve.
        assertTrue(dialog.findViewById<TextView>(R.id.tv_improve_info).text.contains("加速"))
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("url")!!.contains("behaviour_improve"))
    }

    @Test
    fun homeShowsTheWeatherOfTheCityThePhoneIsIn() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted and the GPS provider is enabled so the home screen
        // can request updates. The test waits for that request before simulating a fix, because a
        // location sent earlier would reach no listener.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val home = start().shown().requireView()
        awaitThat { gps.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        // A fix at latitude 31.2, longitude 121.45 must resolve to 上海市, and the temperature shown
        // for it is expected to be 9.
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2; longitude = 121.45; time = 1 })
        awaitThat { home.findViewById<TextView>(R.id.tv_location).text.toString() == "上海市" }
        assertEquals("9", home.findViewById<TextView>(R.id.tv_tem_num).text.toString())
    }
}
