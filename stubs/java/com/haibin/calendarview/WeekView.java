// Stand-in for the haibin CalendarView library's WeekView (com.haibin.calendarview): the one-week row of a collapsed
// calendar with single selection; subclasses draw each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {
    public WeekView(Context context) {
        super(context);
    }

    /** Draws the selection behind a selected day; true draws its mark as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean selected = mCalendarView.isSelected(calendar);
        boolean scheme = calendar.hasScheme();
        if (selected ? onDrawSelected(canvas, calendar, x, scheme) && scheme : scheme) {
            onDrawScheme(canvas, calendar, x);
        }
        onDrawText(canvas, calendar, x, scheme, selected);
    }
}
