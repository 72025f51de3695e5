/*
 * Holds one booked time range as two ZonedDateTime ends and exposes it to the timeline's
 * DiffReservation interface. Length and zone-shifted views are derived from the two fields on
 * demand, so the setters change every result after them.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;

import java.util.Objects;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class ReservedSlot implements DiffReservation {
    private ZonedDateTime from;
    private ZonedDateTime to;

    public ReservedSlot(ZonedDateTime startTime, ZonedDateTime endTime){
        this.from = startTime;
        this.to = endTime;
    }

    public ZonedDateTime getFrom() {
        return from;
    }

    public void setFrom(ZonedDateTime from) {
        this.from = from;
    }

    public ZonedDateTime getTo() {
        return to;
    }

    public void setTo(ZonedDateTime to) {
        this.to = to;
    }

    /**
     * Counts whole minutes, dropping any remainder: 10:00:00 to 10:45:30 gives 45. The result is
     * negative when to is before from.
     */
    public long getReservationDuration() {
        return ChronoUnit.MINUTES.between(from, to);
    }


    /**
     * Keeps the same instant and changes only the zone; ZoneId.of throws a DateTimeException for
     * an unknown zone id.
     */
    public ZonedDateTime getStartWithTimezone(String timezoneId) {
        return this.from.withZoneSameInstant(ZoneId.of(timezoneId));
    }

    public ZonedDateTime getEndWithTimezone(String timezoneId) {
        return this.to.withZoneSameInstant(ZoneId.of(timezoneId));
    }

    @Override
    public ZonedDateTime getStartTime() {
        return from;
    }

    @Override
    public ZonedDateTime getEndTime() {
        return to;
    }

    /**
     * Hashes both ends, so two slots with equal from and to get the same id. A setter call changes
     * the id of an existing slot.
     */
    @Override
    public int getDiffId() {
        return Objects.hash(from, to);
    }
}
