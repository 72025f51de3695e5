package com.cydedor.roomdisplay.data.network.models.enums;

/**
 * The LED colours with the hex value the LED controller takes (RRGGBB, no '#').
 */
public enum ColorsHex {
    RED("FF0000"), GREEN("00FF00"), YELLOW("FFFF00");

    private final String hex;

    ColorsHex(String hex) {
        this.hex = hex;
    }

    public String getHex() {
        return hex;
    }
}
