package com.cydedor.roomdisplay.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cydedor.roomdisplay.fcm.service.PushNotificationAction;

public class RoomUpdatedReceiver extends BroadcastReceiver {

    /**
     * Receives the id of the updated room together with the push notification action.
     */
    public interface RoomUpdateReceiverCallback {
        public void onRoomUpdated(String roomId, PushNotificationAction action);
    }

    private RoomUpdateReceiverCallback roomUpdateReceiverCallback;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
