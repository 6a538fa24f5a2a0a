/*
 * Drives account screens under Robolectric against a local stub server, tapping what a user taps
 * and then checking both the screen and the server's record. Each test starts the stub server and
 * signs in its own phone number before it builds an activity, so the screen's requests run in that
 * session. Tests that keep the token from signIn also use it to ask getUserInfo directly. Dialogs
 * are found in the fragment manager by tag, and requireDialog is called on them before their views
 * are looked up. The shown helper finds a visible text by its words rather than by resource id.
 */
package com.solrino.coach.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.dallatra.com.R;
import app.dallatra.com.testing.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static app.dallatra.com.testing.EventsKt.awaitThat;
import static com.solrino.coach.activities.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The title bar's 保存, 返回 and icon words, the message and confirm dialogs' 关闭 and 确定 and the e-mail dialog's 确定 and 关闭, tapped where a person sees them. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Test
    public void titleBarSaveStoresTheNickname() throws Exception {
        StubServer.start();
        String token = StubServer.signIn("13800002601");
        // The intent carries the current nickname under "nickName", and the field is then
        // overwritten with the new one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateNickNameActivity.class).putExtra("nickName", "旧名字");
        UpdateNickNameActivity screen = Robolectric.buildActivity(UpdateNickNameActivity.class, intent).setup().get();
        ((EditText) screen.findViewById(R.id.et_nickname)).setText("新手小安");
        tap(screen.findViewById(R.id.tv_right));
        // Saving goes through the server before the screen closes, so this polls, with 15 as
        // awaitThat's limit, until the activity is finishing.
        awaitThat(15, screen::isFinishing);
        // This is a plain substring match on the response text, so it depends on the exact spacing
        // of "nickName": "…" in the server's JSON.
        assertTrue(StubServer.call(token, "api/app/user/getUserInfo", null).contains("\"nickName\": \"新手小安\""));
    }

    @Test
    public void titleBarWordsDoWhatTheySay() throws Exception {
        StubServer.start();
        StubServer.signIn("13800003501");
        UpdateNickNameActivity nickname = Robolectric.buildActivity(UpdateNickNameActivity.class).setup().get();
        // shown returns null when no visible view carries the word.
        tap(shown(nickname.getWindow().getDecorView(), "返回"));
        assertTrue(nickname.isFinishing());

        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class).setup().get();
        tap(shown(cars.getWindow().getDecorView(), "说明"));
        // The explanation dialog is taken from the fragment with the tag CommonDialogFragment, and
        // requireDialog throws if that fragment has no dialog.
        Dialog message = ((DialogFragment) cars.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment")).requireDialog();
        assertEquals("一个用户最多可绑定 5 辆车", ((TextView) message.findViewById(R.id.tv_message_content)).getText().toString());
        View close = message.findViewById(R.id.ic_close);
        // If no visible 关闭 exists, shown returns null and getParent throws a NullPointerException
        // instead of failing the assertion.
        assertEquals(close.getParent(), shown(message.getWindow().getDecorView(), "关闭").getParent()); // the word lies on the mark
        tap(close);
        assertFalse(message.isShowing());

        // A screen without the title bar: the mall's own 返回.
        WelfareMallActivity mall = Robolectric.buildActivity(WelfareMallActivity.class).setup().get();
        // This screen has no title bar, so its 返回 is searched for in the whole decor view in the
        // same way.
        tap(shown(mall.getWindow().getDecorView(), "返回"));
        assertTrue(mall.isFinishing());
    }

    /** The view showing this word, as a person finds it on the screen. */
    private static View shown(View view, String word) {
        // A match must be a TextView that isShown (itself and every ancestor visible, in an
        // attached window) and whose characters equal the word exactly. contentEquals compares
        // against any CharSequence, so styled text still matches.
        if (view instanceof TextView && view.isShown() && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // The search is depth-first in child index order, and the first hit is returned. If
            // two visible views both read 返回, the one earlier in tree order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        // Reached for any view that is not a matching TextView and has no matching descendant.
        return null;
    }

    @Test
    public void logoutConfirmedInTheDialogEndsTheSession() throws Exception {
        StubServer.start();
        String token = StubServer.signIn("13800002602");
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(screen.findViewById(R.id.btn_logout));
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment");
        // Inside the confirm dialog, tv_right is the confirming word, not the title bar's.
        tap(dialog.requireDialog().findViewById(R.id.tv_right));
        // peek leaves the recorded start in the queue, so getNextStartedActivity on the next line
        // can still take it.
        awaitThat(15, () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // After logout the old token must no longer work, and the direct call is expected to throw
        // IOException.
        assertThrows(IOException.class, () -> StubServer.call(token, "api/app/user/getUserInfo", null));
    }

    @Test
    public void emailDialogRefusesAWrongAddressAndCloses() throws Exception {
        StubServer.start();
        StubServer.signIn("13800002603");
        PersonalActivity screen = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        tap(screen.findViewById(R.id.info_email));
        Dialog dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UpdateUserDialog")).requireDialog();
        assertEquals("绑定邮箱", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("driver.example.com");
        tap(dialog.findViewById(R.id.tv_confirm));
        // The refusal is checked through the latest toast text.
        assertEquals("请输入正确邮箱", ShadowToast.getTextOfLatestToast());
        tap(dialog.findViewById(R.id.fl_close));
        assertFalse(dialog.isShowing());
    }
}
