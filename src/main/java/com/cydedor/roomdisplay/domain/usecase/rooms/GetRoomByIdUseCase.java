/*
 * Four values set through the with* methods feed one call to the rooms repository in buildTask:
 * the room id, the two dates and the reservations flag. Each setter touches only its own field, so
 * the others keep their earlier or default values.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;

import javax.inject.Inject;

/**
 * Fetches one room, optionally with its reservations between two dates. The with* methods return
 * this for chaining, and values persist between runs of the same instance.
 */
public class GetRoomByIdUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomRepository;

    private String roomId;
    private Date dateFrom;
    private Date dateTo;
    /**
     * False by default, so the request leaves reservations out unless
     * withIncludeReservations(true) is called.
     */
    private boolean includeReservations;

    @Inject
    public GetRoomByIdUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetRoomByIdUseCase withRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public GetRoomByIdUseCase withDateFrom(Date dateFrom) {
        this.dateFrom = dateFrom;
        return this;
    }

    public GetRoomByIdUseCase withDateTo(Date dateTo) {
        this.dateTo = dateTo;
        return this;
    }

    public GetRoomByIdUseCase withIncludeReservations(boolean includeReservations) {
        this.includeReservations = includeReservations;
        return this;
    }

    @Override
    protected Single buildTask() {
        // dateFrom and dateTo are passed as null when never set, even if includeReservations is
        // true.
        return roomRepository.getRoom(roomId, dateFrom, dateTo, includeReservations);
    }
}
