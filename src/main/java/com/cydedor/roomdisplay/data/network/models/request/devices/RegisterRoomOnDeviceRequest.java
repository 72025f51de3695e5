/*
 * Immutable body sent when a room is assigned to a paired display; it carries the room id together
 * with the display's device id and code.
 */
package com.cydedor.roomdisplay.data.network.models.request.devices;

/**
 * Assigns a room to a registered display.
 */
public class RegisterRoomOnDeviceRequest {
    private String roomId;
    private String deviceId;
    private String code;

    /**
     * The three Strings come in the order roomId, deviceId, code, so swapped arguments compile but
     * are sent under the wrong names.
     */
    public RegisterRoomOnDeviceRequest(String roomId, String deviceId, String code) {
        this.roomId = roomId;
        this.deviceId = deviceId;
        this.code = code;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getCode() {
        return code;
    }
}
