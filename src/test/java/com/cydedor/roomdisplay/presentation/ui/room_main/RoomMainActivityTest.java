/*
 * Drives RoomMainActivity end to end against the server held by the StandIns rule. Each test opens
 * a room screen and acts on it by clicks, by presenter calls or by changes made on the server. It
 * then waits until the shown availability text and the LED colour the server last received agree.
 * The checks go both ways: clicks on the screen must change the server's reservations, and changes
 * made on the server must reach the screen. Waiting goes through StandIns.await, and time on the
 * main thread is moved with Robolectric's looper shadow.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZonedDateTime;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The room screen against the stand-ins, opened as MainActivity opens it for a paired display. */
@RunWith(RobolectricTestRunner.class)
public class RoomMainActivityTest {

    @Rule
    public StandIns standIns = new StandIns();

    @Test
    public void checksInEndsTheMeetingAndBooksTwoUnits() throws Exception {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        assertEquals("Amber room", text(activity, R.id.text_room_name));
        // At opening, room-1 is expected to be Reserved with a yellow LED. The steps below move it
        // to Occupied (red), then Available (green).
        awaitState(activity, "Reserved", "FFFF00");
        assertTrue(text(activity, R.id.text_next_meeting_name).startsWith("Design review"));

        activity.findViewById(R.id.card_check_in).performClick();
        awaitState(activity, "Occupied", "FF0000");
        // Reading the server's copy of res-101 shows the click reached the server, not just the
        // view.
        assertTrue(reservation("room-1", "res-101").get("isCheckedIn").getAsBoolean());

        activity.findViewById(R.id.card_end_meeting).performClick();
        awaitState(activity, "Available", "00FF00");
        assertTrue(reservation("room-1", "res-101").get("isEnded").getAsBoolean());

        activity.findViewById(R.id.btn_book_now).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_book_times).getVisibility());
        // btn_book_time_2 picks the second offered duration. booking-1 is expected to be the first
        // reservation made at the display in this test.
        activity.findViewById(R.id.btn_book_time_2).performClick();
        StandIns.await(() -> reservation("room-1", "booking-1") != null);
        JsonObject booking = reservation("room-1", "booking-1");
        Instant start = Instant.parse(booking.get("start").getAsString());
        long minutes = Duration.between(start, Instant.parse(booking.get("end").getAsString())).toMinutes();
        assertTrue(minutes + " min", minutes >= 30 && minutes < 45); // 2 units of 15, end rounded up to a unit
        // The app starts a booking on the next whole minute; the minute redraw then shows it as current.
        Thread.sleep(Math.max(0, Duration.between(Instant.now(), start).toMillis() + 200));
        // idleFor only moves Robolectric's looper clock, so the sleep above is what carries the
        // real clock past the booking's start, with 200 ms of margin. The minute of looper time
        // then lets the per-minute redraw run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        awaitState(activity, "Occupied", "FF0000");
        // Once a meeting is under way, the time line shows the room_current_meeting text instead
        // of a time.
        assertEquals(activity.getString(R.string.room_current_meeting), text(activity, R.id.text_next_meeting_time));
        assertTrue(text(activity, R.id.text_next_meeting_name).startsWith("Booked at the display"));
    }

    @Test
    public void aClosedScreenTakesNoLateAnswerAndLeavesNoTimerRunning() throws Exception {
        RoomMainActivity activity = standIns.openRoomScreen("room-2", () -> { });
        // Blue room has a connected room: the step that takes a refreshed room also asks for the
        // connected rooms' occupation, and the screen closes before that answer is taken.
        standIns.prefs().forget("CURRENT_ROOM");
        // CURRENT_ROOM is forgotten first so that the await below can tell when this refresh has
        // stored the room again.
        activity.getPresenter().refreshRoom(ZonedDateTime.now());
        StandIns.await(() -> standIns.prefs().remindObject("CURRENT_ROOM", Room.class) != null);
        // The screen is closed right after the room is stored, so the occupation answer for the
        // connected rooms arrives after destroy.
        standIns.roomScreen.pause().stop().destroy();
        // The half second gives that late answer time to come back.
        Thread.sleep(500);

        // A device's app dies of an error that an answer's observer throws.
        List<Throwable> crashes = new ArrayList<>();
        // Errors RxJava cannot deliver go to this handler instead of the thread's
        // uncaught-exception handler. Collecting them lets the test assert that none happened.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        } finally {
            // Reset in finally so that a failing idle does not leave the handler installed for
            // later tests.
            RxJavaPlugins.reset();
        }
        assertEquals(List.of(), crashes);
        // A zero next-task time means the main looper has nothing scheduled, so no timer outlived
        // the destroyed screen.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void closedRoomShowsClosedWithoutBookingAndALostHubShowsThePanel() throws Exception {
        RoomMainActivity activity = standIns.openRoomScreen("room-4", () -> { });
        // Room-4 is expected to be closed. It shows red and offers no book-now button.
        awaitState(activity, "Closed", "FF0000");
        assertEquals(View.GONE, activity.findViewById(R.id.btn_book_now).getVisibility());

        // With the server down, both its HTTP and its hub connections are gone, and the screen
        // must show the clLostConnection panel.
        standIns.server.shutdown();
        StandIns.await(() -> activity.findViewById(R.id.clLostConnection).getVisibility() == View.VISIBLE);
    }

    @Test
    public void hubUpdatesRefreshTheRoomAndUnlinkSignsOut() throws Exception {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        awaitState(activity, "Reserved", "FFFF00");
        // The device's hub connection must be open first; otherwise the room_updated message sent
        // after the check-in would reach no screen.
        StandIns.await(() -> standIns.server.hubDevices().contains(StandIns.DEVICE_ID));

        // Checked in elsewhere (the booking platform): room_updated reaches the screen.
        new OkHttpClient().newCall(new Request.Builder()
                .url(standIns.server.url("/api/booking/reservations/res-101/checkin"))
                .header("Authorization", "Bearer " + standIns.prefs().remindString("AUTH_TOKEN", null))
                .post(RequestBody.create(MediaType.get("application/json"), "{}")).build()).execute().close();
        // The check-in went straight to the server, so only the hub message can have moved the
        // screen to Occupied.
        awaitState(activity, "Occupied", "FF0000");

        // After the unlink on the server, the screen must finish, clear AUTH_TOKEN and start
        // MainActivity.
        standIns.server.unlink(StandIns.DEVICE_ID);
        StandIns.await(activity::isFinishing);
        assertNull(standIns.prefs().remindString("AUTH_TOKEN", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Text and LED colour must match in the same poll, because the LED is set by a separate
     * request and can lag the text.
     */
    private void awaitState(RoomMainActivity activity, String state, String ledColor) {
        StandIns.await(() -> state.equals(text(activity, R.id.text_availability)) && ledColor.equals(standIns.server.ledColor()));
    }

    /**
     * Returns null when no reservation has that id, which the booking step polls for until
     * booking-1 appears.
     */
    private JsonObject reservation(String roomId, String id) {
        return standIns.server.reservations(roomId).stream().filter(r -> id.equals(r.get("id").getAsString())).findFirst().orElse(null);
    }

    /**
     * String.valueOf turns the CharSequence into a String for equals and startsWith.
     */
    private static String text(RoomMainActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }
}
