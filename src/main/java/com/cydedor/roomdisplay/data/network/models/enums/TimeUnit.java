/*
 * Maps booking-length codes such as "minutes30" to a length in minutes, and looks up a constant
 * from its code string.
 */
package com.cydedor.roomdisplay.data.network.models.enums;

public enum TimeUnit {
    MINUTE15("minutes15", 15),
    MINUTE30("minutes30", 30), MINUTE45("minutes45", 45), HOUR("hour", 60);

    private String format;
    private int minutes;

    TimeUnit(final String format, int minutes) {
        this.format = format;
        this.minutes = minutes;
    }

    public String getFormat() {
        return format;
    }

    public int getMinutes() {
        return minutes;
    }

    /**
     * Scans values() in declaration order with a case-insensitive match; returns null rather than
     * throwing when nothing matches, including for a null argument.
     */
    public static TimeUnit getTimeUnit(String timeunitString) {
        for (TimeUnit timeUnit : TimeUnit.values()) {
            if (timeUnit.format.equalsIgnoreCase(timeunitString)) {
                return timeUnit;
            }
        }
        return null;
    }
}
