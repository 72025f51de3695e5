/*
 * Static helpers that turn Date and Calendar values into display strings, parse strings back into
 * Dates, move Dates by days, minutes or years, round them to minute steps, and test them against
 * the current clock. Each call builds its own Calendar in the device's default time zone, or its
 * own SimpleDateFormat, so calls share no formatter state. Formatting mostly goes through
 * getFormattedDate, getFormat or getFormattedDateGmt, which fix the locale to English. Methods
 * that report today, this week, this month or this year build their range strings from the current
 * time, so two calls can differ across midnight.
 */
package com.cydedor.roomdisplay.common.utils;

import android.content.Context;
import android.util.Pair;

import com.cydedor.roomdisplay.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@Deprecated
public class DateUtils {

    private static final String PRETTY_DATE_PATTERN = "dd-MM-yy";
    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final String TIMESTAMP_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Public patterns, also used by getSecondsMinutesHoursAgo and convertExtraDate; MMMM gives the
     * full English month name.
     */
    public final static String mPatternDayMonthYearHOurMinute = "dd MMMM yyyy, HH:mm";
    public final static String mPatternDayMonthHOurMinute = "dd MMMM, HH:mm";
    public final static String mPatternMonthDayYear = "MMMM dd, yyyy";
    /**
     * hh is the 12-hour clock and aa the AM/PM marker, so a matching input looks like "03/21/2017
     * 02:30:00 PM".
     */
    public final static String mPatternMonthDayYearHourMinuteSecondAmPm = "MM/dd/yyyy hh:mm:ss aa";
    private static final String PRETTY_TIME_PATTERN = "HH:mm";

    public static String getPrettyDate(int year, int month, int day) {
        return getDate(PRETTY_DATE_PATTERN, year, month, day);
    }

    /**
     * Month is Calendar's zero-based value, so getPrettyDate(2017, 2, 21) yields "21-03-17".
     * Fields that are not set keep the current time's values, and the lenient calendar rolls
     * overflow forward, so day 32 of month 0 becomes 1 February.
     */
    private static String getDate(String pattern, int year, int month, int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * 21st March 2017
     */
    public static String getOrdinalDateFORMAT1(Date dateTime) {
        // The suffix comes from the day of month in the default zone and is quoted into the
        // pattern, so it prints as literal text: day 21 gives "d'st' MMMM yyyy" and "21st March
        // 2017". The next four methods work the same way and differ only in their patterns.
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        String suffix = getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
        return getFormattedDate(dateTime, String.format(Locale.ENGLISH, "d'%s' MMMM yyyy", suffix));
    }

    /**
     * Monday 11th January
     */
    public static String getOrdinalDateFORMAT2(Date dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        String suffix = getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
        return getFormattedDate(dateTime, String.format(Locale.ENGLISH, "EEEE d'%s' MMMM", suffix));
    }

    /**
     * Monday, 11th January
     */
    public static String getOrdinalDateFORMAT3(Date dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        String suffix = getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
        return getFormattedDate(dateTime, String.format(Locale.ENGLISH, "EEEE, d'%s' MMMM", suffix));
    }

    /**
     * February 5th, 2017
     */
    public static String getOrdinalDateFORMAT4(Date dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        String suffix = getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
        return getFormattedDate(dateTime, String.format(Locale.ENGLISH, "MMMM d'%s', yyyy", suffix));
    }

    /**
     * Tuesday, February 14th, 2017
     */
    public static String getOrdinalDateFORMAT5(Date dateTime) {
        Calendar c = Calendar.getInstance();
        c.setTime(dateTime);
        String suffix = getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH));
        return getFormattedDate(dateTime, String.format(Locale.ENGLISH, "EEEE, MMMM d'%s', yyyy", suffix));
    }


    /**
     * Backup ISO 8601 method with milliseconds removed
     */
    public static String getISOTimeFormat2(Date dateTime) {
        // Same instant as getISOTimeFormat, but with precision to the second, e.g.
        // "2017-03-21T14:05:09Z".
        return DateUtils.getFormattedDateGmt(dateTime, TIMESTAMP_FORMAT_2);
    }

    /**
     * ISO 8601 date format
     */
    public static String getISOTimeFormat(Date dateTime) {
        return getFormattedDateGmt(dateTime, TIMESTAMP_FORMAT);
    }

    public static Date toUTC(Date dateTime) {

        // ISO 8601
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String utcTime = iso8601Format.format(dateTime);
        Date date = null;
        try {
            date = iso8601Format.parse(utcTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    private static String getDayOfMonthSuffix(final int n) {
        // The teens are checked first because n % 10 would otherwise give 11 "st", 12 "nd" and 13
        // "rd"; 12 returns "th" here, while 22 reaches case 2 and returns "nd".
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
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

    public static Date addDayToDate(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar.add carries into month and year, so 31 January plus 1 day is 1 February.
        cal.add(Calendar.DATE, days); //minus number would decrement the days
        return cal.getTime();
    }

    public static Date addMinutestoDate(Date date, int minutes) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minutes); //minus number would decrement the minutes
        return cal.getTime();
    }

    public static Date addYearsToDate(Date date, int years) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // When the target year has no 29 February, add moves the day back: 29 Feb 2020 plus one
        // year gives 28 Feb 2021.
        cal.add(Calendar.YEAR, years);
        return cal.getTime();
    }

    public static String getPrettyTime(int hour, int minute) {
        return getTime(PRETTY_TIME_PATTERN, hour, minute);
    }

    public static String getPrettyTime(int hour, int minute, String pattern) {
        return getTime(pattern, hour, minute);
    }

    public static String getPrettyTime(long timeInMilliseconds, String pattern) {
        // This formatter uses the default locale, not English as the other helpers do.
        // format(Object) accepts the long as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(timeInMilliseconds);
    }


    /**
     * Builds an English-style phrase from string resources. For 125 minutes, hours = 2 and
     * minutesRest = 5, giving the n_hours text, the and_spaced text, then the n_minutes text,
     * joined by single spaces.
     */
    public static String getPrettyExtensiveStringTimeFromMinutes(Context context, int minutes) {
        int hours = minutes / 60;
        int minutesRest = minutes % 60;

        StringBuilder result = new StringBuilder();
        if (hours > 0) {
            result.append(hours > 1 ? context.getString(R.string.n_hours, hours) : context.getString(R.string.one_hour));
        }

        if (minutesRest > 0) {
            if (hours > 0) {
                result.append(" ");
                result.append(context.getString(R.string.and_spaced));
                result.append(" ");
            }
            result.append(minutesRest > 1 ? context.getString(R.string.n_minutes, minutesRest) : context.getString(R.string.one_minute));
        }

        // Zero or negative input leaves both parts empty, because 0 and negative quotients and
        // remainders fail the > 0 checks; the result then falls back to the one-minute text.
        if (result.toString().isEmpty())
            result.append(context.getString(R.string.one_minute));

        return result.toString();
    }

    /**
     * Rounds the minute to the nearest multiple, with the midpoint taken by integer division. With
     * multiple 15, minute 36 gives mod 6 < 7 and moves back to 30, and minute 37 gives mod 7, not
     * < 7, and moves forward 8 to 45. A minutesMultiple of 0 throws ArithmeticException from the %
     * operator.
     */
    public static Date roundToClosestMinutes(Date date, int minutesMultiple) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int mod = calendar.get(Calendar.MINUTE) % minutesMultiple;

        // Adding forward carries into the hour: minute 52 with multiple 15 moves forward 8 to the
        // next hour at :00. Seconds are ignored in the choice and cleared only afterwards.
        calendar.add(Calendar.MINUTE, mod < (minutesMultiple / 2) ? -mod : (minutesMultiple - mod));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getClosestDate(Date date, List<Date> datesToCompare) {
        // The closest date is the one with the smallest absolute distance in milliseconds.
        // Collections.min keeps the first of equally close dates and throws NoSuchElementException
        // on an empty list.
        Date closestDate = Collections.min(datesToCompare, (Date d1, Date d2) -> {
            long diff1 = Math.abs(d1.getTime() - date.getTime());
            long diff2 = Math.abs(d2.getTime() - date.getTime());
            return Long.compare(diff1, diff2);
        });
        return closestDate;
    }

    public static Date getClosestDateToNow(List<Date> datesToCompare) {
        return getClosestDate(new Date(), datesToCompare);
    }

    public static Date roundToNextClosestMinutes(Date date, int minutesMultiple) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int mod = calendar.get(Calendar.MINUTE) % minutesMultiple;

        // Always moves forward, even from an exact multiple: minute 30 with multiple 15 has mod 0
        // and goes to 45, and minute 37 goes to 45.
        calendar.add(Calendar.MINUTE, (minutesMultiple - mod));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    private static String getTime(String pattern, int hour, int minute) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY takes 0 to 23, and the date part stays today's, so getPrettyTime(9, 5)
        // yields "09:05".
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Given a minimum and maximum time this creates a list of every x minutes between those two times
     */
    public static ArrayList<Date> getDateListWithStep(Date minDate, Date maxDate, int minuteIntervalStep) {

        // minDate is always first. Steps are then added while the current time is before maxDate,
        // so the last entry can pass maxDate: 10:00 to 10:50 in 20-minute steps gives 10:00,
        // 10:20, 10:40 and 11:00. If minDate is not before maxDate, only minDate is returned.
        ArrayList<Date> list = new ArrayList<Date>();
        list.add(minDate);
        Calendar cal = Calendar.getInstance();
        cal.setTime(minDate);
        while (cal.getTime().compareTo(maxDate) < 0) {
            cal.add(Calendar.MINUTE, minuteIntervalStep);
            list.add(cal.getTime());
        }
        return list;
    }

    /**
     * Formats the date with the medium date and short time style of the current locale
     */
    public static String getFormattedDateTimeFromDateInstance(Context context, Date date) {
        return getFormattedDateFromDateFormat(date, DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT,
                context.getResources().getConfiguration().locale));
    }

    /**
     * Based on the system settings being used
     */
    public static String getFormattedDateTo24HourSetting(Context context, Date date) {

        // Reads the device's 12/24-hour setting, then rewrites the locale's medium-date,
        // short-time pattern to match it.
        boolean is24HourStyle = android.text.format.DateFormat.is24HourFormat(context);
        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT,
                context.getResources().getConfiguration().locale);
        // The pattern can only be rewritten when the locale's DateFormat is a SimpleDateFormat;
        // otherwise the locale's own format is used unchanged.
        if (df instanceof SimpleDateFormat) {
            SimpleDateFormat sdf = (SimpleDateFormat) df;
            String pattern = sdf.toPattern();
            if (is24HourStyle) {
                // change any "h" to "H"
                df = new SimpleDateFormat(pattern.replace("h", "H"), context.getResources().getConfiguration().locale);
            } else {
                // change any "H" to "h"
                df = new SimpleDateFormat(pattern.replace("H", "h"), context.getResources().getConfiguration().locale);
            }
        }

        return df.format(date);
    }


    /**
     * Formats the date with the given pattern.
     * <p>
     * Variety of format options: "HH:mm:ss" "yyyy-MM-dd HH:mm:ss" "MM/dd/yyyy HH:mm:ss"
     * "EEE, d MMM yyyy HH:mm:ss"
     */
    public static String getFormattedTime(Date date, String formatString) {
        SimpleDateFormat stf = new SimpleDateFormat(formatString, Locale.ENGLISH);
        return stf.format(date);
    }

    public static String getFormattedDate(Date date, String formatString) {
        // Same as getFormattedTime: English locale, default time zone.
        SimpleDateFormat stf = new SimpleDateFormat(formatString, Locale.ENGLISH);
        return stf.format(date);
    }

    public static String getFormattedDateFromDateFormat(Date date, DateFormat dateFormatInstance) {
        return dateFormatInstance.format(date);
    }

    /**
     * Returns date wrt GMT time
     */
    public static String getFormattedDateGmt(Date date, String formatString) {
        SimpleDateFormat stf = new SimpleDateFormat(formatString, Locale.ENGLISH);
        // Formats in GMT whatever the device zone is, unlike getFormattedDate.
        stf.setTimeZone(TimeZone.getTimeZone("gmt"));
        return stf.format(date);
    }

    /**
     * Copies all but the zone/offset details.
     */
    public static Calendar setNewTimeZoneCopyOldTime(Calendar calendarWithBrokenTimeZone, TimeZone timeZone) {
        // Null for either argument returns null rather than throwing.
        if (calendarWithBrokenTimeZone == null || timeZone == null) {
            return null;
        }
        // Copies every calendar field in index order except ZONE_OFFSET and DST_OFFSET, so the
        // wall-clock reading is kept while the instant moves. For example, 10:00 read in a +2 zone
        // becomes 10:00 in UTC, an instant two hours later. The clone gives the caller its own
        // Calendar.
        Calendar calendarWithLocalTimeZone = Calendar.getInstance(timeZone);
        //should be 17 fields in a calendar. 0 thru 16, but ZONE_OFFSET and DST_OFFSET are at 15 and 16 respectively.
        @SuppressWarnings("boxing")
        final List<Integer> exemptIndices = Arrays.asList(Calendar.ZONE_OFFSET, Calendar.DST_OFFSET);
        for (int i = 0; i < Calendar.FIELD_COUNT; i++) {
            if (!exemptIndices.contains(i)) {
                calendarWithLocalTimeZone.set(i, calendarWithBrokenTimeZone.get(i));
            }
        }
        return (Calendar) calendarWithLocalTimeZone.clone();

    }

    /**
     * Rounds to the nearest minute
     */
    public static int getMinutesDifference(Date startDate, Date endDate) {
        // Whole minutes come from truncating division, plus one when the leftover seconds are over
        // 30. 90 s gives 1, 91 s gives 2, and exactly 30 s rounds down. For negative spans the
        // remainder is never over 30, so -91 s gives -1.
        long differenceMilliseconds = endDate.getTime() - startDate.getTime();
        long differenceSeconds = differenceMilliseconds / 1000;
        long differenceMinutes = differenceSeconds / 60;
        return (int) differenceMinutes + (differenceSeconds % 60 > 30 ? 1 : 0);
    }

    public static boolean isDateBetween(Date start, Date end, Date dateToCompare) {
        // Both ends count as inside.
        return dateToCompare.compareTo(start) >= 0 && dateToCompare.compareTo(end) <= 0;
    }


    public static boolean isToday(Date date) {
        boolean result = false;
        if (date == null)
            return false;

        // Both calendars use the default zone, so "today" means the device's local date.
        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTime(date);
        Calendar today = Calendar.getInstance();

        if (isSameDay(today, dateToCompare))
            result = true;

        return result;
    }

    public static boolean isTomorrow(Date date) {
        // Unlike isToday, there is no null check, so date must not be null here or in isYesterday
        // and isNextWeek.
        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTime(date);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, 1);
        if (isSameDay(dateToCompare, today))
            return true;
        return false;
    }

    public static boolean isYesterday(Date date) {
        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTime(date);
        Calendar today = Calendar.getInstance();
        today.add(Calendar.DATE, -1);
        if (isSameDay(dateToCompare, today))
            return true;
        return false;
    }

    public static boolean isNextWeek(Date date) {
        Calendar dateToCompare = Calendar.getInstance();
        dateToCompare.setTime(date);
        Calendar today = Calendar.getInstance();
        // Matches only the one date exactly seven days ahead, not every day of the coming week.
        today.add(Calendar.DATE, 7);
        if (isSameDay(dateToCompare, today))
            return true;
        return false;
    }

    /**
     * Same calendar date: year and day of the year, not only the day of the month.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        // Comparing the year as well keeps 1 January of one year apart from 1 January of another,
        // which have the same DAY_OF_YEAR.
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    public static String getRelativeDateString(Context context, Date date) {
        // Today is checked first, then tomorrow, next week and yesterday. A date matching none of
        // them falls back to the month and year, e.g. "March 2017".
        if (isToday(date)) {
            return context.getString(R.string.today);
        } else if (isTomorrow(date)) {
            return context.getString(R.string.tomorrow);
        } else if (isNextWeek(date)) {
            return context.getString(R.string.next_week);
        } else if (isYesterday(date)) {
            return context.getString(R.string.yesterday);
        } else {
            return getFormattedDate(date, "MMMM yyyy");
        }
    }

    public static Pair<String, String> getToday() {
        Calendar date = Calendar.getInstance();
        // The range runs from local midnight to 23:59:00.000, because seconds and milliseconds
        // stay 0 from the first part. Both ends are printed in the default zone with a literal Z.
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        String from = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        String to = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        return Pair.create(from, to);
    }

    public static Date getDateWithTime(Date date, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getTodayWithTime(int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Date getTodayStartOfDay() {
        return getStartOfDay(new Date());
    }

    public static Date getStartOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static Pair<String, String> getThisWeek() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        String from = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        // The "week" is today plus six days, counted from today and not from the start of a
        // calendar week.
        date.add(Calendar.DAY_OF_MONTH, 6);
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        String to = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        return Pair.create(from, to);
    }

    public static Pair<String, String> getMonth() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        String from = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        // getActualMaximum gives this month's real last day, e.g. 29 for February in a leap year.
        // The range starts today, not on the first of the month.
        date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DATE));
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        String to = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        return Pair.create(from, to);
    }

    public static Pair<String, String> getYear() {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        String from = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        // December is set before the maximum is read, so the maximum is December's 31. The range
        // runs from today to 31 December at 23:59.
        date.set(Calendar.MONTH, Calendar.DECEMBER);
        date.set(Calendar.DAY_OF_MONTH, date.getActualMaximum(Calendar.DATE));
        date.set(Calendar.HOUR_OF_DAY, 23);
        date.set(Calendar.MINUTE, 59);
        String to = getFormattedDate(date.getTime(), TIMESTAMP_FORMAT);
        return Pair.create(from, to);
    }

    public static Date getDateFromString(String format, String date) throws ParseException {
        // Throws ParseException when the text does not fit the pattern. The parser is the default
        // lenient one, so out-of-range fields roll over.
        return getFormat(format).parse(date);
    }

    public static String getStringFromDate(String format, Date date) {
        return getFormat(format).format(date);
    }

    private static SimpleDateFormat getFormat(String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH);
    }

    private static boolean before1Second(Date dateToCompare) {
        // Despite the name, returns true when the date is within the last second or in the future.
        // The next three methods do the same with windows of one minute, one hour and 24 hours.
        long timeBefore = System.currentTimeMillis() - 1000;
        Date dateBefore = new Date(timeBefore);
        return dateToCompare.after(dateBefore);
    }

    private static boolean before1Minute(Date dateToCompare) {
        long timeBefore = System.currentTimeMillis() - 60000;
        Date dateBefore = new Date(timeBefore);
        return dateToCompare.after(dateBefore);
    }

    private static boolean before1Hour(Date dateToCompare) {
        long timeBefore = System.currentTimeMillis() - 3600000;
        Date dateBefore = new Date(timeBefore);
        return dateToCompare.after(dateBefore);
    }

    private static boolean before24Hours(Date dateToCompare) {
        long timeBefore = System.currentTimeMillis() - 86400000;
        Date dateBefore = new Date(timeBefore);
        return dateToCompare.after(dateBefore);
    }

    private static boolean isInThisYear(Date date) {
        Calendar firstCal = Calendar.getInstance();
        firstCal.set(Calendar.MONTH, Calendar.JANUARY);
        firstCal.set(Calendar.DAY_OF_MONTH, 1);
        firstCal.set(Calendar.HOUR_OF_DAY, 0);
        firstCal.set(Calendar.MINUTE, 0);
        firstCal.set(Calendar.SECOND, 0);
        firstCal.set(Calendar.MILLISECOND, 0);
        Date firstOfJanuary = firstCal.getTime();
        // after is strict, so exactly midnight on 1 January counts as outside the year.
        return date.after(firstOfJanuary);
    }

    public static String getSecondsMinutesHoursAgo(Date date){
        try {
            // Checks run from the widest window to the narrowest. Because every window check also
            // accepts future dates, a future date reports "just now".
            if (before24Hours(date)) {
                if (before1Second(date)) {
                    return "just now";
                } else {
                    Date now = new Date();
                    long difference = now.getTime() - date.getTime();
                    // The difference is truncated by TimeUnit, so 90 seconds ago fails the
                    // one-minute check and reports "1 minute ago", and 3 h 20 min reports "3 hours
                    // ago".
                    if (before1Minute(date)) {
                        long timeInSec = TimeUnit.SECONDS.convert(difference, TimeUnit.MILLISECONDS);
                        return timeInSec == 1 ? timeInSec + " second ago" : timeInSec + " seconds ago";
                    } else if (before1Hour(date)) {
                        long timeInMin = TimeUnit.MINUTES.convert(difference, TimeUnit.MILLISECONDS);
                        return timeInMin == 1 ? timeInMin + " minute ago" : timeInMin + " minutes ago";
                    } else {
                        long timeInHour = TimeUnit.HOURS.convert(difference, TimeUnit.MILLISECONDS);
                        return timeInHour == 1 ? timeInHour + " hour ago" : timeInHour + " hours ago";
                    }
                }
            } else {
                // Dates older than 24 hours show an absolute date, with the year only when it
                // falls before this year.
                if (isInThisYear(date)) {
                    return getStringFromDate(mPatternDayMonthHOurMinute,date);
                } else {
                    return getStringFromDate(mPatternDayMonthYearHOurMinute,date);
                }
            }
        }catch (Exception e) {
            return "invalid date";
        }
    }

    public static String convertExtraDate(String extraDateTime){
        try {
            // Converts a 12-hour US-style timestamp to a long date, e.g. "03/21/2017 02:30:00 PM"
            // becomes "March 21, 2017". Unparseable input returns "invalid date".
            Date date = getDateFromString(mPatternMonthDayYearHourMinuteSecondAmPm, extraDateTime);
            return getStringFromDate(mPatternMonthDayYear,date);
        }catch (Exception e) {
            return "invalid date";
        }
    }
}
