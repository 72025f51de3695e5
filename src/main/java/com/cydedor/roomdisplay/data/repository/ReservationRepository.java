package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.threeten.bp.ZonedDateTime;

public interface ReservationRepository {

    /**
     * Ends the meeting at confirmStartTime and emits the updated reservation.
     */
    Single<Reservation> endMeeting(String reservationUid, ZonedDateTime confirmStartTime);

    Single<Reservation> checkInMeeting(String reservationUid);

    /**
     * Completes when the server accepts the code for the reservation, fails otherwise.
     */
    Completable unlockRoomWithCode(String reservationUid, String code);
}
