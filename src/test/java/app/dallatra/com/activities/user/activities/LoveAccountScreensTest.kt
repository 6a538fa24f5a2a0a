/*
 * Exercises the account screens against StubServer: registration, phone and email sign-in, account
 * selection, password reset, nickname, company binding, logout and cancellation. Before each test,
 * TripContext is reset to the local environment with no token. Helpers either prepare state
 * directly on the server (registered, signedIn) or drive a form's views (type, tap, sendCodeFrom).
 * Results are checked by asking the server again, mostly through getUserInfo and getUserSource,
 * whose response text is matched with its spacing.
 */
package app.dallatra.com.activities.user.activities

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dallatra.com.R
import app.dallatra.com.activities.common.LoveCompanyActivity
import app.dallatra.com.activities.common.LoveNickNameActivity
import app.dallatra.com.activities.common.LovePersonalActivity
import app.dallatra.com.activities.user.fragments.LoveEmailLoginFragment
import app.dallatra.com.activities.user.fragments.LovePhoneLoginFragment
import app.dallatra.com.activities.user.fragments.LovePhoneRegisterFragment
import app.dallatra.com.dialogs.RRADeleteDialog
import app.dallatra.com.viewmodel.UserViewModel
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.activities.Taps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The account screens (LoveLoginActivity and its pages, LoveRegisterActivity, ...) against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoveAccountScreensTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = StubServer.start()
    }

    /**
     * Runs before each test, so a token stored by an earlier test does not sign this one in.
     */
    @Before
    fun signedOut() {
        TripContext.INSTANCE.setEnv("local")
        TripContext.INSTANCE.setToken("")
    }

    /**
     * JUnit creates a new instance for each test, so each test draws its own random phone and
     * email.
     */
    private val phone = "1370000${(1000..9999).random()}"
    private val email = "love${(1000..9999).random()}@example.com"

    private fun sources(account: String) = StubServer.call(null, "user-source/source/getUserSource", """{"loginName":"$account"}""")

    /**
     * Takes the first idCode in the getUserSource response. !! fails the test if the account has
     * none.
     */
    private fun idCode(account: String) = Regex("\"idCode\": \"(\\w+)\"").find(sources(account))!!.groupValues[1]

    /** A fresh code sent to the account (the one before it, if any, was used up). */
    private fun newCode(account: String, before: String?): String {
        // With before null, any issued code passes. With the previous code, only a newer one does,
        // so a code already used up is never typed again.
        awaitThat { StubServer.code(account) != before }
        return StubServer.code(account)
    }

    /** Registers the account on the server directly, for the jobs after registration. */
    private fun registered(account: String, password: String = "", inviteCode: String = "", before: String? = null): String? {
        StubServer.call(null, "defensive-user/user/sendCode", """{"loginType":1,"username":"$account"}""")
        val code = newCode(account, before)
        // An @ in the account selects registerByEmail; anything else selects registerByPhone.
        val kind = if ('@' in account) "Email" else "Phone"
        StubServer.call(null, "defensive-user/user/registerBy$kind",
            """{"account":"$account","code":"$code","password":"$password","inviteCode":"$inviteCode"}""")
        // The code is returned so that the next code request can wait for a different one.
        return code
    }

    private fun signedIn(): String {
        val token = StubServer.login(phone)
        TripContext.INSTANCE.setToken(token)
        return token
    }

    /**
     * Reified, so the fragment type can be checked at run time. The wait covers pages that are
     * added, or given their view, after setup.
     */
    private inline fun <reified F : Fragment> page(activity: FragmentActivity): View {
        awaitThat { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return activity.supportFragmentManager.fragments.first { it is F }.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun View.tap(id: Int) = findViewById<View>(id).performClick()

    /**
     * Taps send, then waits for a fresh code on the server, the disabled button and the 验证码已发送
     * toast, in that order. The screen has therefore handled the response before the code is
     * typed.
     */
    private fun sendCodeFrom(form: View, account: String, before: String? = null): String {
        form.tap(R.id.btn_code)
        val code = newCode(account, before)
        awaitThat { !form.findViewById<View>(R.id.btn_code).isEnabled }
        awaitThat { ShadowToast.getTextOfLatestToast() == "验证码已发送" }
        return code
    }

    /**
     * Waits for the RRADeleteDialog's view, then taps its confirm button; both logout and
     * cancellation go through it.
     */
    private fun confirmDialog(activity: FragmentActivity) {
        awaitThat { activity.supportFragmentManager.findFragmentByTag("RRADeleteDialog")?.view != null }
        (activity.supportFragmentManager.findFragmentByTag("RRADeleteDialog") as RRADeleteDialog).requireView().tap(R.id.btn_confirm)
    }

    private fun tapFirstAccount(activity: FragmentActivity) {
        val list = activity.findViewById<RecyclerView>(R.id.rv_account)
        awaitThat { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_account_root).performClick()
    }

    /**
     * The code transform is applied to the code that the form caused the server to send.
     */
    private fun registerByPhone(code: (String) -> String): LoveRegisterActivity {
        val activity = Robolectric.buildActivity(LoveRegisterActivity::class.java).setup().get()
        val form = page<LovePhoneRegisterFragment>(activity)
        form.type(R.id.et_phone, phone)
        form.type(R.id.et_code, code(sendCodeFrom(form, phone)))
        form.tap(R.id.cb_agreement)
        form.tap(R.id.btn_next)
        return activity
    }

    // ---- register and sign in ----

    @Test
    fun phoneRegistrationMakesTheAccountAndOpensTheLogin() {
        val activity = registerByPhone { it }
        awaitThat { activity.isFinishing }
        // Registration finishes the form and starts LoveLoginActivity, and getUserSource then
        // lists the phone as a login name.
        assertEquals(LoveLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(sources(phone).contains("\"loginName\": \"$phone\""))
    }

    @Test
    fun aWrongCodeRegistersNothingAndKeepsTheForm() {
        val activity = registerByPhone { it.reversed() + "9" }
        awaitThat { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(activity.isFinishing)
        // A 400 from getUserSource for the phone shows that no account was made.
        assertTrue(sources(phone).contains("\"code\": 400"))
    }

    @Test
    fun phoneLoginSignsTheRegisteredAccountInAndStoresTheToken() {
        // The registration code is passed on, so the login code request waits for a new one.
        val used = registered(phone)
        val activity = Robolectric.buildActivity(LoveLoginActivity::class.java).setup().get()
        val form = page<LovePhoneLoginFragment>(activity)
        form.type(R.id.et_phone, phone)
        form.type(R.id.et_code, sendCodeFrom(form, phone, used))
        form.tap(R.id.cb_agreement)
        form.tap(R.id.btn_next)
        awaitThat { TripContext.INSTANCE.token.isNotEmpty() }
        assertTrue(StubServer.call(TripContext.INSTANCE.token, "defensive-user/user/getUserInfo", null).contains("\"phone\": \"$phone\""))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emailLoginTakesThePasswordOfTheAccount() {
        registered(email, "secret1")
        val activity = Robolectric.buildActivity(LoveLoginActivity::class.java).setup().get()
        val form = page<LoveEmailLoginFragment>(activity)
        form.type(R.id.et_email, email)
        form.type(R.id.et_pwd, "secret1")
        form.tap(R.id.cb_agreement)
        form.tap(R.id.btn_next)
        awaitThat { TripContext.INSTANCE.token.isNotEmpty() }
        assertTrue(StubServer.call(TripContext.INSTANCE.token, "defensive-user/user/getUserInfo", null).contains("\"email\": \"$email\""))
    }

    @Test
    fun anEmailOfTwoAccountsSignsInTheAccountShownSelected() {
        val used = registered(email, "secret2")
        // Registering the same email again with invite code 880001 gives one email two accounts,
        // which sends the login to LoveSelectAccountActivity.
        registered(email, "secret2", inviteCode = "880001", before = used) // the stand-in's company
        val login = Robolectric.buildActivity(LoveLoginActivity::class.java).setup().get()
        val form = page<LoveEmailLoginFragment>(login)
        form.type(R.id.et_email, email)
        form.type(R.id.et_pwd, "secret2")
        form.tap(R.id.cb_agreement)
        form.tap(R.id.btn_next)
        awaitThat { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(LoveSelectAccountActivity::class.java.name, intent.component!!.className)

        // the first account is drawn selected: 下一步 signs it in without a tap on it
        val activity = Robolectric.buildActivity(LoveSelectAccountActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_next).performClick()
        awaitThat { activity.isFinishing }
        assertTrue(StubServer.call(TripContext.INSTANCE.token, "defensive-user/user/getUserInfo", null).contains("\"email\": \"$email\""))
    }

    @Test
    fun aPasswordResetLetsTheNewPasswordSignIn() {
        val used = registered(email, "old")
        val activity = Robolectric.buildActivity(LovePwdActivity::class.java).setup().get()
        // The whole decor view serves as the form, because the fields are looked up by id from the
        // window.
        val form = activity.window.decorView
        form.type(R.id.et_email, email)
        form.type(R.id.et_code, sendCodeFrom(form, email, used))
        form.type(R.id.et_pwd, "new")
        form.tap(R.id.btn_next)
        awaitThat { activity.isFinishing }
        // The new password is proven by a direct server login, which needs the account's idCode
        // from getUserSource.
        val login = """{"loginType":2,"username":"$email","password":"new","idCode":"${idCode(email)}"}"""
        assertTrue(StubServer.call(null, "defensive-user/user/login", login).contains("\"code\": 200"))
    }

    // ---- signed in ----

    @Test
    fun switchingAccountsSignsInAgainWithANewToken() {
        val token = signedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoveMultiAccountActivity::class.java)
            .putExtra("userName", phone)
        val activity = Robolectric.buildActivity(LoveMultiAccountActivity::class.java, intent).setup().get()
        tapFirstAccount(activity)
        activity.findViewById<View>(R.id.btn_next).performClick()
        // A changed token shows that the switch signed in again rather than keeping the session.
        awaitThat { TripContext.INSTANCE.token != token }
        assertTrue(StubServer.call(TripContext.INSTANCE.token, "defensive-user/user/getUserInfo", null).contains("\"phone\": \"$phone\""))
        awaitThat { activity.isFinishing }
    }

    @Test
    fun thePersonalAndTheCompanyAccountRowsShowTheirNames() {
        val used = registered(phone)
        registered(phone, inviteCode = "880001", before = used) // the stand-in's company
        signedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoveMultiAccountActivity::class.java)
            .putExtra("userName", phone)
        val activity = Robolectric.buildActivity(LoveMultiAccountActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_account)
        // Two rows: the account registered first and the one bound with invite code 880001.
        awaitThat { list.childCount == 2 }
        // a personal account is named by its nickname (a new one's is its phone), a company one by the company
        assertEquals(listOf(phone, "安驾评估企业"),
            (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_nick_name).text.toString() })
    }

    @Test
    fun theAccountsOfAnUnknownNameLeaveTheSwitchScreenOpen() {
        signedIn()
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoveMultiAccountActivity::class.java)
            .putExtra("userName", "nobody$email")
        val activity = Robolectric.buildActivity(LoveMultiAccountActivity::class.java, intent).setup().get()
        // the server's refusal reaches the screen's account list as no list
        awaitThat { ViewModelProvider(activity)[UserViewModel::class.java].loginUserList.isInitialized }
        // The screen must stay open even though the account list came back empty.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNewNicknameReachesTheServer() {
        val token = signedIn()
        val activity = Robolectric.buildActivity(LoveNickNameActivity::class.java).setup().get()
        activity.window.decorView.type(R.id.et_nickname, "Lovelace")
        activity.window.decorView.tap(R.id.btn_next)
        awaitThat { activity.isFinishing }
        // Read with the token from before the change, which still answers after the nickname
        // update.
        assertTrue(StubServer.call(token, "defensive-user/user/getUserInfo", null).contains("\"nickName\": \"Lovelace\""))
    }

    @Test
    fun anUnknownCompanyInviteCodeKeepsTheScreenOpen() {
        signedIn()
        val activity = Robolectric.buildActivity(LoveCompanyActivity::class.java).setup().get()
        // An invite code the server does not accept: the screen must show 企业邀请码无效 and stay open
        // once the dialog closes.
        activity.window.decorView.type(R.id.ev_invite, "000000")
        activity.window.decorView.tap(R.id.btn_next)
        awaitThat { ShadowToast.getTextOfLatestToast() == "企业邀请码无效" }
        awaitThat { !ShadowDialog.getLatestDialog().isShowing }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theCompanyOfAGoodInviteCodeIsBoundAndTheScreenSaysSo() {
        val token = signedIn()
        val activity = Robolectric.buildActivity(LoveCompanyActivity::class.java).setup().get()
        activity.window.decorView.type(R.id.ev_invite, "880001")
        Taps.tap(activity.findViewById(R.id.btn_next))
        awaitThat { activity.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
        // The binding is confirmed by the company name that getUserInfo now returns.
        assertTrue(StubServer.call(token, "defensive-user/user/getUserInfo", null).contains("\"companyName\": \"安驾评估企业\""))
    }

    @Test
    fun logoutEndsTheSessionOnBothSides() {
        val token = signedIn()
        val activity = Robolectric.buildActivity(LovePersonalActivity::class.java).setup().get()
        activity.window.decorView.tap(R.id.btn_logout)
        confirmDialog(activity)
        awaitThat { activity.isFinishing }
        assertEquals("", TripContext.INSTANCE.token)
        // The old token is refused afterwards, so the session ended on the server as well as
        // locally.
        assertEquals(401, status(token))
    }

    @Test
    fun cancellingTheAccountDeletesItOnTheServer() {
        signedIn()
        val activity = Robolectric.buildActivity(LoveAccountSafeActivity::class.java).setup().get()
        activity.window.decorView.tap(R.id.cl_cancel)
        confirmDialog(activity)
        // Cancellation removes the account, so getUserSource answers 400, and it also clears the
        // local token.
        awaitThat { sources(phone).contains("\"code\": 400") }
        awaitThat { TripContext.INSTANCE.token.isEmpty() }
    }

    /** The HTTP status of getUserInfo for the token (401 once it is signed out). */
    private fun status(token: String): Int = try {
        // Any IOException from the call counts as 401, and a call that returns counts as 200.
        StubServer.call(token, "defensive-user/user/getUserInfo", null); 200
    } catch (expired: java.io.IOException) {
        401
    }
}
