/*
 * Models a bookable room that is sent through Android Parcel. It holds booking rules, images, a
 * week schedule, date ranges and reservations, and answers questions about the present moment in
 * the room's time zone. The Parcel constructor and writeToParcel must handle fields in the same
 * order, since values are read back by position. Reservation queries build on each other:
 * isRoomAvailableNow uses getCurrentReservation, while getNextReservation and
 * getMinutesLeftForNextMeeting both start from getNextMeetingDate. Opening and closing times come
 * from the week schedule's current day when one exists, and from the flat hour and minute fields
 * otherwise.
 */
package com.cydedor.roomdisplay.data.network.models.response.rooms;

import android.os.Parcel;
import android.os.Parcelable;

import com.cydedor.roomdisplay.common.utils.DateTimeUtils;
import com.cydedor.roomdisplay.data.network.models.enums.TimeUnit;
import com.cydedor.roomdisplay.data.network.models.response.image.ImageItem;
import com.cydedor.roomdisplay.data.network.models.response.location.Location;
import com.cydedor.roomdisplay.data.network.models.response.reservation.PlatformTimezone;
import com.cydedor.roomdisplay.data.network.models.response.reservation.Reservation;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class Room implements Parcelable, RoomAvailability {
    /**
     * Android uses this to rebuild a Room from a Parcel through the protected constructor, and to
     * allocate typed arrays of the requested size.
     */
    public static final Creator<Room> CREATOR = new Creator<Room>() {
        @Override
        public Room createFromParcel(Parcel in) {
            return new Room(in);
        }

        @Override
        public Room[] newArray(int size) {
            return new Room[size];
        }
    };
    private String id;
    private String name;
    private ImageItem thumbnail;
    private ImageItem header;
    private ImageItem roomDisplayBackground;
    private List<ImageItem> images;
    private String description;
    private String subtitle;
    /**
     * Kept as the raw string. getTimeunitInInt turns it into minutes through TimeUnit.
     */
    private String timeUnit;
    private String bookableUntil;
    private String weekScheduleId;
    private List<String> amenities;
    private int squareSize;
    private int measureUnits;
    private int maxBookableTimeUnits;
    private int maximumPersons;
    private int maxBookableTimeUnitsLeftToday;
    private List<ConnectedReservation> connectedReservations;
    private boolean enableMaxHoursSingleReservation;
    private boolean enableRoleRestrictions;
    private boolean canBook;
    private boolean invertRanges;
    private boolean enableDateRangesPerRole;
    private boolean enableMaxHoursPerDay;
    /**
     * A boxed Integer, so it can be null when no minimum is set.
     */
    private Integer minimumReservationLengthInMinutes;
    private boolean isPublished;
    private boolean enableCheckIn;
    private boolean bookNowEnabled;
    private boolean enablePaidBooking;
    private int checkInWindowInMinutes;

    /**
     * Read by checkIsBookableDays together with invertRanges to decide whether a moment is
     * bookable.
     */
    private List<DateRange> dateRanges;

    private Location location;
    private List<Reservation> reservations;
    private WeekSchedule weekSchedule;
    /**
     * Supplies the IANA zone id for every time computation. The schedule methods fall back to
     * "UTC" when it is null, but the reservation methods read it without a null check.
     */
    private PlatformTimezone timeZone;
    /**
     * These four flat fields are the fallback opening and closing time when there is no week
     * schedule or no current day schedule. An hour of 24 is handled specially by the opening and
     * closing methods.
     */
    private int openingHour;
    private int openingMinute;
    private int closingHour;
    private int closingMinute;
    private String parentRoomId;
    private List<String> childRoomIds;

    private boolean enableRoomDisplayAccess;

    public PlatformTimezone getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(PlatformTimezone timeZone) {
        this.timeZone = timeZone;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel has no field
     * names. Any field added here must go in the same position in both methods, or every later
     * value is read from the wrong offset. Booleans travel as one byte, and any non-zero byte
     * means true.
     */
    protected Room(Parcel in) {
        id = in.readString();
        name = in.readString();
        thumbnail = in.readParcelable(ImageItem.class.getClassLoader());
        header = in.readParcelable(ImageItem.class.getClassLoader());
        roomDisplayBackground = in.readParcelable(ImageItem.class.getClassLoader());
        // Typed lists are rebuilt through the element type's CREATOR. A list written as null comes
        // back as null.
        images = in.createTypedArrayList(ImageItem.CREATOR);
        description = in.readString();
        subtitle = in.readString();
        timeUnit = in.readString();
        bookableUntil = in.readString();
        weekScheduleId = in.readString();
        amenities = in.createStringArrayList();
        squareSize = in.readInt();
        measureUnits = in.readInt();
        maxBookableTimeUnits = in.readInt();
        maximumPersons = in.readInt();
        maxBookableTimeUnitsLeftToday = in.readInt();
        // Ten booleans follow in a fixed order. Swapping two of them here without swapping them in
        // writeToParcel silently exchanges their values.
        enableMaxHoursSingleReservation = in.readByte() != 0;
        enableRoleRestrictions = in.readByte() != 0;
        canBook = in.readByte() != 0;
        invertRanges = in.readByte() != 0;
        enableDateRangesPerRole = in.readByte() != 0;
        enableMaxHoursPerDay = in.readByte() != 0;
        isPublished = in.readByte() != 0;
        enableCheckIn = in.readByte() != 0;
        bookNowEnabled = in.readByte() != 0;
        enablePaidBooking = in.readByte() != 0;
        checkInWindowInMinutes = in.readInt();
        dateRanges = in.createTypedArrayList(DateRange.CREATOR);
        location = in.readParcelable(Location.class.getClassLoader());
        reservations = in.createTypedArrayList(Reservation.CREATOR);
        timeZone = in.readParcelable(PlatformTimezone.class.getClassLoader());
        weekSchedule = in.readParcelable(WeekSchedule.class.getClassLoader());
        openingHour = in.readInt();
        openingMinute = in.readInt();
        closingHour = in.readInt();
        closingMinute = in.readInt();
        parentRoomId = in.readString();
        childRoomIds = in.createStringArrayList();
        enableRoomDisplayAccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(thumbnail, flags);
        dest.writeParcelable(header, flags);
        dest.writeParcelable(roomDisplayBackground, flags);
        dest.writeTypedList(images);
        dest.writeString(description);
        dest.writeString(subtitle);
        dest.writeString(timeUnit);
        dest.writeString(bookableUntil);
        dest.writeString(weekScheduleId);
        dest.writeStringList(amenities);
        dest.writeInt(squareSize);
        dest.writeInt(measureUnits);
        dest.writeInt(maxBookableTimeUnits);
        dest.writeInt(maximumPersons);
        dest.writeInt(maxBookableTimeUnitsLeftToday);
        // Each boolean is written as a single byte, 1 or 0, to match the readByte() != 0 checks in
        // the constructor.
        dest.writeByte((byte) (enableMaxHoursSingleReservation ? 1 : 0));
        dest.writeByte((byte) (enableRoleRestrictions ? 1 : 0));
        dest.writeByte((byte) (canBook ? 1 : 0));
        dest.writeByte((byte) (invertRanges ? 1 : 0));
        dest.writeByte((byte) (enableDateRangesPerRole ? 1 : 0));
        dest.writeByte((byte) (enableMaxHoursPerDay ? 1 : 0));
        dest.writeByte((byte) (isPublished ? 1 : 0));
        dest.writeByte((byte) (enableCheckIn ? 1 : 0));
        dest.writeByte((byte) (bookNowEnabled ? 1 : 0));
        dest.writeByte((byte) (enablePaidBooking ? 1 : 0));
        dest.writeInt(checkInWindowInMinutes);
        dest.writeTypedList(dateRanges);
        dest.writeParcelable(location, flags);
        dest.writeTypedList(reservations);
        dest.writeParcelable(timeZone, flags);
        dest.writeParcelable(weekSchedule, flags);
        dest.writeInt(openingHour);
        dest.writeInt(openingMinute);
        dest.writeInt(closingHour);
        dest.writeInt(closingMinute);
        dest.writeString(parentRoomId);
        dest.writeStringList(childRoomIds);
        dest.writeByte((byte) (enableRoomDisplayAccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public void setConnectedReservations(
            List<ConnectedReservation> connectedReservations) {
        this.connectedReservations = connectedReservations;
    }

    public List<ConnectedReservation> getConnectedReservations() {
        return connectedReservations;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImageItem getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(ImageItem thumbnail) {
        this.thumbnail = thumbnail;
    }

    public ImageItem getHeader() {
        return header;
    }

    public void setHeader(ImageItem header) {
        this.header = header;
    }

    public List<ImageItem> getImages() {
        return images;
    }

    public void setImages(List<ImageItem> images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getTimeunit() {
        return timeUnit;
    }

    /**
     * Looks up the TimeUnit that matches the stored string and returns its length in minutes.
     */
    public int getTimeunitInInt() {
        return TimeUnit.getTimeUnit(this.timeUnit).getMinutes();
    }

    public void setTimeunit(String timeunit) {
        this.timeUnit = timeunit;
    }

    public String getBookableUntil() {
        return bookableUntil;
    }

    public void setBookableUntil(String bookableUntil) {
        this.bookableUntil = bookableUntil;
    }

    public List<String> getAmenities() {
        return amenities;
    }

    public void setAmenities(List<String> amenities) {
        this.amenities = amenities;
    }

    public int getSquareSize() {
        return squareSize;
    }

    public void setSquareSize(int squareSize) {
        this.squareSize = squareSize;
    }

    public int getMeasureUnits() {
        return measureUnits;
    }

    public void setMeasureUnits(int measureUnits) {
        this.measureUnits = measureUnits;
    }

    public int getMaxBookableTimeUnits() {
        return maxBookableTimeUnits;
    }

    public void setMaxBookableTimeUnits(int maxBookableTimeUnits) {
        this.maxBookableTimeUnits = maxBookableTimeUnits;
    }

    public int getMaximumPersons() {
        return maximumPersons;
    }

    public void setMaximumPersons(int maximumPersons) {
        this.maximumPersons = maximumPersons;
    }

    public int getMaxBookableTimeUnitsLeftToday() {
        return maxBookableTimeUnitsLeftToday;
    }

    public void setMaxBookableTimeUnitsLeftToday(
            int maxBookableTimeUnitsLeftToday) {
        this.maxBookableTimeUnitsLeftToday = maxBookableTimeUnitsLeftToday;
    }

    public boolean isEnableMaxHoursSingleReservation() {
        return enableMaxHoursSingleReservation;
    }

    public void setEnableMaxHoursSingleReservation(
            boolean enableMaxHoursSingleReservation) {
        this.enableMaxHoursSingleReservation = enableMaxHoursSingleReservation;
    }

    public boolean isEnableRoleRestrictions() {
        return enableRoleRestrictions;
    }

    public void setEnableRoleRestrictions(boolean enableRoleRestrictions) {
        this.enableRoleRestrictions = enableRoleRestrictions;
    }

    public boolean isCanBook() {
        return canBook;
    }

    public void setCanBook(boolean canBook) {
        this.canBook = canBook;
    }

    public boolean isInvertRanges() {
        return invertRanges;
    }

    public void setInvertRanges(boolean invertRanges) {
        this.invertRanges = invertRanges;
    }

    public boolean isEnableDateRangesPerRole() {
        return enableDateRangesPerRole;
    }

    public void setEnableDateRangesPerRole(boolean enableDateRangesPerRole) {
        this.enableDateRangesPerRole = enableDateRangesPerRole;
    }

    public boolean isEnableMaxHoursPerDay() {
        return enableMaxHoursPerDay;
    }

    public void setEnableMaxHoursPerDay(boolean enableMaxHoursPerDay) {
        this.enableMaxHoursPerDay = enableMaxHoursPerDay;
    }


    public boolean isPublished() {
        return isPublished;
    }

    public void setPublished(boolean published) {
        isPublished = published;
    }


    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<Reservation> getReservations() {
        return reservations;
    }

    public void setReservations(List<Reservation> reservations) {
        this.reservations = reservations;
    }

    public String getWeekScheduleId() {
        return weekScheduleId;
    }

    public void setWeekScheduleId(String weekScheduleId) {
        this.weekScheduleId = weekScheduleId;
    }

    public WeekSchedule getWeekSchedule() {
        return weekSchedule;
    }

    public void setWeekSchedule(WeekSchedule weekSchedule) {
        this.weekSchedule = weekSchedule;
    }

    public List<DateRange> getDateRanges() {
        return dateRanges;
    }

    public void setDateRanges(List<DateRange> dateRanges) {
        this.dateRanges = dateRanges;
    }

    public Integer getMinimumReservationLengthInMinutes() {
        return minimumReservationLengthInMinutes;
    }

    public void setMinimumReservationLengthInMinutes(
            Integer minimumReservationLengthInMinutes) {
        this.minimumReservationLengthInMinutes = minimumReservationLengthInMinutes;
    }

    public List<String> getChildRoomIds() {
        return childRoomIds;
    }

    public void setChildRoomIds(List<String> childRoomIds) {
        this.childRoomIds = childRoomIds;
    }

    public String getParentRoomId() {
        return parentRoomId;
    }

    public void setParentRoomId(String parentRoomId) {
        this.parentRoomId = parentRoomId;
    }

    public boolean isEnableRoomDisplayAccess() {
        return enableRoomDisplayAccess;
    }

    public void setEnableRoomDisplayAccess(boolean enableRoomDisplayAccess) {
        this.enableRoomDisplayAccess = enableRoomDisplayAccess;
    }

    @Override
    public boolean isRoomAvailableNow() {
        // A room with no reservations is free. Otherwise it is free when nothing that is neither
        // cancelled nor ended strictly contains now.
        if (getReservations() == null || getReservations().isEmpty()) {
            return true;
        } else {
            return getCurrentReservation() == null;
        }
    }

    @Override
    public Reservation getCurrentReservation() {

        // Null or empty reservations return null straight away, before the time zone is touched.
        if (getReservations() == null || getReservations().isEmpty()) {
            return null;
        }
        Reservation resvervationToReturn = null;
        // Needs timeZone to be set. Every start, end and the current time are expressed in this
        // one zone, so the comparisons are made in the same frame.
        String tzId = timeZone.getIana();
        ZonedDateTime now;
        ZonedDateTime reservationStart;
        ZonedDateTime reservationEnd;
        for (Reservation reservation : getReservations()) {
            // Now is re-read on each pass, so a long list is checked against a slightly advancing
            // clock.
            now = DateTimeUtils.getNowWithTimezone(tzId);
            reservationStart = reservation.getActualStartWithTimezone(tzId);
            reservationEnd = reservation.getActualEndWithTimezone(tzId);
            // Both bounds are strict, so at the exact start or end instant no reservation is
            // current. Cancelled and ended reservations are passed over, so one of them listed
            // before a live reservation at the same time does not hide it. The first live match in
            // list order wins when reservations overlap.
            if (!reservation.isCancelled() && !reservation.isEnded()
                    && now.isAfter(reservationStart) && now.isBefore(reservationEnd)) {
                resvervationToReturn = reservation;
                break;
            }
        }
        return resvervationToReturn;
    }

    @Override
    public int getMinutesLeftForNextMeeting() {
        // Builds on getNextMeetingDate, so the same filtering applies: only future starts of
        // reservations that are neither cancelled nor ended count.
        ZonedDateTime nextMeeting = getNextMeetingDate();
        // -1 signals that there is no upcoming meeting, which a caller must tell apart from 0 (a
        // meeting starting within the current minute).
        if (nextMeeting == null)
            return -1;
        // ChronoUnit.MINUTES.between measures the gap between the two instants, so the system zone
        // of ZonedDateTime.now() does not shift the result. Partial minutes are truncated: a gap
        // of 90 minutes 40 seconds gives 90.
        return (int) ChronoUnit.MINUTES.between(ZonedDateTime.now(), nextMeeting);
    }

    @Override
    public ReservedSlot getCurrentConnectedReservation() {
        // Null or empty connected reservations mean no current slot.
        if (getConnectedReservations() == null || getConnectedReservations().isEmpty()) {
            return null;
        }

        // Walks every slot of every connected reservation in list order and returns the first slot
        // whose start and end strictly enclose now. Cancellation is not checked here, unlike
        // getCurrentReservation.
        for (ConnectedReservation reservation : getConnectedReservations()) {
            for (ReservedSlot reservedSlot : reservation.getReservedSlots()) {
                // Now is computed separately for the lower and the upper bound, so the two checks
                // can see instants a moment apart.
                if (DateTimeUtils.getNowWithTimezone(timeZone.getIana())
                        .isAfter(reservedSlot.getStartWithTimezone(timeZone.getIana())) && DateTimeUtils.getNowWithTimezone(timeZone.getIana()).isBefore(reservedSlot.getEndWithTimezone(timeZone.getIana()))) {
                    return reservedSlot;
                }
            }

        }
        return null;
    }

    @Override
    public ZonedDateTime getNextMeetingDate() {
        if (getReservations() == null || getReservations().isEmpty()) {
            return null;
        }
        // Needs timeZone to be set, because the zone id is read without a null check.
        String tzId = timeZone.getIana();
        List<ZonedDateTime> reservationsStartDates = new ArrayList<>();
        for (Reservation reservation : getReservations()) {
            // Only starts strictly after now of reservations that are neither cancelled nor ended
            // are collected.
            if (!reservation.isCancelled() && !reservation.isEnded() && reservation
                    .getActualStartWithTimezone(tzId)
                    .compareTo(DateTimeUtils.getNowWithTimezone(tzId)) > 0) {
                reservationsStartDates.add(reservation.getActualStartWithTimezone(tzId));
            }
        }
        // Null when every reservation is cancelled, ended or already started, so callers must
        // handle null even for a non-empty list.
        if (reservationsStartDates.isEmpty()) {
            return null;
        }
        // The collected future starts are passed with the current time to
        // DateTimeUtils.getClosestDate, which selects the returned date.
        return DateTimeUtils.getClosestDate(DateTimeUtils.getNowWithTimezone(tzId), reservationsStartDates);
    }

    @Override
    public Reservation getNextReservation() {
        // Null when there are no reservations or no future start of a reservation that is neither
        // cancelled nor ended.
        if (getReservations() == null || getReservations().isEmpty()) {
            return null;
        }
        // The returned date is a start already converted to the room's zone, so it can be matched
        // below by equals against starts converted the same way.
        ZonedDateTime date = getNextMeetingDate();
        String tzId = timeZone.getIana();
        if (date == null) {
            return null;
        }
        Reservation resvervationToReturn = null;
        for (Reservation reservation : getReservations()) {
            // ZonedDateTime.equals compares local date-time, offset and zone, not only the
            // instant. This match works because both sides were converted with the same tzId. For
            // example, two reservations both starting at 10:00 in that zone compare equal, and the
            // first live one in list order is returned.
            if (reservation.getActualStartWithTimezone(tzId).equals(date)) {
                // A cancelled or ended reservation may share the nearest start with a live one.
                if (reservation.isCancelled() || reservation.isEnded()) {
                    continue;
                }
                resvervationToReturn = reservation;
                break;
            }
        }
        return resvervationToReturn;
    }

    public boolean isEnableCheckIn() {
        return enableCheckIn;
    }

    public void setEnableCheckIn(boolean enableCheckIn) {
        this.enableCheckIn = enableCheckIn;
    }

    public int getCheckInWindowInMinutes() {
        return checkInWindowInMinutes;
    }

    public void setCheckInWindowInMinutes(int checkInWindowInMinutes) {
        this.checkInWindowInMinutes = checkInWindowInMinutes;
    }

    public ImageItem getRoomDisplayBackground() {
        return roomDisplayBackground;
    }

    public void setRoomDisplayBackground(ImageItem roomDisplayBackground) {
        this.roomDisplayBackground = roomDisplayBackground;
    }

    public boolean isBookNowEnabled() {
        return bookNowEnabled;
    }

    public void setBookNowEnabled(boolean bookNowEnabled) {
        this.bookNowEnabled = bookNowEnabled;
    }

    public boolean isEnablePaidBooking() {
        return enablePaidBooking;
    }

    public void setEnablePaidBooking(boolean enabledPaidBooking) {
        enablePaidBooking = enabledPaidBooking;
    }

    @Override
    public String toString() {
        return "Room{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", thumbnail=" + thumbnail +
                ", header=" + header +
                ", roomDisplayBackground=" + roomDisplayBackground +
                ", images=" + images +
                ", description='" + description + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", timeUnit='" + timeUnit + '\'' +
                ", bookableUntil='" + bookableUntil + '\'' +
                ", weekScheduleId='" + weekScheduleId + '\'' +
                ", amenities=" + amenities +
                ", squareSize=" + squareSize +
                ", measureUnits=" + measureUnits +
                ", maxBookableTimeUnits=" + maxBookableTimeUnits +
                ", maximumPersons=" + maximumPersons +
                ", maxBookableTimeUnitsLeftToday=" + maxBookableTimeUnitsLeftToday +
                ", enableMaxHoursSingleReservation=" + enableMaxHoursSingleReservation +
                ", enableRoleRestrictions=" + enableRoleRestrictions +
                ", canBook=" + canBook +
                ", invertRanges=" + invertRanges +
                ", enableDateRangesPerRole=" + enableDateRangesPerRole +
                ", enableMaxHoursPerDay=" + enableMaxHoursPerDay +
                ", isPublished=" + isPublished +
                ", enableCheckIn=" + enableCheckIn +
                ", bookNowEnabled=" + bookNowEnabled +
                ", checkInWindowInMinutes=" + checkInWindowInMinutes +
                ", location=" + location +
                ", reservations=" + reservations +
                ", weekSchedule=" + weekSchedule +
                '}';
    }

    public int getTimeCloseDiff() {
        // Minutes from now until today's closing time, both in the room's zone (or UTC when it has
        // none). The result is negative once closing has passed. For example, at 16:20 with a
        // close of 17:30 it gives 70. With a close hour of 24 (treated as 23:59:59), at 23:00 it
        // gives 59, because the 59 minutes 59 seconds are truncated.
        return (int) ChronoUnit.MINUTES.between(DateTimeUtils.getNowWithTimezone(timeZone != null ? timeZone.getIana() : "UTC"), getClosingDateTimeWithRoomTimezone());
    }

    /**
     * Decides bookability from dateRanges and invertRanges. Without inversion, the ranges are
     * blocked periods: the result starts true and turns false if now lies strictly inside any
     * range. With inversion, the result starts false and turns true only inside a range.
     */
    public boolean checkIsBookableDays(ZonedDateTime now) {
        boolean canBookNow = !invertRanges;
        // dateRanges must be non-null here, since it is iterated directly. Every match assigns the
        // same value, so the order of the ranges and any overlaps do not change the result.
        for (DateRange dateRange : dateRanges) {
            // Range bounds are resolved in the room's zone and are exclusive, so now equal to a
            // range start or end counts as outside that range.
            if (now.isAfter(dateRange.getStartDate(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC")))
                    && now.isBefore(dateRange.getEndDate(ZoneId.of(timeZone != null ? timeZone.getIana() : "UTC")))) {
                canBookNow = invertRanges;
            }
        }
        return canBookNow;
    }

    public boolean isInOpeningHours() {
        // These locals shadow the flat openingHour and closingHour fields, so only the week
        // schedule's current day is used here. weekSchedule and its current day schedule must both
        // be non-null.
        int openingHour = weekSchedule.getCurrentDaySchedule().getHourOpen();
        int closingHour = weekSchedule.getCurrentDaySchedule().getHourClose();

        // Compares whole hours in the room's zone (UTC when it has none) and ignores minutes. With
        // open 9 and close 17, 09:00 to 16:59 give true, and 17:00 gives false.
        int hour = DateTimeUtils.getNowWithTimezone(timeZone != null ? timeZone.getIana() : "UTC").getHour();
        return openingHour <= hour && closingHour > hour;
    }

    public int getOpeningHour() {
        return openingHour;
    }

    public int getClosingHour() {
        return closingHour;
    }

    /**
     * Convenience overload that uses the room's zone, or "UTC" when the room has none.
     */
    public ZonedDateTime getOpeningDateTimeWithRoomTimezone() {
        return getOpeningDateTimeWithRoomTimezone(timeZone != null ? timeZone.getIana() : "UTC");
    }

    /**
     * Returns today's opening time in the given zone, with seconds and nanos cleared. An hour of
     * 24 maps to 0, which is midnight at the start of today, not the end.
     */
    public ZonedDateTime getOpeningDateTimeWithRoomTimezone(String timezone) {
        if (weekSchedule != null){
            DaySchedule currentDaySchedule = weekSchedule.getCurrentDaySchedule();
            if(currentDaySchedule != null){
                // On a day marked as not open, the day's closing time is returned in place of an
                // opening time.
                if(currentDaySchedule.isOpen()) {
                    return ZonedDateTime.now(ZoneId.of(timezone))
                            .withHour(currentDaySchedule.getHourOpen() == 24 ? 0 : currentDaySchedule.getHourOpen())
                            .withMinute(currentDaySchedule.getMinuteOpen())
                            .withSecond(0)
                            .withNano(0);
                }else{
                    return ZonedDateTime.now(ZoneId.of(timezone))
                            .withHour(currentDaySchedule.getHourClose() == 24 ? 0 : currentDaySchedule.getHourClose())
                            .withMinute(currentDaySchedule.getMinuteClose())
                            .withSecond(0)
                            .withNano(0);
                }
            }
        }
        // Without a day schedule the flat openingHour and openingMinute fields apply, on today's
        // date in the given zone.
        return ZonedDateTime.now(ZoneId.of(timezone))
                .withHour(openingHour == 24 ? 0 : openingHour)
                .withMinute(openingMinute)
                .withSecond(0)
                .withNano(0);
    }

    /**
     * Convenience overload that uses the room's zone, or "UTC" when the room has none.
     */
    public ZonedDateTime getClosingDateTimeWithRoomTimezone() {
        return getClosingDateTimeWithRoomTimezone(timeZone != null ? timeZone.getIana() : "UTC");
    }

    /**
     * Returns today's closing time in the given zone. An hour of 24 becomes 23:59:59 so that the
     * time stays on the same date, whereas ZonedDateTime.withHour rejects 24. The isOpen flag of
     * the day is not consulted here.
     */
    public ZonedDateTime getClosingDateTimeWithRoomTimezone(String timezone) {
        if (weekSchedule != null){
            DaySchedule currentDaySchedule = weekSchedule.getCurrentDaySchedule();
            if(currentDaySchedule != null){
                // For example, a day closing at 24 gives today 23:59:59, and a day closing at 18
                // with minute 30 gives today 18:30:00.
                return ZonedDateTime.now(ZoneId.of(timezone))
                        .withHour(currentDaySchedule.getHourClose() == 24 ? 23 : currentDaySchedule.getHourClose())
                        .withMinute(currentDaySchedule.getHourClose() == 24 ? 59 : currentDaySchedule.getMinuteClose())
                        .withSecond(currentDaySchedule.getHourClose() == 24 ? 59 : 0)
                        .withNano(0);
            }
        }
        // Fallback when there is no week schedule or no current day schedule, applying the same
        // rule for hour 24 to the flat closingHour and closingMinute fields.
        return ZonedDateTime.now(ZoneId.of(timezone))
                .withHour(closingHour == 24 ? 23 : closingHour)
                .withMinute(closingHour == 24 ? 59 : closingMinute)
                .withSecond(closingHour == 24 ? 59 : 0)
                .withNano(0);
    }

    @Override
    public boolean hasConnections() {
        // True when the room has at least one child id, or a non-empty parent id. An empty parent
        // string counts as no parent.
        return (childRoomIds != null && !childRoomIds.isEmpty()) || (parentRoomId != null && !parentRoomId.isEmpty());
    }

    /**
     * Filters reservations by calendar day in the zone of the given now, using the raw start
     * rather than the actual start that the other queries use.
     */
    public List<Reservation> getTodaysReservations(ZonedDateTime now) {
        if(this.reservations == null || this.reservations.isEmpty()){
            // Returns a fresh empty list rather than null, so callers can iterate the result
            // without a check.
            return new ArrayList<Reservation>();
        }
        List<Reservation> todaysReservations = new ArrayList<>();
        for(Reservation reservation: this.reservations){
            // The start's date in now's zone must be now's date: day, month and year.
            if(reservation.getStart().withZoneSameInstant(now.getZone()).toLocalDate().equals(now.toLocalDate())) {
                todaysReservations.add(reservation);
            }
        }
        return todaysReservations;
    }
}
