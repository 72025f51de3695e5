package com.cydedor.roomdisplay.presentation.ui.code;

import android.os.Build;

import com.cydedor.roomdisplay.BuildConfig;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.cydedor.roomdisplay.domain.base.DefaultCompletableObserver;
import com.cydedor.roomdisplay.domain.usecase.devices.RegisterDeviceUseCase;
import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.cydedor.roomdisplay.presentation.base.presenter.BasePresenter;

import java.security.SecureRandom;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Pairs the display: it shows a code, registers the device with it and waits for the server to
 * say that the device is connected.
 */
public class CodePresenter extends BasePresenter<CodeView> {

    private final RegisterDeviceUseCase registerDeviceUseCase;

    private String code;
    private String deviceId;
    private String packageName;

    @Inject
    public CodePresenter(RegisterDeviceUseCase registerDeviceUseCase) {
        this.registerDeviceUseCase = registerDeviceUseCase;
    }

    /**
     * The code kept under GENERATED_CODE is reused; without one, six random digits are kept there.
     * Listening starts before the registration, so the server's answer cannot be missed.
     */
    public void presentView(String deviceId, String packageName) {
        this.deviceId = deviceId;
        this.packageName = packageName;

        code = getSharedPrefs().remindString(PreferenceKeys.GENERATED_CODE, null);
        if (code == null) {
            code = String.format(Locale.US, "%06d", new SecureRandom().nextInt(1000000));
            getSharedPrefs().rememberString(PreferenceKeys.GENERATED_CODE, code);
        }

        getView().showCode(code);
        getView().startListeningToEvents(code);
        registerDevice();
    }

    /**
     * PN_TOKEN is null until Firebase has handed out a token.
     */
    public void registerDevice() {
        addDisposable(registerDeviceUseCase
                .with(code, deviceId, packageName, Build.MODEL, BuildConfig.VERSION_NAME,
                        getSharedPrefs().remindString(PreferenceKeys.PN_TOKEN, null))
                .execute(new DefaultCompletableObserver() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (!isViewAttached()) return;
                        // For a bad request, super.onError has attached the server's message as
                        // the cause.
                        getView().showRegisterDeviceError(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
                    }
                }));
    }

    /**
     * Only device_connected concerns this screen. Its platform id and tokens are stored before the
     * room list opens with the code.
     */
    public void onPushNotification(PushNotification pushNotification) {
        if (pushNotification.getAction() != PushNotificationAction.DEVICE_CONNECTED) return;

        getSharedPrefs().rememberString(PreferenceKeys.CURRENT_PLATFORM_ID, pushNotification.getPlatformId());
        getSharedPrefs().rememberString(PreferenceKeys.AUTH_TOKEN, pushNotification.getAuthToken());
        getSharedPrefs().rememberString(PreferenceKeys.REFRESH_TOKEN, pushNotification.getRefreshToken());
        getView().showRoomsList(code);
    }
}
