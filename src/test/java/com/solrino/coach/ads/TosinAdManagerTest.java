/*
 * Robolectric tests that run the splash screen, the ad SDK's init and splash load, and the
 * reward-video unlock dialog against the local StubServer, where no ad fills. Before each test,
 * signIn starts the server and sets the shared TripContext environment, privacy consent and token,
 * all before any activity is built. Asynchronous work is waited out with idle, which advances the
 * main looper in small steps while real threads get short sleeps. The ad tests write their
 * callback outcome into a one-slot array and assert on what lands there.
 */
package com.solrino.coach.ads;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.dallatra.com.testing.StubServer;
import cn.evvitra.ad.inland.ja.TripContext;
import com.solrino.coach.MainActivity;
import com.solrino.coach.activities.SplashActivity;
import com.solrino.coach.manager.RewardAdUnlockManager;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash and reward video as a signed-in user meets them, against the server stand-in, where no ad fills. */
@RunWith(RobolectricTestRunner.class)
public class TosinAdManagerTest {

    /**
     * The server is started before login is called. Env, consent and token are written to the
     * TripContext.INSTANCE singleton, which every test here relies on.
     */
    @Before
    public void signIn() throws Exception {
        StubServer.start();
        TripContext.INSTANCE.setEnv("local");
        TripContext.INSTANCE.setAgreePrivacy(true);
        TripContext.INSTANCE.setToken(StubServer.login("13800000041"));
    }

    /**
     * Runs seconds × 10 steps of 100 ms of looper time, so idle(5) makes 50 steps covering 5 s of
     * scheduled main-thread work. The 20 ms real sleep in each step lets background threads post
     * their results before the next step runs.
     */
    private static void idle(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void splashGoesOnToMainScreenWithoutAd() throws Exception {
        // setup() drives the splash through create, start, resume and visible, so it begins its
        // work. Five seconds of looper time must then be enough for it to move on to MainActivity
        // without an ad.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(5);
        // getNextStartedActivity takes the recorded intent off the queue; null means the splash
        // never started another screen.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash goes on when no ad comes", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLoadGetsNoAdFromPositionConfig() throws Exception {
        // A bare Activity is enough here, because the test calls AdSdkCleaner directly instead of
        // going through a screen.
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        unnamed.AdConfig2.cacheEnabled = true; // the SDK server's http setting, which the test proxy answers
        // A one-element array lets the anonymous callbacks write the outcome, since they can only
        // capture effectively final locals.
        String[] result = {null};
        // The splash load is only issued from onSuccess, so an init failure shows up as "init
        // failed …" instead of as a load result.
        AdSdkCleaner.init(activity, 1L, false, new AdSdkCleaner.InitCallback() {
            @Override public void onSuccess() {
                AdSdkCleaner.loadSplash(activity, "splash-1", new AdSdkCleaner.SplashLoadListener() {
                    @Override public void onReady(AdSdkCleaner.SplashHandle ad) { result[0] = "ad"; }
                    @Override public void onError(int code, String message) { result[0] = "no ad " + code; }
                    @Override public void onTimeout() { result[0] = "timeout"; }
                });
            }
            @Override public void onFailure(int code, String message) { result[0] = "init failed " + message; }
        });
        // Polls up to 20 one-second idles and stops as soon as any callback has written. If none
        // does, result stays null and the assertion below fails.
        for (int i = 0; i < 20 && result[0] == null; i++) idle(1);
        // Only onError with code 10002 produces this string; a ready ad, a timeout or an init
        // failure each leave a different value.
        assertEquals("no ad 10002", result[0]);
    }

    @Test
    public void initWithAStoredConfigThatNoLongerDecryptsReportsFailure() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // the config stored a minute ago, under an older key
        unnamed.AdPrefs.getInstance(activity).putString("init_data", "AAAAAAAAAAAAAAAAAAAAAA==").putCacheExpire(15)
                .putLong("cace_expire_2", System.currentTimeMillis() - 60_000).commit();
        // No idling follows init, so onFailure must run before init returns. A callback posted to
        // the looper would leave result null and fail the test.
        String[] result = {null};
        AdSdkCleaner.init(activity, 2L, false, new AdSdkCleaner.InitCallback() {
            @Override public void onSuccess() { result[0] = "ok"; }
            @Override public void onFailure(int code, String message) { result[0] = "init failed"; }
        });
        assertEquals("init failed", result[0]);
    }

    @Test
    public void turningTheScreenBringsNoSplashAd() {
        // recreate destroys the activity and builds a new one, as a configuration change does. The
        // check is that nothing asked to start another activity.
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.recreate();
        assertNull("a rotation is no return from the background", shadowOf(screen.get()).getNextStartedActivity());
    }

    @Test
    public void rewardUnlockWithoutAdLeavesJourneyLocked() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] unlocked = {false};
        // The journey id 7 is checked again at the end. The lambda returns kotlin.Unit.INSTANCE
        // because the Kotlin callback type returns Unit, and it flips unlocked only if the unlock
        // goes through.
        RewardAdUnlockManager.INSTANCE.requireJourneyDetailUnlock(activity, activity.getSupportFragmentManager(), (Integer) 7,
                "journey_detail", () -> { unlocked[0] = true; return kotlin.Unit.INSTANCE; });
        idle(3);
        // The dialog is looked up by its fragment tag, after idle(3) has given the manager time to
        // add it.
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("RewardAdUnlockDialog");
        assertNotNull("the unlock dialog offers the reward video", dialog);
        View watch = dialog.requireView().findViewById(app.dallatra.com.R.id.fl_watch_video);
        // performClick runs the click listener directly, with no touch dispatch.
        watch.performClick();
        idle(3);
        // Any toast satisfies this; its wording is not checked.
        assertNotNull("no ad is reported", ShadowToast.getTextOfLatestToast());
        assertFalse(unlocked[0]);
        // Journey 7 must remain locked both in the callback flag above and in the manager's own
        // state.
        assertFalse(RewardAdUnlockManager.INSTANCE.isJourneyUnlocked(7));
        // isAdded being true means the dialog was not dismissed after the failed load.
        assertTrue("the dialog stays for another try", dialog.isAdded());
    }
}
