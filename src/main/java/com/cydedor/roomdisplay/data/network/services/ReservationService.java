package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.reservation.EndMeetingRequest;
import com.cydedor.roomdisplay.data.network.models.request.unlock.UnlockRoomRequest;
import com.cydedor.roomdisplay.data.network.models.response.reservation.ReservationDataResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Paths are relative to the REST base URL (SERVER_URL + "api/").
 */
public interface ReservationService {

    @POST("booking/reservations/{id}/end")
    Single<ReservationDataResponse> endMeeting(@Path("id") String reservationId, @Body EndMeetingRequest request);

    @POST("booking/reservations/{id}/checkin")
    Single<ReservationDataResponse> checkIn(@Path("id") String reservationId);

    /**
     * Completes on any 2xx answer; a rejected code comes back as an HTTP error.
     */
    @POST("booking/reservations/{id}/unlock")
    Completable unlockRoomWithCode(@Path("id") String reservationId, @Body UnlockRoomRequest request);
}
