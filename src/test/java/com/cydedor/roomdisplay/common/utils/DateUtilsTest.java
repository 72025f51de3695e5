/*
 * Checks DateUtils' relative-day tests and its fixed string formats. The day tests build dates
 * from the host's clock, so they hold whichever day the test runs on. The format tests switch the
 * JVM's default zone to one ahead of UTC, so a formatter that used local time would give itself
 * away.
 */
package com.cydedor.roomdisplay.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/** DateUtils' relative days and its fixed formats. */
public class DateUtilsTest {

    /** Each day is tried as itself, and one year off, where only the day of the month still matches. */
    @Test
    public void relativeDaysCompareWholeDates() {
        // Shifting the date by a whole year keeps the day and month, so each false result shows
        // that the year is compared too.
        assertTrue(DateUtils.isToday(daysFromNow(0, 0)));
        assertFalse(DateUtils.isToday(daysFromNow(0, -1)));
        assertTrue(DateUtils.isTomorrow(daysFromNow(1, 0)));
        assertFalse(DateUtils.isTomorrow(daysFromNow(1, -1)));
        assertTrue(DateUtils.isYesterday(daysFromNow(-1, 0)));
        assertFalse(DateUtils.isYesterday(daysFromNow(-1, -1)));
        assertTrue(DateUtils.isNextWeek(daysFromNow(7, 0)));
        assertFalse(DateUtils.isNextWeek(daysFromNow(7, -1)));
    }

    @Test
    public void formatsPrintTheCalendarYearAndTrueUtc() {
        // The host's zone is kept so the finally block can put it back; other tests in the same
        // JVM would otherwise run in the changed zone.
        TimeZone hostZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Amsterdam"));
        try {
            // Date(0) is the epoch. In the chosen zone that instant is one in the morning local
            // time, so a zero hour with a trailing Z shows the value was converted to UTC.
            assertEquals("1970-01-01T00:00:00.000Z", DateUtils.getISOTimeFormat(new Date(0)));
            assertEquals("1970-01-01T00:00:00Z", DateUtils.getISOTimeFormat2(new Date(0)));
            // 30 December 2024 lies in the first week of 2025.
            Date lastWeek = new GregorianCalendar(2024, Calendar.DECEMBER, 30).getTime();
            // A pattern built on the week-based year would print the following year for this
            // Monday, so the expected text pins the calendar year.
            assertEquals("December 30th, 2024", DateUtils.getOrdinalDateFORMAT4(lastWeek));
            assertEquals("Monday, December 30th, 2024", DateUtils.getOrdinalDateFORMAT5(lastWeek));
        } finally {
            TimeZone.setDefault(hostZone);
        }
    }

    /**
     * Days are added before years, so (1, -1) gives tomorrow's date one year back. Calendar keeps
     * every other field, and a leap day with no match in the target year is clamped to that
     * month's last day.
     */
    private static Date daysFromNow(int days, int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        calendar.add(Calendar.YEAR, years);
        return calendar.getTime();
    }
}
