// Stand-in for the haibin CalendarView library's RangeWeekView (com.haibin.calendarview): the one-week row of a
// collapsed calendar that selects a range of days; subclasses draw each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeWeekView extends BaseView {
    public RangeWeekView(Context context) {
        super(context);
    }

    /** As RangeMonthView.onDrawSelected, for the one row. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean selected = mCalendarView.isSelected(calendar);
        boolean scheme = calendar.hasScheme();
        boolean pre = selected && mCalendarView.isSelected(CalendarUtil.addDays(calendar, -1));
        boolean next = selected && mCalendarView.isSelected(CalendarUtil.addDays(calendar, 1));
        if (selected ? onDrawSelected(canvas, calendar, x, scheme, pre, next) && scheme : scheme) {
            onDrawScheme(canvas, calendar, x, selected);
        }
        onDrawText(canvas, calendar, x, scheme, selected);
    }
}
