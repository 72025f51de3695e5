/*
 * Drives the room picker that follows sign-in. Setup signs in through the app's auth repository,
 * stores the tokens and platform as the earlier screens would, opens RoomsListActivity and waits
 * for its four rooms. The tests check the grid and the pick-first alert. They check that a picked
 * room is linked on the server and in preferences, and that MainActivity then routes on to it.
 * They also cover the error paths when the server is down or the token is refused.
 */
package com.cydedor.roomdisplay.presentation.ui.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cydedor.roomdisplay.StandIns.alertMessage;
import static com.cydedor.roomdisplay.StandIns.click;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.data.network.models.response.auth.AuthTokenAndPlatforms;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pick this display's room from the server's rooms and register it on the device. */
@RunWith(RobolectricTestRunner.class)
public class RoomsListActivityTest {

    @Rule
    public StandIns standIns = new StandIns();

    private RoomsListActivity activity;
    private RecyclerView list;

    /** Signed in and a platform picked, as SignInActivity and PlatformListActivity leave it. */
    @Before
    public void openRoomList() {
        // Signing in through the app's repository gives a token the server issued, so the later
        // authorised calls are accepted.
        AuthTokenAndPlatforms auth = RoomDisplayApp.get(standIns.app).getComponent().authRepository()
                .signIn("demo", "demo-pass").blockingGet();
        standIns.prefs().rememberString("AUTH_TOKEN", auth.getAuthToken());
        standIns.prefs().rememberString("REFRESH_TOKEN", auth.getRefreshToken());
        standIns.prefs().rememberString("CURRENT_PLATFORM_ID", "platform-1");
        activity = Robolectric.buildActivity(RoomsListActivity.class, RoomsListActivity.newIntent(standIns.app, null)).setup().get();
        list = activity.findViewById(R.id.rv_rooms);
        // Waiting for four children makes every test start with the whole list laid out.
        StandIns.await(() -> list.getChildCount() == 4);
    }

    @Test
    public void pickedRoomIsLinkedToTheDeviceAndOpensItsScreen() {
        assertEquals(4, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // The rows are expected in name order.
        assertEquals("Amber room", roomName(0));
        assertEquals("Blue room", roomName(1));
        assertEquals("Cedar room", roomName(2));
        assertEquals("Delta hall", roomName(3));

        // With nothing picked, btn_sign_in only shows the choose_room_first alert and starts
        // nothing.
        click(activity.findViewById(R.id.btn_sign_in));
        assertEquals(activity.getString(R.string.choose_room_first), alertMessage());

        // Row 1 is Blue room, whose id is room-2.
        click(list.getChildAt(1));
        click(activity.findViewById(R.id.btn_sign_in));
        // peek leaves the intent in place, so getNextStartedActivity below can still take it.
        StandIns.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("room-2", standIns.server.roomOfDevice(StandIns.DEVICE_ID));
        assertEquals("room-2", standIns.prefs().remindObject("CURRENT_ROOM", Room.class).getId());
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        // The picker's intent is replayed into a new MainActivity to show that the stored room now
        // routes straight to its screen.
        MainActivity start = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent room = shadowOf(start).getNextStartedActivity();
        assertEquals(RoomMainActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room-2", ((Room) room.getParcelableExtra("EXTRA_ROOM")).getId());
    }

    @Test
    public void failedRegistrationShowsItsErrorAndStays() throws Exception {
        standIns.server.shutdown();
        click(list.getChildAt(2));
        View button = activity.findViewById(R.id.btn_sign_in);
        click(button);
        // Waiting for the button to be enabled again shows that the working state ended, not only
        // that a dialog exists.
        StandIns.await(() -> ShadowDialog.getLatestDialog() != null && button.isEnabled());
        assertTrue(alertMessage().startsWith("Failed to connect"));
        // A failed registration stores no room and starts nothing.
        assertNull(standIns.prefs().remindObject("CURRENT_ROOM", Room.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusedTokenSendsTheDisplayBackToTheStartInANewTask() {
        // An AUTH_TOKEN the server never issued is refused on the register call.
        standIns.prefs().rememberString("AUTH_TOKEN", "expired");
        click(list.getChildAt(0));
        click(activity.findViewById(R.id.btn_sign_in));
        Intent[] start = new Intent[1];
        // The restart is read from the application's shadow, the context it is expected to come
        // from, with FLAG_ACTIVITY_NEW_TASK. The one-element array carries the intent out of the
        // lambda.
        StandIns.await(() -> (start[0] = shadowOf(standIns.app).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), start[0].getComponent().getClassName());
        assertTrue((start[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void aFailedRoomLoadShowsItsError() throws Exception {
        standIns.server.shutdown();
        // The activity is built after the shutdown, so that the room list load itself fails.
        Robolectric.buildActivity(RoomsListActivity.class, RoomsListActivity.newIntent(standIns.app, null)).setup();
        StandIns.await(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(alertMessage().startsWith("Failed to connect"));
    }

    private String roomName(int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_room)).getText().toString();
    }
}
