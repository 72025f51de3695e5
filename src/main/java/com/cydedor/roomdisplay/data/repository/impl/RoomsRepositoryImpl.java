/*
 * Turns room, reservation, schedule and display-credential queries into calls on RoomsService,
 * then unwraps each response envelope into the object or list the caller wants. Every result is an
 * RxJava Single that runs only when subscribed. Dates go out as UTC strings in the form
 * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'. java.util.Date arguments pass through a SimpleDateFormat made per
 * call, and ZonedDateTime arguments pass through a threetenbp DateTimeFormatter. Dagger builds
 * instances through the @Inject constructor. The methods need no call order and share no state
 * beyond the injected service and the one formatter field.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.request.room.DisplayCredentialsRequest;
import com.cydedor.roomdisplay.data.network.models.request.room.RoomReservationRequest;
import com.cydedor.roomdisplay.data.network.models.response.auth.TokenResponse;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseItemsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservationDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservationListDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomDisplayCredentialsDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomListResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomWithSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettings;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettingsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekSchedule;
import com.cydedor.roomdisplay.data.network.services.RoomsService;
import com.cydedor.roomdisplay.data.repository.RoomsRepository;

import io.reactivex.Single;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import javax.inject.Inject;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class RoomsRepositoryImpl implements RoomsRepository {
    /**
     * The literal 'Z' is correct only because withZone(UTC) first converts each ZonedDateTime to
     * the same instant in UTC, so 10:30 at +02:00 prints as ...T08:30:00.000Z. DateTimeFormatter
     * is immutable, so every call can reuse this one field.
     */
    DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .withZone(ZoneId.of("UTC"));
    private RoomsService roomsService;
    private PreferenceHandler preferenceHandler;

    /**
     * RoomsRepositoryImpl_Factory.newInstance calls this constructor, and both dependencies are
     * stored as given.
     */
    @Inject
    public RoomsRepositoryImpl(RoomsService roomsService, PreferenceHandler preferenceHandler) {
        this.roomsService = roomsService;
        this.preferenceHandler = preferenceHandler;
    }

    @Override
    public Single<RoomsSettings> getRoomsSettings(boolean getFromServer) {
        // Every call goes to the service whatever getFromServer is, and the map strips the
        // response wrapper.
        return roomsService.getRoomsSettings()
                .map(RoomsSettingsResponse::getRoomsSettingsDataResponse);
    }

    @Override
    public Single<List<Room>> searchRooms(
            Date dateFrom,
            Date dateTo,
            Integer pax,
            Boolean availableOnly,
            String sort, int page, int number, String locationId) {
        // The 'Z' is a literal character, not an offset, so the formatter is set to UTC to print
        // what it claims. Locale.ENGLISH keeps the digits ASCII. A new instance per call means no
        // instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Both bounds are formatted in UTC before the request, and the map keeps only the room
        // list from the response's data.
        return roomsService.getRooms(
                simpleDateFormat.format(dateFrom),
                simpleDateFormat.format(dateTo),
                pax,
                availableOnly,
                sort,
                page, number,
                locationId
        ).map(RoomListResponse::getData);
    }

    @Override
    public Single<List<ConnectedReservation>> getConnectedRoomsOccupation(List<String> roomIds, ZonedDateTime dateFrom, ZonedDateTime dateTo) {

        String startUTCString = dateFrom.format(dateTimeFormatter);
        String endUTCString = dateTo.format(dateTimeFormatter);

        return roomsService.getConnectedRoomsOccupation(roomIds, startUTCString, endUTCString)
                .map(ConnectedReservationDataResponse::getData);
    }

    @Override
    public Single<List<Reservation>> getReservations(
            Date dateFrom, Date dateTo,
            int page, int number, List<String> roomIds) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The payload sits two levels deep, so the first map takes BaseResponse's data and the
        // second takes the item list out of BaseItemsResponse.
        return roomsService.getReservations(
                simpleDateFormat.format(dateFrom),
                simpleDateFormat.format(dateTo),
                page, number, roomIds
        ).map(BaseResponse::getData).map(BaseItemsResponse::getData);
    }

    @Override
    public Single<Room> getRoom(String id, Date dateFrom, Date dateTo, Boolean includeReservations) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // The service takes includeReservations before the two dates, which differs from this
        // method's own parameter order.
        return roomsService.getRoom(
                id,
                includeReservations,
                simpleDateFormat.format(dateFrom),
                simpleDateFormat.format(dateTo)
        ).map(RoomResponse::getData);
    }

    @Override
    public Single<Reservation> reserveRoom(String roomId, ZonedDateTime dateFrom, ZonedDateTime toDate, Integer persons, String memberId) {

        // This local formatter hides the field of the same name and uses the same pattern and UTC
        // zone.
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                .withZone(ZoneId.of("UTC"));

        // Seconds and nanoseconds are cleared before the start goes to
        // DateTimeUtils.roundToNextClosestMinutes with a step of 1, and the result is printed in
        // UTC.
        String startUTCString = DateTimeUtils.roundToNextClosestMinutes(dateFrom.withSecond(0).withNano(0), 1).format(dateTimeFormatter);
        // The end is cut to the whole minute with no rounding, so 09:45:37.2 becomes 09:45:00.000
        // before the UTC conversion.
        String endUTCString = toDate.withSecond(0).withNano(0).format(dateTimeFormatter);
        // The current time is requested for dateFrom's zone id and, like the two bounds, printed
        // as UTC.
        String nowUTCString = DateTimeUtils.getNowWithTimezone(dateFrom.getZone().getId()).format(dateTimeFormatter);

        RoomReservationRequest reserveRequest = new RoomReservationRequest();
        reserveRequest.setFrom(startUTCString);
        reserveRequest.setTo(endUTCString);
        reserveRequest.setPersons(persons);
        reserveRequest.setMemberId(memberId);
        reserveRequest.setCurrentDateTime(nowUTCString);
        return roomsService.reserveRoom(roomId, reserveRequest)
                .map(ReservationListDataResponse::getData)
                .map(reservationListingResponses -> reservationListingResponses.get(0).getData());

    }

    @Override
    public Single<TokenResponse> getDisplayCredentials(String roomId) {
        DisplayCredentialsRequest request = new DisplayCredentialsRequest();
        // The request carries only the app id, and the token returned is the unwrapped data of the
        // response.
        request.setAppId("YOUR_APP_ID");
        return roomsService.getDisplayCredentials(roomId, request).map(RoomDisplayCredentialsDataResponse::getData);
    }


    @Override
    public Single<RoomWithSettings> getRoomWithSettings(String id, Date dateFrom, Date dateTo) {
        return Single.just(null);
    }

    @Override
    public Single<WeekSchedule> getWeekSchedule(String id) {
        // All week schedules are fetched and then searched on the client for the requested id.
        // Objects.equals lets a null id on either side compare without throwing, and the first
        // match wins.
        return roomsService.getWeekSchedules()
                .map(weekSchedules -> {
                    for (WeekSchedule weekSchedule : weekSchedules.getData()) {
                        if (Objects.equals(weekSchedule.getId(), id)) {
                            return weekSchedule;
                        }
                    }
                    // This line is reached only when no schedule's id matches.
                    return null;
                });
    }
}
