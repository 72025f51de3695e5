/*
 * Holds one room booking: planned and actual start and end, status and permission flags, room,
 * organizers and timezone. Gson builds it through ReservationDeserializer, and Android passes it
 * between components as a Parcel, where times travel as epoch millis and come back in UTC.
 * Equality and hashCode depend on id alone, while getDiffId mixes the start and end clock times
 * into the id hash so the value changes when a booking moves. The WithTimezone helpers convert a
 * stored instant into a named zone.
 */
package com.cydedor.roomdisplay.data.network.models.response.reservation;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.data.network.deserializers.ReservationDeserializer;
import com.cydedor.roomdisplay.data.network.models.response.members.Member;
import com.cydedor.roomdisplay.data.network.models.response.rooms.Room;
import com.cydedor.roomdisplay.presentation.ui.timeline.models.DiffReservation;
import com.google.gson.annotations.JsonAdapter;

import java.util.List;
import java.util.Objects;

import org.threeten.bp.Instant;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * Gson hands JSON for this type to ReservationDeserializer instead of mapping fields by
 * reflection.
 */
@JsonAdapter(ReservationDeserializer.class)
public class Reservation implements Parcelable, DiffReservation {

  /**
   * Rebuilds instances through the protected Parcel constructor.
   */
  public static final Creator<Reservation> CREATOR = new Creator<Reservation>() {
    @Override
    public Reservation createFromParcel(Parcel in) {
      return new Reservation(in);
    }

    @Override
    public Reservation[] newArray(int size) {
      return new Reservation[size];
    }
  };
  private String id;
  private String title;

  /**
   * Planned start; getDiffId, getReservationDuration and getStartWithTimezone all call methods on
   * it without a null check.
   */
  private ZonedDateTime start;

  private ZonedDateTime end;
  /**
   * Callers must check these for null before using the actual-time helpers or
   * getActualReservationDuration.
   */
  private ZonedDateTime actualStart;
  private ZonedDateTime actualEnd;
  private boolean isCancelled;
  private boolean canEdit;
  private boolean canCancel;
  private boolean bookedByMe;
  private boolean isPrivate;
  private List<Member> organizers;

  public ZonedDateTime getCreated() {
    return created;
  }

  public void setCreated(ZonedDateTime created) {
    this.created = created;
  }

  private ZonedDateTime created;

  private Room roomInfo;

  /**
   * The public constructor leaves this null; only setTimeZone or the Parcel constructor fills it.
   */
  private PlatformTimezone timeZone;

  private boolean isEnded;

  private boolean isCheckedIn;

  /**
   * Takes every field except timeZone, which must be set afterwards with setTimeZone.
   */
  public Reservation(String id, String title, ZonedDateTime created, ZonedDateTime start, ZonedDateTime end,
                     ZonedDateTime actualStart, ZonedDateTime actualEnd, boolean isCancelled,
                     boolean isEnded, boolean isCheckedIn,
                     boolean canEdit, boolean canCancel, boolean bookedByMe, boolean isPrivate,
                     Room roomInfo, List<Member> organizers) {
    this.id = id;
    this.title = title;
    this.created = created;
    this.start = start;
    this.end = end;
    this.actualStart = actualStart;
    this.actualEnd = actualEnd;
    this.isCancelled = isCancelled;
    this.isEnded = isEnded;
    this.isCheckedIn = isCheckedIn;
    this.canEdit = canEdit;
    this.canCancel = canCancel;
    this.bookedByMe = bookedByMe;
    this.isPrivate = isPrivate;
    this.roomInfo = roomInfo;
    this.organizers = organizers;
  }

  /**
   * The field order must mirror writeToParcel. Times are stored as epoch millis, which keep the
   * instant but lose the zone, so every time comes back in UTC.
   */
  protected Reservation(Parcel in) {
    id = in.readString();
    title = in.readString();
    created = Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    start = Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    end = Instant.ofEpochMilli(in.readLong()).atZone(ZoneId.of("UTC"));
    // readValue returns null where a null was written, so an unset actual start or end stays null
    // after the round trip.
    Long actualStartMillis = (Long) in.readValue(Long.class.getClassLoader());
    Long actualEndMillis = (Long) in.readValue(Long.class.getClassLoader());
    actualStart = actualStartMillis == null ? null : Instant.ofEpochMilli(actualStartMillis).atZone(ZoneId.of("UTC"));
    actualEnd = actualEndMillis == null ? null : Instant.ofEpochMilli(actualEndMillis).atZone(ZoneId.of("UTC"));
    isCancelled = in.readByte() != 0;
    canEdit = in.readByte() != 0;
    canCancel = in.readByte() != 0;
    bookedByMe = in.readByte() != 0;
    isPrivate = in.readByte() != 0;
    isEnded = in.readByte() != 0;
    isCheckedIn = in.readByte() != 0;
    // readParcelable gives null where writeParcelable wrote null, so a missing room or timezone
    // survives the trip.
    roomInfo = in.readParcelable(Room.class.getClassLoader());
    timeZone = in.readParcelable(PlatformTimezone.class.getClassLoader());
    // Must use Member.CREATOR to match writeTypedList; a null list written there reads back as
    // null.
    organizers = in.createTypedArrayList(Member.CREATOR);
  }

  /**
   * Two reservations are equal when their ids match, whatever their times or flags; this side's id
   * must be non-null, while a null id on the other side just yields false.
   */
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (!(obj instanceof Reservation)) {
      return false;
    }
    return this.getId().equals(((Reservation) obj).getId());
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public ZonedDateTime getStart() {
    return start;
  }

  public void setStart(ZonedDateTime start) {
    this.start = start;
  }

  public ZonedDateTime getEnd() {
    return end;
  }

  public void setEnd(ZonedDateTime end) {
    this.end = end;
  }

  public boolean isCancelled() {
    return isCancelled;
  }

  public void setCancelled(boolean cancelled) {
    isCancelled = cancelled;
  }

  public boolean isCanEdit() {
    return canEdit;
  }

  public void setCanEdit(boolean canEdit) {
    this.canEdit = canEdit;
  }

  public boolean isCanCancel() {
    return canCancel;
  }

  public void setCanCancel(boolean canCancel) {
    this.canCancel = canCancel;
  }

  public boolean isBookedByMe() {
    return bookedByMe;
  }

  public void setBookedByMe(boolean bookedByMe) {
    this.bookedByMe = bookedByMe;
  }

  public boolean isPrivate() {
    return isPrivate;
  }

  public void setPrivate(boolean aPrivate) {
    isPrivate = aPrivate;
  }

  public Room getRoomInfo() {
    return roomInfo;
  }

  public void setRoomInfo(Room roomInfo) {
    this.roomInfo = roomInfo;
  }

  public ZonedDateTime getActualEnd() {
    return actualEnd;
  }

  public void setActualEnd(ZonedDateTime actualEnd) {
    this.actualEnd = actualEnd;
  }

  public ZonedDateTime getActualStart() {
    return actualStart;
  }

  public void setActualStart(ZonedDateTime actualStart) {
    this.actualStart = actualStart;
  }

  public List<Member> getOrganizers() {
    return organizers;
  }

  public void setOrganizers(List<Member> organizers) {
    this.organizers = organizers;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(id);
    parcel.writeString(title);
    // created, start and end must be non-null here, or toInstant throws. actualStart and
    // actualEnd are null until the meeting starts or ends, so they are written as nullable values.
    parcel.writeLong(created.toInstant().toEpochMilli());
    parcel.writeLong(start.toInstant().toEpochMilli());
    parcel.writeLong(end.toInstant().toEpochMilli());
    // writeValue tags the boxed Long with its type, which is what lets a null be written and read
    // back.
    parcel.writeValue(actualStart == null ? null : actualStart.toInstant().toEpochMilli());
    parcel.writeValue(actualEnd == null ? null : actualEnd.toInstant().toEpochMilli());
    parcel.writeByte((byte) (isCancelled ? 1 : 0));
    parcel.writeByte((byte) (canEdit ? 1 : 0));
    parcel.writeByte((byte) (canCancel ? 1 : 0));
    parcel.writeByte((byte) (bookedByMe ? 1 : 0));
    parcel.writeByte((byte) (isPrivate ? 1 : 0));
    parcel.writeByte((byte) (isEnded ? 1 : 0));
    parcel.writeByte((byte) (isCheckedIn ? 1 : 0));
    // A null room or timezone is written as a null marker, not an error.
    parcel.writeParcelable(roomInfo, i);
    parcel.writeParcelable(timeZone, i);
    parcel.writeTypedList(organizers);
  }

  /**
   * Hashes only id, consistent with equals, so sets and maps hold one entry per id.
   */
  @Override
  public int hashCode() {
    return Objects.hash(id);
  }

  /**
   * Same instant in zone tz, e.g. 09:00Z with "Europe/Berlin" in winter gives 10:00+01:00;
   * ZoneId.of throws for an unknown or malformed id.
   */
  public ZonedDateTime getStartWithTimezone(String tz) {
    return start.withZoneSameInstant(ZoneId.of(tz));
  }

  public ZonedDateTime getEndWithTimezone(String tz) {
    return end.withZoneSameInstant(ZoneId.of(tz));
  }

  /**
   * Requires actualStart to be non-null; otherwise the call fails before the zone is applied.
   */
  public ZonedDateTime getActualStartWithTimezone(final String tz) {
    return actualStart.withZoneSameInstant(ZoneId.of(tz));
  }

  public ZonedDateTime getActualEndWithTimezone(final String tz) {
    return actualEnd.withZoneSameInstant(ZoneId.of(tz));

  }

  /**
   * Whole minutes from start to end, truncated: 09:00 to 09:44:59 gives 44. end is converted to
   * start's zone first, and the result is negative if end comes before start.
   */
  public long getReservationDuration() {
    return ChronoUnit.MINUTES.between(start, end);
  }

  /**
   * Same truncated minute count for the actual times; both must be non-null.
   */
  public long getActualReservationDuration() {
    return ChronoUnit.MINUTES.between(actualStart, actualEnd);
  }

  public PlatformTimezone getTimeZone() {
    return timeZone;
  }

  public void setTimeZone(PlatformTimezone timeZone) {
    this.timeZone = timeZone;
  }

  public boolean isEnded() {
    return isEnded;
  }

  public void setEnded(boolean ended) {
    isEnded = ended;
  }

  public boolean isCheckedIn() {
    return isCheckedIn;
  }

  public void setCheckedIn(final boolean checkedIn) {
    this.isCheckedIn = checkedIn;
  }

  @Override
  public String toString() {
    // Shows only id, title, planned times and the privacy flag.
    return "Reservation{" +
       "id='" + id + '\'' +
       ", title='" + title + '\'' +
       ", start=" + start +
       ", end=" + end +
       ", isPrivate=" + isPrivate +
       '}';
  }


  /**
   * DiffReservation view of the planned start; returns the same object as getStart.
   */
  @Override
  public ZonedDateTime getStartTime() {
    return this.start;
  }

  @Override
  public ZonedDateTime getEndTime() {
    return this.end;
  }

  /**
   * Adds the start and end hours and minutes to id.hashCode: 09:30 to 10:15 adds 9+30+10+15 = 64.
   * Dates are not included, and an int sum that passes Integer.MAX_VALUE wraps silently.
   */
  @Override
  public int getDiffId() {
    return start.getHour() + start.getMinute() + end.getHour() + end.getMinute() + id.hashCode();
  }
}
