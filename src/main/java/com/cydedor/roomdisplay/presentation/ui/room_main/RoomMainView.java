package com.cydedor.roomdisplay.presentation.ui.room_main;

import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.base.view.BaseView;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;

/**
 * The room screen as RoomMainPresenter drives it. Times arrive already formatted for display.
 */
public interface RoomMainView extends BaseView<RoomMainPresenter> {

    /**
     * code is the stored GENERATED_CODE, or null when the display was set up by signing in.
     */
    void startListeningToEvents(String code);

    void showRoomImage(String url);

    void showRoomName(String name);

    void showIsDeviceConnected(boolean isConnected);

    void showErrorNoConnection();

    void showErrorTimeout();

    void hideRefreshContainer();

    void updateCachedRoomData(Room room);

    void showReservations(Room room);

    void showSlots(Room room);

    void showRoomAvailable();

    /**
     * The room's own reservation waits for check-in, with minutesLeft to do it.
     */
    void showRoomReserved(Reservation reservation, int minutesLeft);

    /**
     * reservation is the room's own Reservation or a ReservedSlot of a connected room. minutes
     * counts down to its end, or is -1 when it starts within the next time unit.
     */
    void showRoomUnavailable(DiffReservation reservation, int minutes);

    void showRoomClosed();

    void showCurrentReservation(String title, String from, String to);

    void showMeetingUntil(String title, String from, String to);

    void showNextMeeting(int minutes);

    void showNoNextMeetings(Room room);

    void showBookingTimes(int timeUnitMinutes, boolean bookNowEnabled);

    void hideBookingTimes();

    void showBookNowEnabled(boolean enabled);

    void showUnlockButton(boolean show);

    void showSignOut();
}
