// Stand-in for the haibin CalendarView library's MonthView (com.haibin.calendarview): the month grid of a calendar
// with single selection; subclasses draw each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {
    public MonthView(Context context) {
        super(context);
    }

    /** Runs before each day is drawn at x, y. */
    protected void onLoopStart(int x, int y) {
    }

    /** Draws the selection behind a selected day; true draws its mark as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        onLoopStart(x, y);
        boolean selected = mCalendarView.isSelected(calendar);
        boolean scheme = calendar.hasScheme();
        if (selected ? onDrawSelected(canvas, calendar, x, y, scheme) && scheme : scheme) {
            onDrawScheme(canvas, calendar, x, y);
        }
        onDrawText(canvas, calendar, x, y, scheme, selected);
    }
}
