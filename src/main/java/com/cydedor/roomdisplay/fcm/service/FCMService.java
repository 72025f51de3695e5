/*
 * Receives Firebase Cloud Messaging callbacks. New registration tokens are saved in preferences,
 * and each incoming data message is turned into a PushNotification and broadcast inside the app.
 * onCreate must run before onNewToken, because it creates the preference handler that onNewToken
 * writes to.
 */
package com.cydedor.roomdisplay.fcm.service;

import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.common.preferences.PreferenceHandler;
import com.cydedor.roomdisplay.common.preferences.PreferenceHandlerImpl;
import com.cydedor.roomdisplay.common.preferences.PreferenceKeys;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FCMService extends FirebaseMessagingService {

    private PreferenceHandler preferenceHandler;

    @Override
    public void onCreate() {
        super.onCreate();
        preferenceHandler = new PreferenceHandlerImpl(this);
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        //save token here
        Log.d("TAG TAG TAG TOKEN TOKEN", "new token received");
        preferenceHandler.rememberObject(PreferenceKeys.PN_TOKEN, token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Only the keys are logged; the payload carries auth tokens
        Log.d("PN RECEIVED", remoteMessage.getData().keySet().toString());

        // fromString yields null for an unknown or absent actionId, and any exception is caught,
        // so in both cases the action stays null and HEARTBEAT is used below.
        PushNotificationAction action = null;
        try {
            action = PushNotificationAction.fromString(remoteMessage.getData().get("actionId"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        Intent intent = new Intent();
        PushNotification pushNotification = new PushNotification(
                remoteMessage.getData().get("platformId"),
                action != null ? action : PushNotificationAction.HEARTBEAT,
                remoteMessage.getData().get("authToken"),
                remoteMessage.getData().get("refreshToken")
        );
        // Receivers must match the FCM_NOTIFICATION action and read the PUSH_NOTIFICATION extra;
        // setPackage limits delivery to this app's own package.
        intent.putExtra("PUSH_NOTIFICATION", pushNotification);
        intent.setAction("FCM_NOTIFICATION");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }
}
