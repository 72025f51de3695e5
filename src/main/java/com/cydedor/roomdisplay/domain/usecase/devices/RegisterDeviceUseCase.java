package com.cydedor.roomdisplay.domain.usecase.devices;

import com.cydedor.roomdisplay.data.repository.DevicesRepository;
import com.cydedor.roomdisplay.domain.base.AsyncUseCase;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Registers this display under the code it shows, so the server can pair it. Call with() before
 * executing.
 */
public class RegisterDeviceUseCase extends AsyncUseCase<DefaultCompletableObserver, Completable> {

    private final DevicesRepository devicesRepository;

    private String code;
    private String deviceId;
    private String packageName;
    private String deviceModel;
    private String appVersion;
    private String pnToken;

    @Inject
    public RegisterDeviceUseCase(DevicesRepository devicesRepository) {
        this.devicesRepository = devicesRepository;
    }

    /**
     * pnToken is the push token stored as PN_TOKEN, and may be null before one has arrived.
     */
    public RegisterDeviceUseCase with(String code, String deviceId, String packageName,
                                      String deviceModel, String appVersion, String pnToken) {
        this.code = code;
        this.deviceId = deviceId;
        this.packageName = packageName;
        this.deviceModel = deviceModel;
        this.appVersion = appVersion;
        this.pnToken = pnToken;
        return this;
    }

    @Override
    protected Completable buildTask() {
        return devicesRepository.registerDevice(code, deviceId, packageName, deviceModel, appVersion, pnToken);
    }
}
