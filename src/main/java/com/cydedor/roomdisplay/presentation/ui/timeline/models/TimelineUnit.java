package com.cydedor.roomdisplay.presentation.ui.timeline.models;

import org.threeten.bp.ZonedDateTime;

/**
 * One hour column of the timeline. The hour of displayTime is its id, and timeUnit splits that
 * hour into equal slots.
 */
public class TimelineUnit {
    private static final int DISPLAY_TIME_LENGTH = 60;
    private int timeUnit;
    private ZonedDateTime displayTime;

    /**
     * Constructor of TimeLineUnit object.
     *
     * @param displayTime Each unit time.
     * @param timeUnit    Time unit amount - determines how many blocks of unit period will be displayed.
     */
    public TimelineUnit(ZonedDateTime displayTime, int timeUnit) {
        this.displayTime = displayTime;
        this.timeUnit = timeUnit;
    }

    /**
     * The id is the hour of day only, so units on different days with the same hour share an id.
     */
    public int getId() {
        return displayTime.getHour();
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    /**
     * Method getTimeunitsAmount returns the amount of time units
     *
     * @return int value of time unit amount.
     */
    public int getTimeunitsAmount() {
        // This is integer division. A timeUnit of 15 gives 4 slots, and 45 gives 1 because the
        // remainder is dropped. A timeUnit of 0 throws ArithmeticException.
        return DISPLAY_TIME_LENGTH / timeUnit;
    }

    public void setTimeUnit(int timeUnit) {
        this.timeUnit = timeUnit;
    }

    public ZonedDateTime getDisplayTime() {
        return displayTime;
    }

    public void setDisplayTime(ZonedDateTime displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * Method getDisplayTimeLength returns length of time block. In this case length of hour block equals to 60 minutes.
     *
     * @return int value of time block length in minutes.
     */
    public static int getDisplayTimeLength() {
        return DISPLAY_TIME_LENGTH;
    }

    public boolean isInCurrentHourRange() {
        // The current instant is moved into the unit's zone and only the hours are compared. The
        // date is not checked.
        return ZonedDateTime.now().withZoneSameInstant(displayTime.getZone()).getHour() == displayTime.getHour();
    }
}
