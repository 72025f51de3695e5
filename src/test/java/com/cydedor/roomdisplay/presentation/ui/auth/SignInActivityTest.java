/*
 * Walks the sign-in path end to end against the server from the StandIns rule. A signed-in user
 * reaches the platform list, must pick a platform before going on, and is then sent to the room
 * list with the picked platform stored. A wrong password keeps the user on the sign-in screen with
 * the server's message and no stored token. signIn fills the form and clicks without running the
 * looper, so each test waits for the network result itself.
 */
package com.cydedor.roomdisplay.presentation.ui.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cydedor.roomdisplay.StandIns.alertMessage;
import static com.cydedor.roomdisplay.StandIns.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.presentation.ui.platforms.PlatformListActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in, pick a platform, go on to the room list. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {

    @Rule
    public StandIns standIns = new StandIns();

    private Activity activity;

    @Test
    public void signInListsThePlatformsAndThePickedOneLeadsToTheRoomList() {
        signIn("demo", "demo-pass");
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlatformListActivity.class.getName(), next.getComponent().getClassName());
        // The stored token must be one that the server issued.
        assertTrue(standIns.server.isToken(standIns.prefs().remindString("AUTH_TOKEN", null)));

        PlatformListActivity platforms = Robolectric.buildActivity(PlatformListActivity.class, next).setup().get();
        RecyclerView list = platforms.findViewById(R.id.rv_platforms);
        // Rows bind after the platform request answers, so the test waits until both rows exist.
        StandIns.await(() -> list.getChildCount() == 2);
        assertEquals("Cydedor Offices", rowText(list, 0));
        assertEquals("Cydedor Labs", rowText(list, 1));

        // Pressing the button before any row is picked must show the choose-a-platform alert and
        // start nothing.
        click(platforms.findViewById(R.id.btn_sign_in));
        assertEquals(platforms.getString(R.string.choose_platform_first), alertMessage());
        assertNull(shadowOf(platforms).getNextStartedActivity());

        // Picks the second row, so platform-2 is what must be stored.
        click(list.getChildAt(1));
        click(platforms.findViewById(R.id.btn_sign_in));
        assertEquals("platform-2", standIns.prefs().remindString("CURRENT_PLATFORM_ID", null));
        Intent rooms = shadowOf(platforms).getNextStartedActivity();
        assertEquals(RoomsListActivity.class.getName(), rooms.getComponent().getClassName());
        // No code extra marks a room list reached through sign-in rather than through code
        // pairing.
        assertNull(rooms.getStringExtra("EXTRA_CODE"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        signIn("demo", "wrong");
        StandIns.await(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The button is enabled again after the failure, so the user can try again.
        assertTrue(activity.findViewById(R.id.btn_sign_in).isEnabled());
        assertNull(standIns.prefs().remindString("AUTH_TOKEN", null));
    }

    private void signIn(String user, String password) {
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_user_name)).setText(user);
        ((EditText) activity.findViewById(R.id.edit_password)).setText(password);
        // performClick instead of StandIns.click: the request answers on another thread, and each
        // test waits for its result.
        activity.findViewById(R.id.btn_sign_in).performClick();
    }

    private static String rowText(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_platform)).getText().toString();
    }
}
