package com.cydedor.roomdisplay.common.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.cydedor.roomdisplay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeUtils {

    private static final Duration APPROXIMATE_TIMERANGE = Duration.ofMinutes(15);


    /**
     * Offset of the device's default zone at this instant, in seconds, with daylight saving
     * included; UTC+2 gives 7200.
     */
    public static int getOffsetFromUTC() {
        TimeZone tz = TimeZone.getDefault();
        Date date = new Date();
        return (tz.getOffset(date.getTime())) / 1000;
    }

    /**
     * Return an int value that can be used to compare different dates when using the same format. The significance descends from year, month, day.
     * 2016, 4, 28 --> 20160428
     * 2016, -1, 28 --> 20160028
     *
     * @param year
     * @param month
     * @param day
     * @return
     */
    public static int getDateComparisonInt(int year, int month, int day) {
        // Any negative part adds nothing, not only -1. Month and day must stay under 100 or they
        // spill into the next field.
        int comparisonInt = 0;
        if (year > -1) {
            comparisonInt += year * 10000;
        }
        if (month > -1) {
            comparisonInt += month * 100;
        }
        if (day > -1) {
            comparisonInt += day;
        }

        return comparisonInt;
    }

    /**
     * Returns "today", "tomorrow" or "yesterday" for near dates, otherwise the month and year of the date
     *
     * @param context
     * @param localDateTime
     * @return
     */
    public static String getRelativeDateString(Context context, LocalDateTime localDateTime) {
        if (DateTimeUtils.isToday(localDateTime)) {
            return context.getString(R.string.today);
        }
        if (DateTimeUtils.isTomorrow(localDateTime)) {
            return context.getString(R.string.tomorrow);
        }
        if (DateTimeUtils.isYesterday(localDateTime)) {
            return context.getString(R.string.yesterday);
        }
        // The month name follows the default locale, for example "April 2016".
        return localDateTime.format(DateTimeFormatter.ofPattern("MMMM yyyy"));
    }


    /**
     * Formats the date with a pattern into which the day's ordinal suffix is inserted first
     *
     * @param cal
     * @param format
     * @return
     */
    public static String getOrdinalDateFormatted(LocalDateTime cal, String format) {
        String ordinalSuffix = getDayOrdinalSuffix(cal);

        // Inserts the ordinal suffix into the pattern before formatting
        return cal.format(DateTimeFormatter.ofPattern(String.format(Locale.ENGLISH, format, ordinalSuffix)));
    }

    public static String getDayOrdinalSuffix(LocalDateTime cal) {
        int day = cal.getDayOfMonth();
        // Keeps 11th, 12th and 13th from becoming 11st, 12nd and 13rd.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }


    public static boolean isToday(LocalDateTime dateTime) {
        // Compares with today in the device's default zone, not a given time zone.
        return LocalDate.now().compareTo(dateTime.toLocalDate()) == 0;
    }


    public static boolean isTomorrow(LocalDateTime dateTime) {
        return LocalDate.now().plusDays(1).compareTo(dateTime.toLocalDate()) == 0;
    }


    public static boolean isYesterday(LocalDateTime dateTime) {
        return LocalDate.now().minusDays(1).compareTo(dateTime.toLocalDate()) == 0;
    }


    public static boolean isApproximate(LocalDateTime start, LocalDateTime end, String timeZone) {
        // start and end are read as local times in timeZone. Both bounds are inclusive, so 10:00
        // to 11:00 counts from 9:45 through 11:15.
        LocalDateTime now = LocalDateTime.now(ZoneId.of(timeZone));
        Duration dur = APPROXIMATE_TIMERANGE;
        LocalDateTime lowerbound = start.minus(dur);
        LocalDateTime upperbound = end.plus(dur);
        return !(now.isBefore(lowerbound) || now.isAfter(upperbound));
    }


    /**
     * Get the closest date in list {@code datesToCompare} to {@code date}
     *
     * @param date
     * @param datesToCompare
     * @return
     */
    public static ZonedDateTime getClosestDate(ZonedDateTime date, List<ZonedDateTime> datesToCompare) {
        // Compares instants, so the zones don't matter, and on a tie the earlier list entry wins.
        // An empty list throws NoSuchElementException.
        final ZonedDateTime closestDate = Collections.min(datesToCompare, (first, second) -> {
            long diffFirst = Math.abs(first.toInstant().toEpochMilli() - date.toInstant().toEpochMilli());
            long diffSecond = Math.abs(second.toInstant().toEpochMilli() - date.toInstant().toEpochMilli());
            return Long.compare(diffFirst, diffSecond);
        });

        return closestDate;
    }


    /**
     * Rounds a zoned datetime to the next {@code minutesMultiple}
     *
     * @param zonedDateTime
     * @param minutesMultiple
     * @return
     */
    public static ZonedDateTime roundToNextClosestMinutes(ZonedDateTime zonedDateTime, int minutesMultiple) {
        // Always moves forward, even on an exact multiple: with 15, both 10:30 and 10:37 become
        // 10:45. Seconds are kept, and 0 throws ArithmeticException.
        int difference = zonedDateTime.getMinute() % minutesMultiple;
        return zonedDateTime.plusMinutes(minutesMultiple - difference);
    }


    /**
     * Returns a date list with each date having a specific step in between
     *
     * @param start
     * @param end
     * @param stepMinutes
     * @param endInclusive if the list should keep its last date, the first one at or after {@code end}
     * @return
     */
    public static ArrayList<ZonedDateTime> getDateListWithStep(ZonedDateTime start, ZonedDateTime end, int stepMinutes, boolean endInclusive) {
        ArrayList<ZonedDateTime> minutesList = new ArrayList<>();
        minutesList.add(start);
        ZonedDateTime lastDate = start;
        // The last entry is the first step at or past end, so it can overshoot: 10:00 to 11:00 by
        // 25 ends at 11:15. stepMinutes must be positive or this never ends.
        while (lastDate.compareTo(end) < 0) {
            lastDate = lastDate.plusMinutes(stepMinutes);
            minutesList.add(lastDate);
        }

        // Drop the last date unless it should be included
        if (!endInclusive) {
            // If start is not before end, this removes start itself and the result is empty.
            minutesList.remove(minutesList.size() - 1);
        }

        return minutesList;
    }


    public static String getDisplayTime(Context context, ZonedDateTime time) {
        // 12-hour unless the device uses 24-hour time, and a null context keeps 12-hour. 14:05
        // shows as "2:05 PM" or "14:05".
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("h:mm a");

        if (context != null) {
            if (DateFormat.is24HourFormat(context)) {
                formatter = DateTimeFormatter.ofPattern("H:mm");
            }
        }
        return time.format(formatter);
    }


    public static ZonedDateTime getNowWithTimezone(String timeZone) {
        return ZonedDateTime.now(ZoneId.of(timeZone));
    }

}
