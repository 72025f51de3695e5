/*
 * Turns a room's opening and closing times into a list of timeline units and pushes it to the
 * attached view, together with today's reservations and connected reservations. Nothing is sent
 * when no view is attached. Units are made one per step of TimelineUnit.getDisplayTimeLength(),
 * running from opening to closing in the room's own timezone. Each unit also carries the room's
 * time unit.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.ZonedDateTime;

public class TimelinePresenter extends BasePresenter<TimelineView> {

    @Inject
    public TimelinePresenter() {

    }

    public void fetchTimeslotsList(Room selectedRoom) {
        if (isViewAttached()) {
            // Timeslots go first, so the decoration already has its units and timezone when the
            // reservations arrive.
            getView().setTimeslots(generateTimelineUnitsListFromRoomOpenClose(selectedRoom), selectedRoom);
            // Today's reservations are looked up from the room's opening time. A null result sends
            // nothing, so the view keeps the reservations it had before.
            if (selectedRoom.getTodaysReservations(selectedRoom.getOpeningDateTimeWithRoomTimezone()) != null) {
                getView().updateReservations(selectedRoom.getTodaysReservations(selectedRoom.getOpeningDateTimeWithRoomTimezone()));
            }
            if (selectedRoom.getConnectedReservations() != null) {
                getView().updateConnectedReservations(selectedRoom.getConnectedReservations());
            }
        }
    }

    private List<TimelineUnit> generateTimelineUnitsListFromRoomOpenClose(Room selectedRoom) {
        List<ZonedDateTime> zonedDateTimeList = DateTimeUtils.getDateListWithStep(selectedRoom.getOpeningDateTimeWithRoomTimezone(),
                selectedRoom.getClosingDateTimeWithRoomTimezone(), TimelineUnit.getDisplayTimeLength(), false);
        List<TimelineUnit> timelineUnitList = new ArrayList<>();
        for (ZonedDateTime zonedDateTime : zonedDateTimeList) {
            timelineUnitList.add(new TimelineUnit(zonedDateTime, selectedRoom.getTimeunitInInt()));
        }
        return timelineUnitList;
    }
}
