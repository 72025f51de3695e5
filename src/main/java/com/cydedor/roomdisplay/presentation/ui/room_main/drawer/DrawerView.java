/*
 * Contract driven by DrawerPresenter: the drawer lists a room's reservations, or shows a notice
 * when none are upcoming.
 */
package com.cydedor.roomdisplay.presentation.ui.room_main.drawer;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;

import java.util.List;

public interface DrawerView extends BaseView<DrawerPresenter> {

    void showRoomReservations(List<Reservation> reservationList);

    void showNoUpcomingReservations();
}
