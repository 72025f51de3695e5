/*
 * Contract for answering, at the present moment, whether a room is free, and which reservations,
 * its own or those of connected rooms, hold it now or come next.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import org.threeten.bp.ZonedDateTime;

/**
 * Availability of a room relative to now.
 */
public interface RoomAvailability {

    boolean isRoomAvailableNow();

    Reservation getCurrentReservation();

    int getMinutesLeftForNextMeeting();

    ReservedSlot getCurrentConnectedReservation();

    ZonedDateTime getNextMeetingDate();

    Reservation getNextReservation();

    boolean hasConnections();
}
