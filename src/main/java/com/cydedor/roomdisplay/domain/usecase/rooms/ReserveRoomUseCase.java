/*
 * Collects a room reservation request through chained with* setters and, in buildTask, turns it
 * into the Single returned by RoomsRepository.reserveRoom. The setters must run before buildTask,
 * which reads the fields at that moment; the fields live on the instance, so a reused object keeps
 * values from earlier calls.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

/*
  Implementation of the use case
 */
public class ReserveRoomUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private RoomsRepository repository;

    //data to send
    private String roomId;
    private ZonedDateTime fromDate;
    private ZonedDateTime toDate;
    /**
     * Boxed so it stays null until withPersons is called; withPersons takes an int, so it can set
     * this value but never clear it.
     */
    private Integer persons;
    private String memberId;

    @Inject
    public ReserveRoomUseCase(RoomsRepository repository) {
        this.repository = repository;
    }

    //Use case specific functions
    public ReserveRoomUseCase withRoomId(String roomId) {
        this.roomId = roomId;
        return this;
    }

    public ReserveRoomUseCase withFromDate(ZonedDateTime fromDate) {
        this.fromDate = fromDate;
        return this;
    }

    public ReserveRoomUseCase withToDate(ZonedDateTime toDate) {
        this.toDate = toDate;
        return this;
    }

    public ReserveRoomUseCase withPersons(int persons) {
        this.persons = persons;
        return this;
    }
    public ReserveRoomUseCase withMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    //Use case to data layer implementation
    @Override
    protected Single buildTask() {
        // Fields that were never set are passed on as null.
        return this.repository.reserveRoom(this.roomId, this.fromDate, this.toDate, this.persons, this.memberId);
    }
}
