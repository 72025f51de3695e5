package com.cydedor.roomdisplay.presentation.ui.code;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cydedor.roomdisplay.R;
import com.cydedor.roomdisplay.RoomDisplayApp;
import com.cydedor.roomdisplay.common.logger.RemoteLogger;
import com.cydedor.roomdisplay.common.receiver.RoomUpdatedReceiver;
import com.cydedor.roomdisplay.common.utils.DeviceUtils;
import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.cydedor.roomdisplay.presentation.base.BaseActivity;
import com.cydedor.roomdisplay.presentation.ui.auth.SignInActivity;
import com.cydedor.roomdisplay.presentation.ui.rooms.RoomsListActivity;

import javax.inject.Inject;

/**
 * Shows the code that pairs this display with the server, and opens the room list once the
 * server reports the device connected. Signing in with a user name and password is the other way.
 */
public class CodeActivity extends BaseActivity<CodePresenter> implements CodeView {

    @Inject
    RemoteLogger remoteLogger;

    private TextView textCode;

    private RoomUpdatedReceiver roomUpdatedReceiver;

    public static Intent getNewIntent(Context context) {
        return new Intent(context, CodeActivity.class);
    }

    @Override
    protected void injectToComponent() {
        getComponent().inject(this);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textCode = findViewById(R.id.text_code);
        findViewById(R.id.btn_sign_in_with_credentials).setOnClickListener(view -> {
            startActivity(SignInActivity.getNewIntent(this));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // Push messages and live updates both arrive as this app's FCM_NOTIFICATION broadcast.
        roomUpdatedReceiver = new RoomUpdatedReceiver(new RoomUpdatedReceiver.RoomUpdateReceiverCallback() {
            @Override
            public void onRoomUpdated(String platformId, PushNotificationAction action) {
                // Not called: this screen needs the tokens, so it takes the whole notification.
            }

            @Override
            public void onPushNotification(PushNotification pushNotification) {
                getPresenter().onPushNotification(pushNotification);
            }
        });
        roomUpdatedReceiver.register(this);

        getPresenter().presentView(DeviceUtils.getDeviceId(this), getPackageName());
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(roomUpdatedReceiver);
        super.onDestroy();
    }

    @Override
    public void showCode(String code) {
        textCode.setText(code);
    }

    /**
     * The lost-connection callback comes on the connection's thread. It can also come after this
     * screen is gone (a later screen's connection closes this one), and then it is dropped.
     */
    @Override
    public void startListeningToEvents(String code) {
        RoomDisplayApp.get(this).getSignalRManager().initSignalRConnection(DeviceUtils.getDeviceId(this), code,
                exception -> runOnUiThread(() -> {
                    if (isDestroyed()) return;
                    showErrorWithRetry(view -> startListeningToEvents(code));
                }));
    }

    @Override
    public void showRegisterDeviceError(String message) {
        remoteLogger.sendErrorMessage("ERROR FROM API", message);
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.attention))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.try_again), (dialog, which) -> getPresenter().registerDevice())
                .show();
    }

    /**
     * The push message and the live connection may both bring device_connected; the room list
     * opens only for the first.
     */
    @Override
    public void showRoomsList(String code) {
        if (isFinishing()) return;
        startActivity(RoomsListActivity.newIntent(this, code));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }
}
