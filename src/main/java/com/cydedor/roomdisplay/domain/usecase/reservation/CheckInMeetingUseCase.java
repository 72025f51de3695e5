/*
 * Stores the reservation id from with() and, in buildTask, asks the reservation repository for the
 * check-in Single. The id stays set, so running the same instance again checks in the same
 * reservation.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Checks in a reservation's meeting; emits the updated reservation. Call with() before executing.
 */
public class CheckInMeetingUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final ReservationRepository reservationRepository;

    private String reservationId;

    @Inject
    public CheckInMeetingUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    public CheckInMeetingUseCase with(String reservationId) {
        // Overwrites any id from an earlier call; null until the first.
        this.reservationId = reservationId;
        return this;
    }

    @Override
    protected Single buildTask() {
        return reservationRepository.checkInMeeting(reservationId);
    }
}
