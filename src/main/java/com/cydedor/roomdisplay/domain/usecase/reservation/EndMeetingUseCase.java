/*
 * Ends a meeting through ReservationRepository as a Single. with() stores a reservation id and a
 * time, and buildTask passes them to endMeeting. buildTask reads whatever with() last set, so
 * fields that were never set are passed as null. Because the instance keeps these values, two
 * callers sharing it would overwrite each other.
 */
package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.ReservationRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class EndMeetingUseCase extends AsyncUseCase<DefaultSingleObserver, Single>{

    private ReservationRepository reservationRepository;


    private ZonedDateTime zonedDateTime;

    private String reservationId;

    @Inject
    public EndMeetingUseCase(ReservationRepository reservationRepository) {
        this.reservationRepository = reservationRepository;
    }

    /**
     * Returns this so that setting inputs and running the use case can be chained.
     */
    public EndMeetingUseCase with(String reservationId, ZonedDateTime zonedDateTime) {
        this.reservationId = reservationId;
        this.zonedDateTime = zonedDateTime;
        return this;
    }


    @Override
    protected Single buildTask() {

        return reservationRepository.endMeeting(reservationId, zonedDateTime);
    }
}
