package com.cydedor.roomdisplay.data.repository;

import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomWithSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;

import org.threeten.bp.ZonedDateTime;

public interface RoomsRepository {

    Single<RoomsSettings> getRoomsSettings(boolean getFromServer);

    /**
     * sort is the request string of a SortRequest, or null for the server's default order.
     */
    Single<List<Room>> searchRooms(
            Date dateFrom,
            Date dateTo,
            Integer pax,
            Boolean availableOnly,
            String sort, int page, int number, String locationId);

    /**
     * Slots in which the rooms connected to the given rooms (parent or children) are occupied.
     */
    Single<List<ConnectedReservation>> getConnectedRoomsOccupation(List<String> roomIds, ZonedDateTime dateFrom, ZonedDateTime dateTo);

    Single<List<Reservation>> getReservations(
            Date dateFrom, Date dateTo,
            int page, int number, List<String> roomIds);

    Single<Room> getRoom(String id, Date dateFrom, Date dateTo, Boolean includeReservations);

    /**
     * Emits the reservation the server created for the room.
     */
    Single<Reservation> reserveRoom(String roomId, ZonedDateTime dateFrom, ZonedDateTime toDate, Integer persons, String memberId);

    Single<TokenResponse> getDisplayCredentials(String roomId);

    Single<RoomWithSettings> getRoomWithSettings(String id, Date dateFrom, Date dateTo);

    Single<WeekSchedule> getWeekSchedule(String id);
}
