package com.cydedor.roomdisplay.data.network.models.response.devices;

/**
 * The states the server reports for a display, by their wire value.
 */
public enum DeviceStatus {
    CONNECTED("connected"), DISCONNECTED("disconnected");

    private final String value;

    DeviceStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns null for null or an unknown value.
     */
    public static DeviceStatus getByValue(String value) {
        for (DeviceStatus deviceStatus : values()) {
            if (deviceStatus.value.equals(value)) {
                return deviceStatus;
            }
        }
        return null;
    }
}
