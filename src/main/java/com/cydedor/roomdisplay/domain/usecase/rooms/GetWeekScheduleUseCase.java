/*
 * Stores a week schedule id through a chainable setter and, in buildTask, passes it to the rooms
 * repository, whose Single carries the answer. The id persists, so repeated runs fetch the same
 * schedule.
 */
package com.cydedor.roomdisplay.domain.usecase.rooms;

import com.cydedor.roomdisplay.data.repository.RoomsRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Fetches the week schedule with the given id; emits a WeekSchedule. Call setWeekScheduleId()
 * before executing.
 */
public class GetWeekScheduleUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final RoomsRepository roomRepository;

    private String weekScheduleId;

    @Inject
    public GetWeekScheduleUseCase(RoomsRepository roomRepository) {
        this.roomRepository = roomRepository;
    }

    public GetWeekScheduleUseCase setWeekScheduleId(String weekScheduleId) {
        // Null until this is first called, and passed on as such.
        this.weekScheduleId = weekScheduleId;
        return this;
    }

    @Override
    protected Single buildTask() {
        return roomRepository.getWeekSchedule(weekScheduleId);
    }
}
