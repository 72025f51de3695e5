/*
 * Keeps the pairing code, device id and room id from with() and, in buildTask, passes them in that
 * order to the devices repository, whose Completable signals only success or failure. The fields
 * persist, so running the same instance again repeats the registration without another with().
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Registers the chosen room on this device. Call with() before executing.
 */
public class RegisterRoomOnDeviceUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable> {

    private final DevicesRepository devicesRepository;

    private String code;
    private String deviceId;
    private String roomId;

    @Inject
    public RegisterRoomOnDeviceUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    public RegisterRoomOnDeviceUseCase with(String code, String deviceId, String roomId) {
        this.code = code;
        this.deviceId = deviceId;
        this.roomId = roomId;
        return this;
    }

    @Override
    protected Completable buildTask() {
        // Any argument not yet set through with() is passed as null.
        return devicesRepository.registerRoomOnDevice(code, deviceId, roomId);
    }
}
