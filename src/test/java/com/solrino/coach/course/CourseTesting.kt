package com.solrino.coach.course

import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.dallatra.com.R
import app.dallatra.com.testing.StubServer
import app.dallatra.com.testing.awaitThat
import cn.evvitra.ad.inland.ja.TripContext
import com.solrino.coach.MainActivity
import com.solrino.coach.activities.Taps.tap
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private var users = 0

/** A new user signed in on the server stand-in, as the course screens' requests need. */
fun signInNewUser(prefix: String) {
    MMKV.initialize(RuntimeEnvironment.getApplication())
    StubServer.start()
    TripContext.INSTANCE.setEnv("local")
    TripContext.INSTANCE.setToken(StubServer.login(prefix + (1000 + users++)))
}

/** The texts of the shown views of [view], laid out so lists bind their rows. */
fun shownTexts(view: View): List<String> {
    if (view.visibility != View.VISIBLE) return emptyList()
    val own = if (view is TextView && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
    return own + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { shownTexts(group.getChildAt(it)) } } ?: emptyList())
}

/** Idles the main looper until [text] shows on the activity's screen, and returns what shows. */
fun awaitText(activity: Activity, text: String, seconds: Int = 15): List<String> {
    val root = activity.window.decorView
    var texts = emptyList<String>()
    repeat(seconds * 20) {
        shadowOf(Looper.getMainLooper()).idle()
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 2340)
        texts = shownTexts(root)
        if (texts.any { it.contains(text) }) return texts
        Thread.sleep(50)
    }
    throw AssertionError("'$text' not shown within $seconds s; shown: $texts")
}

/** Lets a request that publishes nothing reach the server. */
fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

/** The main screen on the Course tab, tapped as a person does, past the guide the app shows over it the first time. */
fun courseTab(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    Thread.sleep(350) // taps within 300 ms of the start are ignored
    tap(main.findViewById(R.id.item_course))
    main.window.decorView.findViewById<View>(R.id.btn_course_known)?.let { tap(it) }
    return main
}

/** The screen of class [T] that [from] started, built and shown as the system would. */
inline fun <reified T : Activity> opened(from: Activity): T {
    awaitThat { shadowOf(from).peekNextStartedActivity() != null }
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The row at [position] of [list] once it is bound. */
fun row(list: () -> RecyclerView?, position: Int): View {
    var row: View? = null
    awaitThat { row = list()?.findViewHolderForAdapterPosition(position)?.itemView; row != null }
    return row!!
}

/** Whether all of [view] lies on its window, where a person sees it. */
fun seen(view: View): Boolean {
    val visible = Rect()
    return view.isShown && view.getGlobalVisibleRect(visible) && visible.width() == view.width && visible.height() == view.height
}

/** The answer sheet's (or a dialog's) close mark [closeId] carries its word 关闭 laid over it, and a tap on it closes the dialog. */
fun closesOnItsWord(sheet: DialogFragment, closeId: Int = R.id.tv_close) = closesOnItsWord(sheet.requireDialog(), closeId)

fun closesOnItsWord(dialog: Dialog, closeId: Int) {
    val close = dialog.findViewById<View>(closeId)
    assertEquals("关闭", ((close.parent as ViewGroup).getChildAt(1) as TextView).text.toString())
    tap(close)
    assertFalse(dialog.isShowing)
}
