/*
 * Pairs a Room with its RoomsSettings so both can travel together in an Android Parcel. The room
 * is written as a Parcelable and the settings as a Serializable. The Parcel constructor reads them
 * back in that same order, and CREATOR uses that constructor to rebuild instances.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomWithSettings implements Parcelable {

    private Room room;
    private RoomsSettings settings;

    public Room getRoom() {
        return room;
    }

    public void setRoom(Room room) {
        this.room = room;
    }

    public RoomsSettings getSettings() {
        return settings;
    }

    public void setSettings(RoomsSettings settings) {
        this.settings = settings;
    }

    public RoomWithSettings() {
    }

    public RoomWithSettings(Room room, RoomsSettings settings) {
        this.room = room;
        this.settings = settings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the room first and the settings second; the Parcel constructor reads in that order,
     * and swapping either side breaks unparcelling.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(room, i);
        parcel.writeSerializable(settings);
    }

    /**
     * Uses Room's class loader so the Parcel can rebuild the Room type, then casts the
     * Serializable back to RoomsSettings.
     */
    protected RoomWithSettings(Parcel in) {
        this.room = in.readParcelable(Room.class.getClassLoader());
        this.settings = (RoomsSettings) in.readSerializable();
    }

    public static final Creator<RoomWithSettings> CREATOR = new Creator<RoomWithSettings>() {
        @Override
        public RoomWithSettings createFromParcel(Parcel in) {
            return new RoomWithSettings(in);
        }

        @Override
        public RoomWithSettings[] newArray(int size) {
            return new RoomWithSettings[size];
        }
    };

}
