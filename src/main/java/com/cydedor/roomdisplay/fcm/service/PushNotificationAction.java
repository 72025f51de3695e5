/*
 * Maps the actionId text of push payloads to actions. fromString checks each value in declaration
 * order, ignoring case, and returns null when none match or the text is null.
 */
package com.cydedor.roomdisplay.fcm.service;

public enum  PushNotificationAction {

    HEARTBEAT("heartbeat"),
    DEVICE_CONNECTED("device_connected"),
    ROOM_UPDATED("room_updated"),
    SETTINGS_UPDATED("settings_updated"),
    DEVICE_DISCONNECTED("device_disconnected"),
    ;

    private String value;

    public String getValue() {
        return this.value;
    }
    private PushNotificationAction(String value){
        this.value = value;
    }

    public static PushNotificationAction fromString(String text) {
        for (PushNotificationAction n : values()) {
            if (n.value.equalsIgnoreCase(text)) {
                return n;
            }
        }
        return null;
    }
}
