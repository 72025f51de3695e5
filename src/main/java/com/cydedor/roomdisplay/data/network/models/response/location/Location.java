/*
 * The site of a room, filled by Gson from JSON and passed between Android components as a
 * Parcelable of two strings. writeToParcel and the protected constructor that CREATOR calls must
 * handle id and name in the same order, because a Parcel stores values by position only.
 */
package com.cydedor.roomdisplay.data.network.models.response.location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The building or site a room belongs to.
 */
public class Location implements Parcelable {

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(int size) {
            return new Location[size];
        }
    };

    private String id;
    private String name;

    public Location(String id, String name) {
        this.id = id;
        this.name = name;
    }

    protected Location(Parcel in) {
        // The read order, id then name, must mirror writeToParcel; if the two sides disagree the
        // values are silently exchanged, because a Parcel has no field names.
        id = in.readString();
        name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    @Override
    public String toString() {
        return "Location{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
