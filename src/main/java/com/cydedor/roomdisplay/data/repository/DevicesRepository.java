package com.cydedor.roomdisplay.data.repository;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface DevicesRepository {

    Completable registerDevice(String code, String deviceId, String packageName, String deviceModel, String appVersion, String pnToken);

    Completable registerRoomOnDevice(String code, String deviceId, String roomId);

    /**
     * Emits true while the server reports this device as connected.
     */
    Single<Boolean> getDeviceStatus(String deviceId, String packageName);
}
