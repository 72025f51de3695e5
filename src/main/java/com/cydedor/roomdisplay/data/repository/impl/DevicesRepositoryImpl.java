/*
 * Adapts device registration and status calls to DevicesService. Each method builds the request
 * object for its endpoint and returns the service's Completable or Single without subscribing.
 * getDeviceStatus also reduces the status response to a boolean.
 */
package com.cydedor.roomdisplay.data.repository.impl;

import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterDeviceRequest;
import com.cydedor.roomdisplay.data.network.models.request.devices.RegisterRoomOnDeviceRequest;
import com.cydedor.roomdisplay.data.network.services.DevicesService;
import com.cydedor.roomdisplay.data.repository.DevicesRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Objects;

import javax.inject.Inject;

public class DevicesRepositoryImpl implements DevicesRepository {

    private DevicesService devicesService;

    @Inject
    public DevicesRepositoryImpl(DevicesService devicesService) {
        this.devicesService = devicesService;
    }

    /**
     * The platform value "android" is added as the last request argument. The other six arguments
     * go through in the order they are received.
     */
    @Override
    public Completable registerDevice(String code, String deviceId, String packageName, String deviceModel, String appVersion, String pnToken) {

        RegisterDeviceRequest registerDeviceRequest = new RegisterDeviceRequest(code, deviceId, packageName, deviceModel, appVersion, pnToken, "android");
        return devicesService.registerDevice(registerDeviceRequest);
    }

    /**
     * The request constructor takes roomId, deviceId, code, which is the reverse of this method's
     * own order. Keep that order when editing either signature.
     */
    @Override
    public Completable registerRoomOnDevice(String code, String deviceId, String roomId) {
        RegisterRoomOnDeviceRequest registerRoomOnDeviceRequest = new RegisterRoomOnDeviceRequest(roomId, deviceId, code);
        return devicesService.registerRoomOnDevice(registerRoomOnDeviceRequest);
    }

    /**
     * Yields true only when the status equals "connected" exactly, case included. Objects.equals
     * makes a null status give false, but a null getData() throws inside map and reaches the
     * subscriber as an error.
     */
    @Override
    public Single<Boolean> getDeviceStatus(String deviceId, String packageName) {
        return devicesService.getDeviceStatus(deviceId, packageName)
                .map(deviceStatusDataResponse -> Objects.equals(deviceStatusDataResponse.getData().getStatus(), "connected"));
    }
}
