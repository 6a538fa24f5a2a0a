/*
 * Stores a token and the driving flag on the shared TripContext instance, then checks that
 * clearAll resets them.
 */
package cn.evvitra.ad.inland.ja;

import com.tencent.mmkv.MMKV;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The preferences singleton keeps the login state, and clearAll (logout, token expired) drops it. */
@RunWith(RobolectricTestRunner.class)
public class TripContextTest {

    @Before
    public void store() {
        // Initializes MMKV with the Robolectric application before each test, ahead of any
        // TripContext access.
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logoutClearsLoginState() {
        TripContext prefs = TripContext.INSTANCE;
        prefs.setToken("token-1");
        prefs.setDriving(true);
        // Confirms the token was stored, so the empty value below comes from clearAll.
        assertEquals("token-1", prefs.getToken());

        prefs.clearAll();
        assertEquals("", prefs.getToken());
        assertFalse(prefs.isDriving());
    }
}
