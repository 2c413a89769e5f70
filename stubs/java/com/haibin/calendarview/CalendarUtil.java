// Stand-in for the haibin CalendarView library's CalendarUtil (com.haibin.calendarview): date arithmetic for the calendar.
package com.haibin.calendarview;

import java.util.ArrayList;
import java.util.List;

public final class CalendarUtil {
    private CalendarUtil() {
    }

    /** Two digits at least: 7 gives "07". */
    public static String pad(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /** Days in the month (1 to 12) of the year. */
    public static int getMonthDaysCount(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The seven days, Sunday to Saturday, of the week that holds the day. */
    public static List<Calendar> getWeekCalendars(Calendar calendar) {
        List<Calendar> week = new ArrayList<>();
        Calendar sunday = addDays(calendar, -calendar.getWeek());
        for (int i = 0; i < 7; i++) week.add(addDays(sunday, i));
        return week;
    }

    static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    static Calendar addDays(Calendar calendar, int days) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay() + days);
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    static Calendar today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        return of(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
    }
}
