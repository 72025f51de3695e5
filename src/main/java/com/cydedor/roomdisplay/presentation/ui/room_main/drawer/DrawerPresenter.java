/*
 * Chooses which of a room's reservations the drawer lists and tells DrawerView which state to
 * show.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.threeten.bp.LocalDateTime;

public class DrawerPresenter extends BasePresenter<DrawerView>{

    private List<Reservation> todaysReservations = new ArrayList<>();

    @Inject
    public DrawerPresenter(){}

    public void presentView(Room room) {

        // The same list is reused across calls, so earlier results are dropped first.
        todaysReservations.clear();

        String timeZone;
        if (room.getTimeZone() == null)
            timeZone="Etc/UTC";
        else timeZone = room.getTimeZone().getIana();

        // With no reservation list the view is not called at all and keeps what it showed before.
        if (room.getReservations() == null)
            return;

        for (Reservation one : room.getReservations()) {

            LocalDateTime startTimeZoned = one.getStartWithTimezone(timeZone).toLocalDateTime();

            // Kept if the start counts as today and the end is now or later: a reservation ending
            // at 10:00 is kept at exactly 10:00 but dropped at 10:01.
            if (DateTimeUtils.isToday(startTimeZoned) &&
                    one.getEndWithTimezone(timeZone).compareTo(DateTimeUtils.getNowWithTimezone(timeZone)) >= 0) {
                if (!one.isEnded() && !one.isCancelled())
                    todaysReservations.add(one);
            }
        }

        // Both callbacks run for an empty result, so showNoUpcomingReservations comes second to
        // win.
        getView().showRoomReservations(todaysReservations);
        if (todaysReservations.isEmpty())
            getView().showNoUpcomingReservations();
    }
}
