/*
 * Holds a room's opening and closing time as separate hour and minute ints, together with
 * capacity, credits and display and booking flags. It is Serializable, which lets RoomWithSettings
 * write it into a Parcel with writeSerializable. The two time methods place the stored hour and
 * minute on the current day in a caller-given zone. They treat hour 24 as a special value: for
 * opening it means the start of the day, and for closing it means the end of the day.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import java.io.Serializable;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

public class RoomsSettings implements Serializable {

    /**
     * Hour of opening, 0 to 23; 24 is also accepted and read as midnight at the start of the day.
     */
    private int openingHour;
    private int openingMinute;
    /**
     * Hour of closing, 0 to 23; 24 is also accepted and read as 23:59:59.
     */
    private int closingHour;
    private int closingMinute;
    private int maxPersons;
    private double creditsLeft;
    private boolean showOverviewFirst;
    private boolean bookingHoursEnabled;
    private boolean enablePrivateMeetings;

    public RoomsSettings(int openingHour, int openingMinute, int closingHour, int closingMinute, int maxPersons, double creditsLeft, boolean showOverviewFirst, boolean bookingHoursEnabled, boolean enablePrivateMeetings) {
        this.openingHour = openingHour;
        this.openingMinute = openingMinute;
        this.closingHour = closingHour;
        this.closingMinute = closingMinute;
        this.maxPersons = maxPersons;
        this.creditsLeft = creditsLeft;
        this.showOverviewFirst = showOverviewFirst;
        this.bookingHoursEnabled = bookingHoursEnabled;
        this.enablePrivateMeetings = enablePrivateMeetings;
    }

    public int getOpeningHour() {
        return openingHour;
    }

    public void setOpeningHour(int openingHour) {
        this.openingHour = openingHour;
    }

    public int getOpeningMinute() {
        return openingMinute;
    }

    public void setOpeningMinute(int openingMinute) {
        this.openingMinute = openingMinute;
    }

    public int getClosingHour() {
        return closingHour;
    }

    public void setClosingHour(int closingHour) {
        this.closingHour = closingHour;
    }

    public int getClosingMinute() {
        return closingMinute;
    }

    public void setClosingMinute(int closingMinute) {
        this.closingMinute = closingMinute;
    }

    public int getMaxPersons() {
        return maxPersons;
    }

    public void setMaxPersons(int maxPersons) {
        this.maxPersons = maxPersons;
    }

    public double getCreditsLeft() {
        return creditsLeft;
    }

    public void setCreditsLeft(double creditsLeft) {
        this.creditsLeft = creditsLeft;
    }

    public boolean isShowOverviewFirst() {
        return showOverviewFirst;
    }

    public void setShowOverviewFirst(boolean showOverviewFirst) {
        this.showOverviewFirst = showOverviewFirst;
    }

    public boolean isBookingHoursEnabled() {
        return bookingHoursEnabled;
    }

    public void setBookingHoursEnabled(boolean bookingHoursEnabled) {
        this.bookingHoursEnabled = bookingHoursEnabled;
    }

    public boolean isEnablePrivateMeetings() {
        return enablePrivateMeetings;
    }

    public void setEnablePrivateMeetings(boolean enablePrivateMeetings) {
        this.enablePrivateMeetings = enablePrivateMeetings;
    }

    @Override
    public String toString() {
        return "RoomsSettings{" +
                "openingHour=" + openingHour +
                ", openingMinute=" + openingMinute +
                ", closingHour=" + closingHour +
                ", closingMinute=" + closingMinute +
                ", maxPersons=" + maxPersons +
                ", creditsLeft=" + creditsLeft +
                ", showOverviewFirst=" + showOverviewFirst +
                ", bookingHoursEnabled=" + bookingHoursEnabled +
                ", enablePrivateMeetings=" + enablePrivateMeetings +
                '}';
    }

    /**
     * Builds today's opening time in the given zone from the current clock. With openingHour 24
     * the result is 00:00:00 and openingMinute is ignored. With openingHour 8 and openingMinute 30
     * the result is 08:30:00. withSecond keeps the nanoseconds of now(). Any hour other than 0 to
     * 24 makes withHour throw a DateTimeException.
     */
    public ZonedDateTime getOpeningDateTimeWithTimezone(String timezoneId) {
        return ZonedDateTime.now(ZoneId.of(timezoneId))
                .withHour(openingHour == 24 ? 0 : openingHour)
                .withMinute(openingHour == 24 ? 0 : openingMinute)
                .withSecond(0);
    }

    /**
     * Builds today's closing time in the given zone. With closingHour 24 the result is 23:59:59
     * and closingMinute is ignored, so the range covers the whole day. With closingHour 18 and
     * closingMinute 15 the result is 18:15:00. Because the date comes from now(), closing before
     * opening is not rolled over to the next day.
     */
    public ZonedDateTime getClosingDateTimeWithTimezone(String timezoneId) {
        return ZonedDateTime.now(ZoneId.of(timezoneId))
                .withHour(closingHour == 24 ? 23 : closingHour)
                .withMinute(closingHour == 24 ? 59 : closingMinute)
                .withSecond(closingHour == 24 ? 59 : 0);
    }


}
