/*
 * An image reference carrying one URL string, filled from JSON by Gson and passed between Android
 * components as a Parcelable. The Parcel holds that single string, written by writeToParcel and
 * read back by the protected constructor that CREATOR calls.
 */
package com.cydedor.roomdisplay.data.network.models.response.image;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image, referenced by the URL of its medium-sized rendition.
 */
public class ImageItem implements Parcelable {

    /**
     * Android's Parcelable protocol needs this static CREATOR field to rebuild objects and arrays
     * from a Parcel.
     */
    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel in) {
            return new ImageItem(in);
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };

    private String medium;

    public ImageItem(String medium) {
        this.medium = medium;
    }

    protected ImageItem(Parcel in) {
        // Reads the single string written by writeToParcel, so the two methods must change
        // together.
        medium = in.readString();
    }

    public String getMedium() {
        return medium;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(medium);
    }

    @Override
    public String toString() {
        return "ImageItem{" +
                "medium='" + medium + '\'' +
                '}';
    }
}
