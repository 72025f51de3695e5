package com.cydedor.roomdisplay.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.cydedor.roomdisplay.fcm.service.PushNotification;
import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;

public class RoomUpdatedReceiver extends BroadcastReceiver {

    /**
     * Receives the push notification action with its platform id, or null when the update
     * carries none. A screen that needs the tokens overrides onPushNotification.
     */
    public interface RoomUpdateReceiverCallback {
        public void onRoomUpdated(String platformId, PushNotificationAction action);

        default void onPushNotification(PushNotification pushNotification) {
            onRoomUpdated(pushNotification.getPlatformId(), pushNotification.getAction());
        }
    }

    private RoomUpdateReceiverCallback roomUpdateReceiverCallback;

    public RoomUpdatedReceiver(RoomUpdateReceiverCallback roomUpdateReceiverCallback) {
        this.roomUpdateReceiverCallback = roomUpdateReceiverCallback;
    }

    /**
     * Registers this receiver for the app's own FCM_NOTIFICATION broadcast, which carries tokens
     * and so is not exported.
     */
    public void register(Context context) {
        IntentFilter filter = new IntentFilter("FCM_NOTIFICATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        roomUpdateReceiverCallback.onPushNotification(intent.getParcelableExtra("PUSH_NOTIFICATION"));
    }
}
