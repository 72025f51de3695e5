package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;

/**
 * A period of days with its own booking rule. Both bounds are wall-clock times without a zone
 * (yyyy-MM-dd'T'HH:mm:ss) and take the zone they are asked in, normally the room's.
 */
public class DateRange implements Parcelable {

    public static final Creator<DateRange> CREATOR = new Creator<DateRange>() {
        @Override
        public DateRange createFromParcel(Parcel in) {
            return new DateRange(in);
        }

        @Override
        public DateRange[] newArray(int size) {
            return new DateRange[size];
        }
    };

    private String startDate;
    private String endDate;

    public DateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    protected DateRange(Parcel in) {
        startDate = in.readString();
        endDate = in.readString();
    }

    public ZonedDateTime getStartDate(ZoneId zoneId) {
        return LocalDateTime.parse(startDate).atZone(zoneId);
    }

    public ZonedDateTime getEndDate(ZoneId zoneId) {
        return LocalDateTime.parse(endDate).atZone(zoneId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(startDate);
        dest.writeString(endDate);
    }
}
