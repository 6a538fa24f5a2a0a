/*
 * Robolectric tests of the two login screens. The login button on LoginPhoneActivity rejects a
 * missing number first and an unticked agreement next. Only when both checks pass does it start
 * LoginCodeActivity with the number in the "phone" extra. The last test lets LoginCodeActivity
 * request a code from StubServer, reads that code back from the server and types it, then polls
 * until MainActivity opens and a token is stored.
 */
package com.solrino.coach.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import app.dallatra.com.testing.StubServer;
import cn.evvitra.ad.inland.ja.TripContext;
import com.solrino.coach.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.solrino.coach.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The phone screen refuses a missing number; the code screen logs in with the code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    @Test
    public void emptyPhoneShowsTheMessage() {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        // With the phone field empty, the screen shows a toast and starts nothing.
        tap(screen.findViewById(app.dallatra.com.R.id.btn_login));
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void phoneGoesOnToTheCodeScreenOnlyOnceTheAgreementIsTicked() {
        LoginPhoneActivity screen = Robolectric.buildActivity(LoginPhoneActivity.class).setup().get();
        ((EditText) screen.findViewById(app.dallatra.com.R.id.et_phone)).setText("13800002603");
        tap(screen.findViewById(app.dallatra.com.R.id.btn_login));
        // A valid number alone is not enough: the agreement check comes next, and this toast shows
        // that it failed.
        assertEquals("请先阅读并勾选协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // Tapping the checkbox ticks it, so the second login tap passes both checks.
        tap(screen.findViewById(app.dallatra.com.R.id.cb_agreement));
        tap(screen.findViewById(app.dallatra.com.R.id.btn_login));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800002603", next.getStringExtra("phone"));
    }

    @Test
    public void codeFromTheServerOpensTheMainScreen() throws Exception {
        // Only this test talks to the server, so the server and the local environment are set up
        // here rather than in a @Before.
        StubServer.start();
        TripContext.INSTANCE.setEnv("local");
        String phone = "13800000003";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginCodeActivity.class).putExtra("phone", phone);
        LoginCodeActivity screen = Robolectric.buildActivity(LoginCodeActivity.class, intent).setup().get();
        // Idling lets the screen's code request reach the server, so StubServer.code has a code
        // for this number.
        shadowOf(Looper.getMainLooper()).idle();
        String code = StubServer.code(phone);
        ViewGroup input = screen.findViewById(app.dallatra.com.R.id.vciv_code);
        ((EditText) input.getChildAt(input.getChildCount() - 1)).setText(code);
        Intent next = null;
        // Polls up to 300 times, 50 ms apart, while the login request runs and the screen moves
        // on.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            Thread.sleep(50);
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A non-empty token shows that the login result was stored.
        assertFalse(TripContext.INSTANCE.getToken().isEmpty());
    }
}
