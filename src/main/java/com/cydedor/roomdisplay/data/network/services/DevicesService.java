/*
 * Retrofit declarations for pairing the display: registering the device, tying a room to it, and
 * reading the device's status.
 */
package com.cydedor.roomdisplay.data.network.services;

import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterRoomOnDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.response.devices.DeviceStatusDataResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths are relative to the REST base URL (SERVER_URL + "api/").
 */
public interface DevicesService {

    /**
     * Completable: only the HTTP outcome counts, and any response body is discarded.
     */
    @POST("devices/register")
    Completable registerDevice(@Body RegisterDeviceRequest request);

    @POST("devices/room")
    Completable registerRoomOnDevice(@Body RegisterRoomOnDeviceRequest request);

    /**
     * Both values travel as query parameters, and Retrofit leaves out a null one.
     */
    @GET("devices/status")
    Single<DeviceStatusDataResponse> getDeviceStatus(@Query("deviceId") String deviceId, @Query("packageName") String packageName);
}
