/*
 * Robolectric tests of the start path. SplashActivity first shows a privacy consent dialog:
 * accepting leads to the guide and then to login, and declining finishes the splash. With consent
 * and a stored token, the splash goes straight to MainActivity. Each activity is built from the
 * Intent the previous one started, read with getNextStartedActivity, and the flags stored in
 * TripContext along the way are checked.
 */
package com.solrino.coach.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.dallatra.com.testing.StubServer;
import cn.evvitra.ad.inland.ja.TripContext;
import com.solrino.coach.MainActivity;
import com.solrino.coach.fragments.HomeFragment;
import com.solrino.coach.fragments.RouteFragment;
import com.solrino.coach.starter.DrivingGuideActivity;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.solrino.coach.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: privacy consent first, then the guide, then login; with a stored token, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @BeforeClass
    public static void server() throws Exception {
        // One StubServer serves the whole class; between tests only the client state is reset, in
        // freshInstall.
        StubServer.start();
    }

    @Before
    public void freshInstall() {
        // clearAll wipes consent, the guide flag and the token, so each test starts as a first
        // launch; the environment is set after the wipe so that it stays.
        TripContext.INSTANCE.clearAll();
        TripContext.INSTANCE.setEnv("local");
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted work such as dialog display
        // and click handling completes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity starts, idling the main looper while the app's requests run. */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        // Up to 300 rounds of idling and a 50 ms sleep give about 15 seconds for requests running
        // off the main thread to post their results back.
        for (int i = 0; i < 300; i++) {
            idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(50);
        }
        // Returns null once the rounds run out; the caller asserts on it with a message.
        return null;
    }

    private static View consentButton(SplashActivity splash, int id) {
        // The consent dialog is found by its fragment tag, and the assertion fails with a message
        // if it is missing or not yet added.
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("distractedPassengerDialog");
        assertTrue("the privacy consent is shown", dialog instanceof DialogFragment && dialog.isAdded());
        // The buttons live in the dialog's window, so they are looked up through requireDialog.
        return ((DialogFragment) dialog).requireDialog().findViewById(id);
    }

    @Test
    public void consentLeadsToGuideThenLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        tap(consentButton(splash, app.dallatra.com.R.id.btn_confirm));
        idle();
        // Consent must be stored before the guide opens.
        assertTrue(TripContext.INSTANCE.getAgreePrivacy());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(DrivingGuideActivity.class.getName(), next.getComponent().getClassName());

        DrivingGuideActivity guide = Robolectric.buildActivity(DrivingGuideActivity.class, next).setup().get();
        idle();
        // Skipping the guide both marks it as seen and opens login.
        tap(guide.findViewById(app.dallatra.com.R.id.tv_guide_skip));
        next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(TripContext.INSTANCE.getDrivingGuide());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        // The login button on this screen opens the phone-number screen.
        tap(login.findViewById(app.dallatra.com.R.id.btn_login));
        assertEquals(LoginPhoneActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Cancel finishes the splash without storing consent or starting anything.
        tap(consentButton(splash, app.dallatra.com.R.id.btn_cancel));
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(TripContext.INSTANCE.getAgreePrivacy());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedTokenGoesToMainScreenAfterNoAd() throws Exception {
        TripContext.INSTANCE.setAgreePrivacy(true);
        // The token comes from a real login on the stub server, so the requests the splash makes
        // are authenticated.
        TripContext.INSTANCE.setToken(StubServer.login("13800000002"));
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash does not move on at once, so nextStarted polls until it has moved on.
        Intent next = nextStarted(controller.get());
        assertNotNull("the splash goes on when no ad fills", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets MainActivity attach a tab fragment; either the home or the route fragment is
        // accepted.
        idle();
        assertTrue("a tab of the main screen is open", main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HomeFragment || f instanceof RouteFragment));
    }
}
