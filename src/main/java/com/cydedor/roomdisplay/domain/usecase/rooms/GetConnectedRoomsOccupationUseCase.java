/*
 * Gathers a room list and two zoned instants through its setters, then in buildTask passes them to
 * the rooms repository. Unlike GetReservationsUseCase it takes ZonedDateTime rather than Date and
 * sends no page or result count. Values persist between runs of the same instance.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/**
 * Lists the reservations that occupy the given rooms through their connected rooms, between two
 * instants. Setters return this for chaining.
 */
public class GetConnectedRoomsOccupationUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomRepository;

    private ZonedDateTime fromDate;
    private ZonedDateTime toDate;
    private List<String> roomIds;

    @Inject
    public GetConnectedRoomsOccupationUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetConnectedRoomsOccupationUseCase setFromDate(ZonedDateTime fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public GetConnectedRoomsOccupationUseCase setToDate(ZonedDateTime toDate) {
        this.toDate = toDate;
        return this;
    }

    public GetConnectedRoomsOccupationUseCase setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
        return this;
    }

    @Override
    protected Single buildTask() {
        // The repository takes the room ids first and the range after, unlike the order of the
        // setters; any value never set is passed as null.
        return roomRepository.getConnectedRoomsOccupation(roomIds, fromDate, toDate);
    }
}
