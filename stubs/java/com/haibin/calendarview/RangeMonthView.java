// Stand-in for the haibin CalendarView library's RangeMonthView (com.haibin.calendarview): the month grid of a calendar
// that selects a range of days; subclasses draw each day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class RangeMonthView extends BaseView {
    public RangeMonthView(Context context) {
        super(context);
    }

    /**
     * Draws the selection behind a selected day; isSelectedPre and isSelectedNext tell whether the day before and the
     * day after are selected too. True draws its mark as well.
     */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
                                              boolean isSelectedPre, boolean isSelectedNext);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    final void drawDay(Canvas canvas, Calendar calendar, int x, int y) {
        boolean selected = mCalendarView.isSelected(calendar);
        boolean scheme = calendar.hasScheme();
        boolean pre = selected && mCalendarView.isSelected(CalendarUtil.addDays(calendar, -1));
        boolean next = selected && mCalendarView.isSelected(CalendarUtil.addDays(calendar, 1));
        if (selected ? onDrawSelected(canvas, calendar, x, y, scheme, pre, next) && scheme : scheme) {
            onDrawScheme(canvas, calendar, x, y, selected);
        }
        onDrawText(canvas, calendar, x, y, scheme, selected);
    }
}
