/*
 * Calls the timeline presenter makes on its screen. One sets the hour columns together with the
 * room they are for; the other two hand over today's reservations of the room itself and today's
 * reservations reached through connected rooms.
 */
package com.cydedor.roomdisplay.presentation.ui.timeline;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.TimelineUnit;

import java.util.List;

public interface TimelineView extends BaseView<TimelinePresenter> {

    void setTimeslots(List<TimelineUnit> timelineUnitsList, Room selectedRoom);

    void updateReservations(List<Reservation> todaysReservations);

    void updateConnectedReservations(List<ConnectedReservation> todaysConnectedReservations);
}
