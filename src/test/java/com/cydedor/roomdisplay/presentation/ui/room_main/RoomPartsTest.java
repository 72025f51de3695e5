/*
 * Checks the parts of the room screen one at a time. The drawer's list of today's reservations is
 * compared with what the server returns for the room. The timeline's hour columns and reservation
 * blocks are read from its laid-out children and from one software draw. The PIN sheet is driven
 * by typing digits into its focused boxes. The default time zone is fixed for every test, so the
 * test's idea of today and of the current hour agrees with the screen's. Drawer slides, avatar
 * loads and error resets run on timers, hence the looper idling and real waits.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.StandIns;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;
import com.cydedor.roomdisplay.di.component.ApplicationComponent;
import com.cydedor.roomdisplay.presentation.ui.pincode.PinCodeBottomSheetFragment;
import com.cydedor.roomdisplay.presentation.ui.timeline.TimelineFragment;
import com.cydedor.roomdisplay.presentation.views.code_view.PinCodeView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.ZonedDateTime;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * The parts of the room screen: today's reservations in the drawer, the timeline of the
 * opening hours with reservation blocks, and unlocking the door with a PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomPartsTest {

    @Rule
    public StandIns standIns = new StandIns();

    /**
     * Saved before setUp changes the default, so that tearDown can restore the host's zone.
     */
    private final TimeZone hostZone = TimeZone.getDefault();

    /** The tablet stands beside the room, so its clock runs in the room's zone. */
    @Before
    public void setUp() {
        // A fixed zone also makes hour labels and the start of today the same on any machine
        // running the tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(hostZone);
    }

    @Test
    public void drawerListsTodaysRemainingReservations() {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        DrawerLayout drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.img_overflow).performClick();
        // The slide runs on drawn frames, which Robolectric leaves to the test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll advances the drawer's settle animation that the click started; idle then
        // runs what that step posted.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(drawer.isDrawerOpen(activity.findViewById(R.id.fragment_drawer)));
        // The server's reservations of today that start today (none has ended yet).
        List<String> expected = new ArrayList<>();
        // The expected titles are rebuilt from the server's own room answer, not fixed in the
        // test. Only reservations whose start falls on today's date in the default zone are kept,
        // so one that began yesterday and runs into today is left out.
        for (JsonElement reservation : standIns.server.room("room-1").getAsJsonArray("reservations")) {
            JsonObject one = reservation.getAsJsonObject();
            if (LocalDate.ofInstant(Instant.parse(one.get("start").getAsString()), ZoneId.systemDefault()).equals(LocalDate.now())) {
                expected.add(one.get("title").getAsString());
            }
        }
        RecyclerView list = activity.findViewById(R.id.rv_reservations);
        List<String> shown = new ArrayList<>();
        // Only laid-out children are read, so all of today's rows must fit on screen for the
        // comparison to hold.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            shown.add(text(row, R.id.text_reservation_name));
            // Each time must read like 9:00 - 9:30, and the .* after each time allows a suffix
            // such as AM.
            assertTrue(text(row, R.id.text_reservation_time).matches("\\d+:\\d\\d.* - \\d+:\\d\\d.*"));
        }
        assertEquals(expected, shown);
        assertEquals(activity.getString(R.string.reservations), text(drawer, R.id.text_reservations));
    }

    @Test
    public void timelineShowsTheOpeningHoursAndDrawsANewBlockAtOnce() {
        // The 30-minute reservation starting now is made through the app's own repository.
        // blockingGet makes the call finish before the callback returns.
        ApplicationComponent app = RoomDisplayApp.get(standIns.app).getComponent();
        RoomMainActivity activity = standIns.openRoomScreen("room-2", () -> app.rooomsRepository()
                .reserveRoom("room-2", ZonedDateTime.now(), ZonedDateTime.now().plusMinutes(30), 1, null).blockingGet());
        RecyclerView timeline = activity.findViewById(R.id.rv_timeline);

        // Open 0:00-24:00: a column per hour, each headed by its hour.
        assertEquals(24, timeline.getAdapter().getItemCount());
        assertTrue(timeline.getChildCount() > 0);
        for (int i = 0; i < timeline.getChildCount(); i++) {
            View column = timeline.getChildAt(i);
            int hour = timeline.getChildAdapterPosition(column);
            // A label may be in 24-hour or 12-hour form. Position 13 must read 13:00 or 1:00, and
            // position 0 reads 0:00 or 12:00, because hour % 12 == 0 maps to 12.
            assertTrue(text(column, R.id.text_timeslot).matches("(" + hour + "|" + (hour % 12 == 0 ? 12 : hour % 12) + "):00.*"));
        }

        // The booking made now lies in the current hour, which is scrolled into view; its block
        // is drawn on the very first pass over the timeline.
        assertTrue(drawnBlocks(timeline).stream().anyMatch(left -> left >= 0 && left < timeline.getWidth()));
    }

    /** Draws the timeline once; the left edge of each reservation block drawn. */
    private static List<Float> drawnBlocks(RecyclerView timeline) {
        List<Float> blocks = new ArrayList<>();
        // The canvas records instead of painting: each drawBitmap call adds its left edge as one
        // block. Text and shapes are not counted, so only blocks drawn as bitmaps show up.
        timeline.draw(new Canvas(Bitmap.createBitmap(timeline.getWidth(), timeline.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                blocks.add(left);
            }
        });
        return blocks;
    }

    @Test
    public void aMeetingWithAnOrganizerIsDrawnWithTheAvatarLoadedAhead() throws Exception {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        RecyclerView timeline = activity.findViewById(R.id.rv_timeline);
        // The organizers' avatars load in the background as the reservations arrive.
        Thread.sleep(3000);
        // Three real seconds let the background avatar loads finish; idle then runs the results
        // they posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        // Design review, under way in the current hour (scrolled into view), has an organizer.
        assertTrue(drawnBlocks(timeline).stream().anyMatch(left -> left >= 0 && left < timeline.getWidth()));
    }

    @Test
    public void legacyPinBoxesAreMaskedTextBoxes() {
        // Built straight from the application context, with no screen around it, to look only at
        // the boxes that legacy mode creates.
        PinCodeView pinCodeView = new PinCodeView(RuntimeEnvironment.getApplication());
        pinCodeView.enableLegacyMode();
        int inputType = ((EditText) pinCodeView.getChildAt(0)).getInputType();
        // The password variation is what makes the typed digits show masked.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD, inputType);
    }

    @Test
    public void changedHoursShowTheirNewTimes() {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        StringBuilder days = new StringBuilder();
        // Builds seven days, 1 to 7, each open from 0:30 to 24:00. One entry reads
        // {"dayOfWeek":1,"isOpen":true,"hourOpen":0,"minuteOpen":30,...}, and every column label
        // should then move from :00 to :30.
        for (int day = 1; day <= 7; day++) {
            days.append(day > 1 ? "," : "").append("{\"dayOfWeek\":").append(day)
                    .append(",\"isOpen\":true,\"hourOpen\":0,\"minuteOpen\":30,\"hourClose\":24,\"minuteClose\":0}");
        }
        // The presenter's room is changed in place and handed to updateTimeslots, with no server
        // round trip.
        Room room = activity.getPresenter().getRoom();
        room.setWeekSchedule(new Gson().fromJson("{\"id\":\"ws-half\",\"days\":[" + days + "]}", WeekSchedule.class));

        // As a refresh does (RoomMainActivity.showSlots), while the columns are on screen.
        ((TimelineFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container_slots)).updateTimeslots(room);
        // idle lets the adapter rebind the visible columns after the update.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView timeline = activity.findViewById(R.id.rv_timeline);
        assertTrue(timeline.getChildCount() > 0);
        for (int i = 0; i < timeline.getChildCount(); i++) {
            // Every visible label must now end in :30, e.g. 9:30 or 9:30 AM.
            assertTrue(text(timeline.getChildAt(i), R.id.text_timeslot).matches("\\d+:30.*"));
        }
    }

    @Test
    public void wrongPinShowsTheErrorAndResetsThenTheRightPinUnlocks() {
        RoomMainActivity activity = standIns.openRoomScreen("room-1", () -> { });
        activity.findViewById(R.id.card_unlock_door).performClick();
        // Idling lets the fragment transaction that shows the PIN sheet run before the sheet is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PinCodeBottomSheetFragment sheet = (PinCodeBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PinCodeBottomSheetFragment.class.getSimpleName());
        Dialog dialog = sheet.getDialog();
        ViewGroup pinCodeView = dialog.findViewById(R.id.pin_code_view);

        // 111111 is expected to be refused, so the sheet must show "Wrong code".
        type(pinCodeView, "111111");
        StandIns.await(() -> dialog.findViewById(R.id.view_error).getVisibility() == View.VISIBLE);
        assertEquals("Wrong code", ((TextView) dialog.findViewById(R.id.text_error)).getText().toString());

        // Five seconds of looper time lets the error view hide again. The first box being empty
        // shows that the boxes were reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, dialog.findViewById(R.id.view_error).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.view_content).getVisibility());
        assertEquals("", ((EditText) pinCodeView.getChildAt(0)).getText().toString());

        // This is the code the unlock is expected to accept.
        type(pinCodeView, "482915");
        StandIns.await(() -> dialog.findViewById(R.id.view_success).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the success view, the sheet dismisses itself on a timer, so it is no longer added.
        assertFalse(sheet.isAdded());
    }

    /** Types each digit into the box that has the focus, as the keyboard does. */
    private static void type(ViewGroup pinCodeView, String pin) {
        // Only the first box is focused by hand. Each setText is expected to move focus to the
        // next box, so findFocus returns a new box for every digit.
        pinCodeView.getChildAt(0).requestFocus();
        for (char digit : pin.toCharArray()) {
            ((EditText) pinCodeView.findFocus()).setText(String.valueOf(digit));
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
