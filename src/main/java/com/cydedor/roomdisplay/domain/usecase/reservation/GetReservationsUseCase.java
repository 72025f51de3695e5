package com.cydedor.roomdisplay.domain.usecase.reservation;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the reservations of the given rooms between two dates. Setters return this for chaining,
 * and values persist between runs of the same instance.
 */
public class GetReservationsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomRepository;

    private Date fromDate;
    private Date toDate;
    private List<String> roomIds;
    /**
     * Defaults to the first page with up to 300 results, as in SearchRoomsUseCase.
     */
    private int page = 0;
    private int number = 300;

    @Inject
    public GetReservationsUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetReservationsUseCase setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public GetReservationsUseCase setToDate(Date toDate) {
        this.toDate = toDate;
        return this;
    }

    public GetReservationsUseCase setRoomIds(List<String> roomIds) {
        this.roomIds = roomIds;
        return this;
    }

    public GetReservationsUseCase setPage(int page) {
        this.page = page;
        return this;
    }

    public GetReservationsUseCase setNumber(int number) {
        this.number = number;
        return this;
    }

    @Override
    protected Single buildTask() {
        return roomRepository.getReservations(fromDate, toDate, page, number, roomIds);
    }
}
