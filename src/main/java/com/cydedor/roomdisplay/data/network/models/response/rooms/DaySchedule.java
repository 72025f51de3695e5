/*
 * One weekday's opening hours held as plain fields, filled by Gson or the constructor and copied
 * through a Parcel field by field. Hours and minutes are stored separately, so 08:30 to 17:00 is
 * hourOpen 8, minuteOpen 30, hourClose 17 and minuteClose 0. The Parcel read order in the
 * protected constructor must match the write order in writeToParcel.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Opening hours of one weekday. dayOfWeek follows ISO-8601: 1 is Monday, 7 is Sunday. An hour of
 * 24 stands for the end of the day.
 */
public class DaySchedule implements Parcelable {

    public static final Creator<DaySchedule> CREATOR = new Creator<DaySchedule>() {
        @Override
        public DaySchedule createFromParcel(Parcel in) {
            return new DaySchedule(in);
        }

        @Override
        public DaySchedule[] newArray(int size) {
            return new DaySchedule[size];
        }
    };

    private int dayOfWeek;
    /**
     * Gson maps the JSON property isOpen to this field by name; if the property is missing the
     * field keeps its default of false.
     */
    private boolean isOpen;
    private int hourOpen;
    private int minuteOpen;
    private int hourClose;
    private int minuteClose;

    public DaySchedule(int dayOfWeek, boolean isOpen, int hourOpen, int minuteOpen, int hourClose, int minuteClose) {
        this.dayOfWeek = dayOfWeek;
        this.isOpen = isOpen;
        this.hourOpen = hourOpen;
        this.minuteOpen = minuteOpen;
        this.hourClose = hourClose;
        this.minuteClose = minuteClose;
    }

    protected DaySchedule(Parcel in) {
        dayOfWeek = in.readInt();
        // The boolean travels as one byte, 1 for open and 0 for closed, matching writeToParcel;
        // the six values must be read in exactly the order they were written.
        isOpen = in.readByte() != 0;
        hourOpen = in.readInt();
        minuteOpen = in.readInt();
        hourClose = in.readInt();
        minuteClose = in.readInt();
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public int getHourOpen() {
        return hourOpen;
    }

    public int getMinuteOpen() {
        return minuteOpen;
    }

    public int getHourClose() {
        return hourClose;
    }

    public int getMinuteClose() {
        return minuteClose;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dayOfWeek);
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeInt(hourOpen);
        dest.writeInt(minuteOpen);
        dest.writeInt(hourClose);
        dest.writeInt(minuteClose);
    }

    @Override
    public String toString() {
        // Minutes are printed without zero padding, so 08:05 to 17:00 shows as open=8:5,
        // close=17:0.
        return "DaySchedule{" +
                "dayOfWeek=" + dayOfWeek +
                ", isOpen=" + isOpen +
                ", open=" + hourOpen + ":" + minuteOpen +
                ", close=" + hourClose + ":" + minuteClose +
                '}';
    }
}
