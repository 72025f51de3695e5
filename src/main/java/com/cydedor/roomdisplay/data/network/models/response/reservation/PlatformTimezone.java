/*
 * Describes a timezone by id, UTC offset, display name, IANA name and standard name, plus a
 * selection flag, and lets Android pass it between components as a Parcel. writeToParcel and the
 * Parcel constructor handle the same six fields in the same order, so a field added to one must be
 * added to the other at the same position. getDisplayableTimezone returns the standard name.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

public class PlatformTimezone implements Parcelable {
  private String id;
  private int utcOffset;
  private String displayName;
  private String iana;

  private String standardName;

  /**
   * False by default; only the Parcel constructor and writeToParcel touch it, and no accessor
   * exposes it.
   */
  private boolean isSelected = false;

  /**
   * Reads in exactly writeToParcel's order; the last byte becomes isSelected, with any nonzero
   * value meaning true.
   */
  protected PlatformTimezone(Parcel in) {
    id = in.readString();
    utcOffset = in.readInt();
    displayName = in.readString();
    iana = in.readString();
    standardName = in.readString();
    isSelected = in.readByte() != 0;
  }

  /**
   * isSelected stays false for objects built here.
   */
  public PlatformTimezone(String id, int utcOffset, String displayName, String iana, String standardName) {
    this.id = id;
    this.utcOffset = utcOffset;
    this.displayName = displayName;
    this.iana = iana;
    this.standardName = standardName;
  }

  public static final Creator<PlatformTimezone> CREATOR = new Creator<PlatformTimezone>() {
    @Override
    public PlatformTimezone createFromParcel(Parcel in) {
      return new PlatformTimezone(in);
    }

    @Override
    public PlatformTimezone[] newArray(int size) {
      return new PlatformTimezone[size];
    }
  };

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getUtcOffset() {
    return utcOffset;
  }

  public void setUtcOffset(int utcOffset) {
    this.utcOffset = utcOffset;
  }

  public String getDisplayName() {
    return displayName;
  }

  public void setDisplayName(String displayName) {
    this.displayName = displayName;
  }

  public String getIana() {
    return iana;
  }

  public void setIana(String iana) {
    this.iana = iana;
  }

  @Override
  public String toString() {
    // Leaves out standardName and isSelected.
    return "PlatformTimezone{" +
            "id='" + id + '\'' +
            ", utcOffset=" + utcOffset +
            ", displayName='" + displayName + '\'' +
            ", iana='" + iana + '\'' +
            '}';
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeInt(utcOffset);
    parcel.writeString(displayName);
    parcel.writeString(iana);
    parcel.writeString(standardName);
    // One byte per boolean, 1 for true and 0 for false, matching the read in the constructor.
    parcel.writeByte((byte) (isSelected ? 1 : 0));
  }

  public String getDisplayableTimezone() {
    return standardName;
  }

  public String getStandardName() {
    return standardName;
  }

  public void setStandardName(String standardName) {
    this.standardName = standardName;
  }
}
