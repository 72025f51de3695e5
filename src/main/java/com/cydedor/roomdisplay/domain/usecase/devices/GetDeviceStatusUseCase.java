/*
 * Holds a device id and package name set through with() and, in buildTask, hands both to the
 * devices repository, whose Single is the task. The values stay in the fields, so a later run
 * without with() repeats the last query.
 */
package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultSingleObserver;

import io.reactivex.Single;

import javax.inject.Inject;

/**
 * Asks whether this device is connected; emits a Boolean. Call with() before executing.
 */
public class GetDeviceStatusUseCase extends AsyncUseCase<DefaultSingleObserver, Single> {

    private final DevicesRepository devicesRepository;

    private String deviceId;
    private String packageName;

    @Inject
    public GetDeviceStatusUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    public GetDeviceStatusUseCase with(String deviceId, String packageName) {
        this.deviceId = deviceId;
        this.packageName = packageName;
        return this;
    }

    @Override
    protected Single buildTask() {
        // Either value is null if with() was never called on this instance.
        return devicesRepository.getDeviceStatus(deviceId, packageName);
    }
}
