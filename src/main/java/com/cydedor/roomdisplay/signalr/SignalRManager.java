/*
 * Keeps one SignalR hub connection for the device and turns its update messages into in-app
 * broadcasts. Initialising stores the device id and code, sends them as headers, starts the
 * connection, subscribes to the "update" method and installs the close callback. Each update is
 * parsed as a flat JSON string map and dropped unless its deviceId and code match the stored pair.
 * A matching update is rebroadcast as a PushNotification under the same action and extra used for
 * push messages, restricted to this app's package.
 */
package com.cydedor.roomdisplay.signalr;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cydedor.roomdisplay.BuildConfig;
import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.microsoft.signalr.HttpHubConnectionBuilder;
import com.microsoft.signalr.HubConnection;
import com.microsoft.signalr.HubConnectionBuilder;
import com.microsoft.signalr.HubConnectionState;
import com.microsoft.signalr.OnClosedCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SignalRManager {

    private HubConnection hubConnection;
    private Context context;
    private String deviceId;
    private String code;

    @Inject
    public SignalRManager(Context context) {
        this.context = context;
    }

    /**
     * Calling again stops the previous connection, and the new id and code then decide which
     * updates are accepted.
     */
    public void initSignalRConnection(String deviceId, String code, OnConnectionLostCallback callback) {

        if (hubConnection != null) {
            stopConnection();
        }

        this.deviceId = deviceId;
        this.code = code;

        // The hub path is the configured server URL with "hub" appended directly, so that URL must
        // already end in a slash.
        HttpHubConnectionBuilder connectionBuilder = HubConnectionBuilder.create(BuildConfig.SERVER_URL + "hub")
                .withHeaders(new HashMap<String, String>() {
                    {
                        put("device_id", deviceId);
                        put("code", code);
                    }
                });

        hubConnection = connectionBuilder.build();

        if (hubConnection != null) {
            stopConnection();
        }

        startConnection();
        // Subscriptions belong to the connection object just built, so they are registered again
        // each time a connection is created.
        startListeningToUpdates();
        setConnectionCallback(callback);
    }

    /**
     * The callback runs whenever the hub connection closes and receives the exception the client
     * reports.
     */
    public void setConnectionCallback(OnConnectionLostCallback callback) {
        if (hubConnection != null) {
            hubConnection.onClosed(new OnClosedCallback() {
                @Override
                public void invoke(Exception exception) {
                    callback.onDisconnected(exception);
                }
            });
        }
    }

    public void startConnection() {
        if (hubConnection != null) {
            hubConnection.start();
        }
    }

    /**
     * Only a fully disconnected connection is restarted; one that is connecting or connected is
     * left alone, so repeated calls are harmless.
     */
    public void checkConnectionStatus() {
        if (hubConnection != null) {
            HubConnectionState connectionState = hubConnection.getConnectionState();
            Log.d("SignalR", "Connection state -> " + connectionState);
            if (connectionState == HubConnectionState.DISCONNECTED) {
                hubConnection.start();
            }
        } else {
            Log.d("SignalR", "Connection state -> hub connection wasn't initialized");
        }
    }

    public void stopConnection() {
        // Skips the stop call when the connection is already disconnected.
        if (hubConnection != null && hubConnection.getConnectionState() != HubConnectionState.DISCONNECTED) {
            hubConnection.stop();
        }
    }

    private void startListeningToUpdates() {
        hubConnection.on("update", this::handleUpdateMessage, String.class);
    }

    private void handleUpdateMessage(String jsonString) {
        Log.d("SignalR", "Got message -> " + jsonString);

        // Until initSignalRConnection has stored both values, every message is ignored.
        if (deviceId == null || code == null) {
            return;
        }

        Type mapType = new TypeToken<Map<String, String>>(){}.getType();
        Map<String, String> pushNotificationMap = new Gson().fromJson(jsonString, mapType);

        String deviceIdFromMessage = pushNotificationMap.get("deviceId");
        String codeFromMessage = pushNotificationMap.get("code");

        // Both fields must match exactly; a message lacking either key yields null from the map
        // and is dropped.
        if (!deviceId.equals(deviceIdFromMessage) || !code.equals(codeFromMessage)) {
            return;
        }

        try {
            PushNotificationAction action = null;
            // An unknown or missing actionId is caught here, and the message is still forwarded as
            // a HEARTBEAT, so the PushNotification always carries an action.
            try {
                 action = PushNotificationAction.fromString(pushNotificationMap.get("actionId"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent();
            PushNotification pushNotification = new PushNotification(
                    pushNotificationMap.get("platformId"),
                    action != null ? action : PushNotificationAction.HEARTBEAT,
                    pushNotificationMap.get("authToken"),
                    pushNotificationMap.get("refreshToken")
            );
            intent.putExtra("PUSH_NOTIFICATION", pushNotification);
            // The same action and extra key as push messages, so a receiver listening for those
            // gets hub updates in the same form; setPackage limits delivery to this app.
            intent.setAction("FCM_NOTIFICATION");

            if (context != null) {
                intent.setPackage(context.getPackageName());
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnConnectionLostCallback {

        void onDisconnected(Exception exception);
    }
}
