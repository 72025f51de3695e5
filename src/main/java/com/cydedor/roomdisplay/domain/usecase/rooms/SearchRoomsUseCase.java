/*
 * Gathers room search filters through chained setters and, in buildTask, forwards them to
 * RoomsRepository.searchRooms as a Single, filling in defaults for the end time and sort order.
 * Fields keep their values on the instance, so setters must be called before buildTask, and a
 * reused object carries earlier filters.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.common.utils.DateUtils;
import com.cydedor.roomdisplay.data.network.models.enums.SortRequest;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import java.util.Date;

import javax.inject.Inject;

/*
Implementation of the use case
 */
public class SearchRoomsUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository roomRepository;
    private Date fromDate;
    private Date toDate;
    private Integer pax = null;
    /**
     * Null until setAvailable is called; that setter takes a boolean, so once set it can no longer
     * go back to null.
     */
    private Boolean availableOnly = null;
    private SortRequest sortRequest;
    /**
     * Defaults of page 0 and number 300 are sent when setPage and setNumber are never called.
     */
    private int page = 0;
    private int number = 300;
    private String locationId;

    @Inject
    public SearchRoomsUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public SearchRoomsUseCase setFromDate(Date fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public SearchRoomsUseCase setToDate(Date toDate) {
        this.toDate = toDate;
        return this;
    }

    public SearchRoomsUseCase setPax(Integer pax) {
        this.pax = pax;
        return this;
    }


    public SearchRoomsUseCase setAvailable(boolean availableOnly) {
        this.availableOnly = availableOnly;
        return this;
    }

    public SearchRoomsUseCase setSort(SortRequest sortRequest) {
        this.sortRequest = sortRequest;
        return this;
    }

    public SearchRoomsUseCase setPage(int page) {
        this.page = page;
        return this;
    }

    public SearchRoomsUseCase setNumber(int number) {
        this.number = number;
        return this;
    }

    public SearchRoomsUseCase setLocationId(String locationId) {
        this.locationId = locationId;
        return this;
    }

    //Use case to data layer implementation
    @Override
    protected Single buildTask() {
        // A missing toDate becomes fromDate plus 60 minutes, e.g. a fromDate of 10:00 gives 11:00;
        // a missing sortRequest is sent as null rather than its request string.
        return this.roomRepository.searchRooms(
                this.fromDate,
                this.toDate == null ? DateUtils.addMinutestoDate(this.fromDate, 60) : this.toDate,
                this.pax,
                this.availableOnly,
                this.sortRequest == null ? null : this.sortRequest.getStringForRequest(),
                this.page,
                this.number,
                this.locationId);
    }
}
