/*
 * Checks where the start activity sends the display. With nothing stored it starts CodeActivity.
 * Once a room, a platform id and both tokens are stored, it starts RoomMainActivity with that room
 * as the EXTRA_ROOM extra. Each test builds MainActivity through its full setup and reads the
 * first activity it started.
 */
package com.cydedor.roomdisplay.presentation.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.ui.code.CodeActivity;
import com.cydedor.roomdisplay.presentation.ui.room_main.RoomMainActivity;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start screen routes to the code screen or to the stored room's screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void withNothingStoredOpensTheCodeScreen() {
        assertEquals(CodeActivity.class.getName(), startedActivity().getComponent().getClassName());
    }

    @Test
    public void withRoomPlatformAndTokensOpensThatRoom() {
        // The room is parsed from JSON, so only its id is set; the last assertion checks that this
        // id comes through the extra.
        standIns.prefs().rememberObject("CURRENT_ROOM", new Gson().fromJson("{\"id\":\"room-1\"}", Room.class));
        standIns.prefs().rememberString("CURRENT_PLATFORM_ID", "platform-1");
        standIns.prefs().rememberString("AUTH_TOKEN", "auth");
        standIns.prefs().rememberString("REFRESH_TOKEN", "refresh");

        Intent intent = startedActivity();

        assertEquals(RoomMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("room-1", ((Room) intent.getParcelableExtra("EXTRA_ROOM")).getId());
    }

    private Intent startedActivity() {
        // setup() runs create, start and resume, so any routing MainActivity does in those
        // callbacks has already happened when the started intent is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return shadowOf(activity).getNextStartedActivity();
    }
}
