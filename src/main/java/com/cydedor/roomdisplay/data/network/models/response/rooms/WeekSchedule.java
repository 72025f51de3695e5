/*
 * Parcelable model of a week of opening hours: an id plus a list of per-day schedules. It is
 * written field by field to a Parcel and read back in the same order by the protected constructor.
 * getCurrentDaySchedule picks today's entry by ISO weekday number.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.threeten.bp.LocalDate;

/**
 * Opening hours per weekday; rooms point at one through their weekScheduleId.
 */
public class WeekSchedule implements Parcelable {

    /**
     * Android looks up this static CREATOR by name to rebuild instances from a Parcel, so renaming
     * or removing it breaks unparcelling.
     */
    public static final Creator<WeekSchedule> CREATOR = new Creator<WeekSchedule>() {
        @Override
        public WeekSchedule createFromParcel(Parcel in) {
            return new WeekSchedule(in);
        }

        @Override
        public WeekSchedule[] newArray(int size) {
            return new WeekSchedule[size];
        }
    };

    private String id;
    private List<DaySchedule> days;

    public WeekSchedule(String id, List<DaySchedule> days) {
        this.id = id;
        this.days = days;
    }

    /**
     * Reads id, then days, in the order writeToParcel writes them; changing the order in only one
     * place scrambles the fields.
     */
    protected WeekSchedule(Parcel in) {
        id = in.readString();
        days = in.createTypedArrayList(DaySchedule.CREATOR);
    }

    public String getId() {
        return id;
    }

    /**
     * The schedule of today's weekday in the device's zone, or null when the week has no entry
     * for it.
     */
    public DaySchedule getCurrentDaySchedule() {
        if (days == null) {
            return null;
        }
        // ISO numbering runs from Monday as 1 to Sunday as 7, so on a Wednesday only a DaySchedule
        // whose getDayOfWeek is 3 matches.
        int today = LocalDate.now().getDayOfWeek().getValue();
        // The first match wins; a later entry for the same weekday is never returned.
        for (DaySchedule daySchedule : days) {
            if (daySchedule.getDayOfWeek() == today) {
                return daySchedule;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // A null days list is written as a null marker and read back as null, which
        // getCurrentDaySchedule already handles.
        dest.writeTypedList(days);
    }

    @Override
    public String toString() {
        return "WeekSchedule{" +
                "id='" + id + '\'' +
                ", days=" + days +
                '}';
    }
}
