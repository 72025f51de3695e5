package com.cydedor.roomdisplay.fcm.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One push or live update, as FCMService and SignalRManager broadcast it under the extra
 * "PUSH_NOTIFICATION". Only a device_connected update carries the platform id and the tokens.
 */
public class PushNotification implements Parcelable {

    private final String platformId;
    private final PushNotificationAction action;
    private final String authToken;
    private final String refreshToken;

    public PushNotification(String platformId, PushNotificationAction action, String authToken, String refreshToken) {
        this.platformId = platformId;
        this.action = action;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
    }

    protected PushNotification(Parcel in) {
        platformId = in.readString();
        action = PushNotificationAction.valueOf(in.readString());
        authToken = in.readString();
        refreshToken = in.readString();
    }

    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel in) {
            return new PushNotification(in);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };

    public String getPlatformId() {
        return platformId;
    }

    public PushNotificationAction getAction() {
        return action;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The action is written by name; both senders fall back to HEARTBEAT, so it is never null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platformId);
        dest.writeString(action.name());
        dest.writeString(authToken);
        dest.writeString(refreshToken);
    }
}
