/*
 * Checks the rules a Room uses to work out its state, and what its models keep after a parcel
 * round trip. Every reservation is built with the host's default zone and one shared moment `now`,
 * and every room is given that same zone, so "now", "today" and the opening hours are judged in
 * one clock. The helper reservation makes half-hour meetings whose actual times equal the planned
 * ones, and room fills an otherwise empty Room with them. Each parcel check writes a model,
 * rewinds the parcel and reads it back through the model's CREATOR.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

/** The rules a room's state rests on, and what its models keep when they travel in a parcel. */
@RunWith(RobolectricTestRunner.class)
public class RoomModelsTest {

    /**
     * Read from the host so the room's time zone and `now` agree; a fixed zone could put them on
     * different days.
     */
    private final String zone = TimeZone.getDefault().getID();
    private final ZonedDateTime now = ZonedDateTime.now(ZoneId.of(zone));

    @Test
    public void cancelledAndEndedMeetingsAreNeitherCurrentNorNext() {
        // The cancelled meeting runs from ten minutes ago to twenty minutes ahead and so covers
        // now; it would win as current if cancelled meetings were not skipped. The ended one
        // starts in thirty minutes, before `next` at sixty, and would win as next if ended
        // meetings were not skipped.
        Reservation current = reservation("live", now.minusMinutes(5), false, false);
        Reservation next = reservation("next", now.plusMinutes(60), false, false);
        Room room = room(reservation("cancelled", now.minusMinutes(10), true, false), current,
                reservation("ended", now.plusMinutes(30), false, true), next);

        assertEquals(current, room.getCurrentReservation());
        assertFalse(room.isRoomAvailableNow());
        assertEquals(next, room.getNextReservation());
        // One minute less than the 60 set up, because time passes between creating `now` and this
        // call.
        assertTrue(room.getMinutesLeftForNextMeeting() >= 59);
    }

    @Test
    public void todayAndTheOpeningHourAreTheRoomsOwn() {
        Reservation today = reservation("today", now, false, false);
        // The year-old meeting has the same month, day and time as `today`, so only the year keeps
        // it out of today's list.
        Room room = room(reservation("a year ago", now.minusYears(1), false, false), today);
        assertEquals(Arrays.asList(today), room.getTodaysReservations(now));

        // The room's only open day is today's day of week, from the start of the current hour to
        // the start of the next, which puts `now` inside it.
        room.setWeekSchedule(new WeekSchedule("ws", Arrays.asList(
                new DaySchedule(now.getDayOfWeek().getValue(), true, now.getHour(), 0, now.getHour() + 1, 0))));
        assertTrue(room.isInOpeningHours());
    }

    @Test
    public void reservedSlotsAtOtherTimesHaveOtherDiffIds() {
        // The first slot runs 10:20 to 11:00. The second covers other start and end times on the
        // same day, and the third repeats the same times one day later, so the diff id must depend
        // on the date as well as the clock time.
        ZonedDateTime ten = now.withHour(10).withMinute(0);
        int diffId = new ReservedSlot(ten.plusMinutes(20), ten.plusMinutes(60)).getDiffId();
        assertNotEquals(diffId, new ReservedSlot(ten, ten.plusMinutes(80)).getDiffId());
        assertNotEquals(diffId, new ReservedSlot(ten.plusDays(1).plusMinutes(20), ten.plusDays(1).plusMinutes(60)).getDiffId());
    }

    @Test
    public void parcelsKeepUnstartedMeetingsTheirStateAndRoomSettings() {
        // Actual start and end are null, as for a meeting that has not started; the copy must keep
        // both null and keep the one flag set to true, read back as checked in.
        Reservation unstarted = new Reservation("r", "Planning", now, now.plusHours(1), now.plusHours(2), null, null,
                false, false, true, false, false, false, false, null, new ArrayList<>());
        Reservation copy = roundTrip(unstarted, Reservation.CREATOR);
        assertNull(copy.getActualStart());
        assertNull(copy.getActualEnd());
        assertTrue(copy.isCheckedIn());

        // 12 is the value read back as max persons, so it must survive inside the RoomWithSettings
        // parcel.
        RoomsSettings settings = new RoomsSettings(8, 0, 18, 0, 12, 0, false, true, true);
        assertEquals(12, roundTrip(new RoomWithSettings(room(), settings), RoomWithSettings.CREATOR).getSettings().getMaxPersons());
    }

    /** A half-hour meeting. */
    private Reservation reservation(String id, ZonedDateTime start, boolean cancelled, boolean ended) {
        ZonedDateTime end = start.plusMinutes(30);
        return new Reservation(id, id, now.minusDays(400), start, end, start, end,
                cancelled, ended, false, false, false, false, false, null, new ArrayList<>());
    }

    private Room room(Reservation... reservations) {
        // Gson builds the Room from an empty JSON object, so no constructor arguments are needed;
        // the test sets the zone and reservations itself.
        Room room = new Gson().fromJson("{}", Room.class);
        room.setTimeZone(new PlatformTimezone("tz", 0, zone, zone, zone));
        room.setReservations(new ArrayList<>(Arrays.asList(reservations)));
        return room;
    }

    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end; without the rewind createFromParcel would read
        // past the data.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }
}
