/*
 * A platform member with an optional avatar, filled by Gson from JSON (for example a reservation's
 * organizers) and passed between Android components as a Parcelable. writeToParcel writes the id,
 * the name and the nested ImageItem in order, and the protected constructor that CREATOR calls
 * reads them back in the same order.
 */
package com.cydedor.roomdisplay.data.network.models.response.members;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.data.network.models.response.image.ImageItem;

/**
 * A member of the platform, e.g. the organizer of a reservation.
 */
public class Member implements Parcelable {

    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    private String id;
    private String name;
    private ImageItem avatar;

    public Member(String id, String name, ImageItem avatar) {
        this.id = id;
        this.name = name;
        this.avatar = avatar;
    }

    protected Member(Parcel in) {
        id = in.readString();
        name = in.readString();
        // The avatar is read with ImageItem's class loader so the nested Parcelable's class can be
        // found; a null avatar written by writeParcelable reads back as null.
        avatar = in.readParcelable(ImageItem.class.getClassLoader());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ImageItem getAvatar() {
        return avatar;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        // The flags are passed on, so the nested image is written in the same mode as this member.
        dest.writeParcelable(avatar, flags);
    }
}
