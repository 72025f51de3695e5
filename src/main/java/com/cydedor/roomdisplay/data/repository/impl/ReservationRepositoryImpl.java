/*
 * Sends reservation actions to ReservationService: ending a meeting, checking in and unlocking
 * with a guest code. The first two unwrap the response to its Reservation; unlocking returns the
 * service's Completable as it is. No call runs until the returned stream is subscribed.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.models.request.reservation.EndMeetingRequest;
import com.cydedor.roomdisplay.data.network.models.request.unlock.UnlockRoomRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.services.ReservationService;
import com.cydedor.roomdisplay.data.repository.ReservationRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class ReservationRepositoryImpl implements ReservationRepository {

    private ReservationService reservationService;

    @Inject
    public ReservationRepositoryImpl(ReservationService reservationService) {
        this.reservationService = reservationService;
    }

    /**
     * Formats the given time in UTC to millisecond precision. The trailing Z is a quoted literal,
     * so withZone(UTC) is what makes the text truly UTC. Without it, the local wall time would be
     * labelled Z. For example, 14:30:05.123 at offset +02:00 is sent as the UTC date followed by
     * T12:30:05.123Z.
     */
    @Override
    public Single<Reservation> endMeeting(String reservationUid, ZonedDateTime confirmStartTime) {
        DateTimeFormatter formatter =
                DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneId.of("UTC"));
        EndMeetingRequest endMeetingRequest = new EndMeetingRequest();
        endMeetingRequest.setCurrentDateTime(confirmStartTime.format(formatter));

        return reservationService.endMeeting(reservationUid, endMeetingRequest)
                .map(reservationDataResponse -> reservationDataResponse.getData());
    }

    /**
     * Sends only the reservation uid and unwraps the response to the Reservation it contains.
     */
    @Override
    public Single<Reservation> checkInMeeting(String reservationUid) {
        return reservationService.checkIn(reservationUid)
                .map(reservationDataResponse -> reservationDataResponse.getData());
    }

    /**
     * Wraps the code in UnlockRoomRequest as the guest code; success or failure comes only from
     * the Completable.
     */
    @Override
    public Completable unlockRoomWithCode(String reservationUid, String code) {
        UnlockRoomRequest unlockRoomRequest = new UnlockRoomRequest();
        unlockRoomRequest.setGuestCode(code);

        return reservationService.unlockRoomWithCode(reservationUid, unlockRoomRequest);
    }
}
