/*
 * Retrofit declarations for room search, room details, reservations, occupation of connected
 * rooms, reserving, display credentials and week schedules. Each call returns a cold Single:
 * nothing is sent until it is subscribed. It then emits the parsed envelope once or fails with the
 * HTTP or I/O error. NetworkModule creates this interface on the token Retrofit, so every call
 * carries the stored bearer token.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.room.DisplayCredentialsRequest;
import com.cydedor.roomdisplay.data.network.models.request.room.RoomReservationRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseItemsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.BaseResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ConnectedReservationDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.ReservationListDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomDisplayCredentialsDataResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomListResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.RoomsSettingsResponse;
import com.cydedor.roomdisplay.data.network.models.response.rooms.WeekScheduleListDataResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths are relative to the REST base URL (SERVER_URL + "api/"). A null query value is left out of
 * the URL; a list query is sent as one parameter per element.
 */
public interface RoomsService {

    @GET("rooms/settings")
    Single<RoomsSettingsResponse> getRoomsSettings();

    /**
     * from and to are strings the caller formats. page and number are primitives, so they are
     * always sent, unlike the boxed filters, which drop out when null.
     */
    @GET("rooms")
    Single<RoomListResponse> getRooms(
            @Query("from") String from,
            @Query("to") String to,
            @Query("pax") Integer pax,
            @Query("availableOnly") Boolean availableOnly,
            @Query("sort") String sort,
            @Query("page") int page,
            @Query("number") int number,
            @Query("locationId") String locationId);

    /**
     * An empty roomIds list adds no parameter at all, so the query then carries only from and to.
     */
    @GET("rooms/occupation")
    Single<ConnectedReservationDataResponse> getConnectedRoomsOccupation(
            @Query("roomIds") List<String> roomIds,
            @Query("from") String from,
            @Query("to") String to);

    /**
     * Unlike the other calls, the payload is wrapped twice: a BaseItemsResponse page of
     * reservations inside the BaseResponse envelope.
     */
    @GET("booking/reservations")
    Single<BaseResponse<BaseItemsResponse<Reservation>>> getReservations(
            @Query("from") String from,
            @Query("to") String to,
            @Query("page") int page,
            @Query("number") int number,
            @Query("roomIds") List<String> roomIds);

    /**
     * The path segment is singular room/, as in reserveRoom and getDisplayCredentials, unlike the
     * plural rooms/ used by search, settings and occupation.
     */
    @GET("room/{id}")
    Single<RoomResponse> getRoom(
            @Path("id") String id,
            @Query("includeReservations") Boolean includeReservations,
            @Query("from") String from,
            @Query("to") String to);

    /**
     * The answer is a ReservationListDataResponse, a list of listings, not a single reservation.
     */
    @POST("room/{id}/reserve")
    Single<ReservationListDataResponse> reserveRoom(@Path("id") String roomId, @Body RoomReservationRequest request);

    /**
     * The Gson converter sends the request as a JSON body, and the answer's payload is a
     * TokenResponse.
     */
    @POST("room/{id}/display-credentials")
    Single<RoomDisplayCredentialsDataResponse> getDisplayCredentials(@Path("id") String roomId, @Body DisplayCredentialsRequest request);

    /**
     * There are no parameters, so every schedule comes back in one envelope, and a single schedule
     * has to be found by id in that list.
     */
    @GET("weekschedules")
    Single<WeekScheduleListDataResponse> getWeekSchedules();
}
