// Stand-in for the haibin CalendarView library's Calendar (com.haibin.calendarview): one day of the calendar.
package com.haibin.calendarview;

import java.io.Serializable;

public final class Calendar implements Serializable, Comparable<Calendar> {
    private int year;
    private int month;
    private int day;
    private boolean currentMonth;
    private String scheme;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /** The day of the week, 0 for Sunday to 6 for Saturday. */
    public int getWeek() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(getTimeInMillis());
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    /** Whether the day belongs to the month the calendar shows. */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(boolean currentMonth) {
        this.currentMonth = currentMonth;
    }

    public boolean isCurrentDay() {
        return equals(CalendarUtil.today());
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    /** Whether the day is marked (setSchemeDate). */
    public boolean hasScheme() {
        return scheme != null;
    }

    /** Local midnight at the start of the day. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    @Override
    public int compareTo(Calendar o) {
        return Integer.compare((year * 100 + month) * 100 + day, (o.year * 100 + o.month) * 100 + o.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && compareTo((Calendar) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 100 + month) * 100 + day;
    }

    /** yyyyMMdd, the key of setSchemeDate's map. */
    @Override
    public String toString() {
        return year + CalendarUtil.pad(month) + CalendarUtil.pad(day);
    }
}
