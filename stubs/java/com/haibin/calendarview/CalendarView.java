// Stand-in for the haibin CalendarView library's CalendarView (com.haibin.calendarview): a month calendar under a bar of
// weekday names. The layout names the day drawers in the attributes month_view and week_view (class names of MonthView /
// WeekView subclasses, or RangeMonthView / RangeWeekView ones, or select_mode="range_mode", for range selection). It
// picks a day or a range of days, marks days (setSchemeDate), keeps to a range of selectable days (setRange) and
// collapses to one week inside a CalendarLayout.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the shown year and month, the shown week, today, the selection and the selectable range,
 * and rebuilds both day lists from them in refresh after each change. The month grid and the
 * one-row week view are plain children, unlike the library's paged month and week views.
 * CalendarLayout's fraction picks which of the two shows and how far the grid slides under the
 * weekday bar. Taps and swipes come back from BaseView through onDayClick and turnPage, which fire
 * the select, range, year and month listeners.
 */
public class CalendarView extends ViewGroup {
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * This stub never calls onSelectOutOfRange, while the library reports through it a range
         * shorter or longer than its select-range limits.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private final BaseView monthView;
    private final BaseView weekView;
    private final boolean rangeMode;
    private final Calendar today = CalendarUtil.today();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private final Paint weekBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint weekBarTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final int weekBarHeight;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private Calendar min = CalendarUtil.of(1971, 1, 1);
    private Calendar max = CalendarUtil.of(2099, 12, 31);
    private int shownYear;
    private int shownMonth;
    /** The Sunday of the week that the collapsed calendar shows. */
    private Calendar shownWeek;
    private float expandFraction = 1f;
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeSelectListener;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (46 * density);
        weekBarHeight = (int) (36 * density);
        weekBarPaint.setColor(0x00FFFFFF);
        weekBarTextPaint.setColor(0xFF666666);
        weekBarTextPaint.setTextAlign(Paint.Align.CENTER);
        weekBarTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        monthView = dayView(context, attribute(attrs, "month_view"), true);
        weekView = dayView(context, attribute(attrs, "week_view"), false);
        rangeMode = "range_mode".equals(attribute(attrs, "select_mode"))
                || monthView instanceof RangeMonthView && !(monthView instanceof DefaultMonthView);
        if (!rangeMode) selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        shownWeek = CalendarUtil.getWeekCalendars(today).get(0);
        addView(monthView);
        addView(weekView);
        weekView.setVisibility(GONE);
        refresh();
    }

    private static String attribute(AttributeSet attrs, String name) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private BaseView dayView(Context context, String className, boolean month) {
        BaseView view;
        if (className != null) {
            try {
                view = (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("day view " + className, e);
            }
        } else {
            view = month ? new DefaultMonthView(context) : new DefaultWeekView(context);
        }
        view.mCalendarView = this;
        return view;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    int getItemHeight() {
        return itemHeight;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeSelectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Colours of the bar of weekday names. */
    public void setWeekColor(int weekBackground, int weekTextColor) {
        weekBarPaint.setColor(weekBackground);
        weekBarTextPaint.setColor(weekTextColor);
        invalidate();
    }

    public void setCurMonthTextColor(int color) {
        monthView.mCurMonthTextPaint.setColor(color);
        weekView.mCurMonthTextPaint.setColor(color);
        refresh();
    }

    /** Marks the days that the map holds, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes.clear();
        schemes.putAll(schemeDates);
        refresh();
    }

    public void clearSchemeDate() {
        schemes.clear();
        refresh();
    }

    /** Limits the selectable days to minYear-minMonth-minDay .. maxYear-maxMonth-maxDay. */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = CalendarUtil.of(minYear, minMonth, minDay);
        max = CalendarUtil.of(maxYear, maxMonth, maxDay);
        refresh();
    }

    /** Selects the range of days and reports its start and its end. */
    public void setSelectCalendarRange(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        rangeStart = CalendarUtil.of(startYear, startMonth, startDay);
        rangeEnd = CalendarUtil.of(endYear, endMonth, endDay);
        showMonth(endYear, endMonth);
        if (rangeSelectListener != null) {
            rangeSelectListener.onCalendarRangeSelect(rangeStart, false);
            rangeSelectListener.onCalendarRangeSelect(rangeEnd, true);
        }
    }

    /** Shows today's month and, with single selection, selects today. */
    public void scrollToCurrent() {
        shownWeek = CalendarUtil.getWeekCalendars(today).get(0);
        showMonth(today.getYear(), today.getMonth());
        if (!rangeMode) {
            selected = today;
            refresh();
            if (selectListener != null) selectListener.onCalendarSelect(today, false);
        }
    }

    /**
     * smoothScroll is ignored, so the page changes at once, unlike the library, which animates its
     * pager when the flag is true.
     */
    public void scrollToNext(boolean smoothScroll) {
        turnPage(expandFraction == 0f ? weekView : monthView, 1);
    }

    public void scrollToPre(boolean smoothScroll) {
        turnPage(expandFraction == 0f ? weekView : monthView, -1);
    }

    void turnPage(BaseView view, int step) {
        if (view == weekView) {
            Calendar week = CalendarUtil.addDays(shownWeek, 7 * step);
            if (CalendarUtil.addDays(week, 6).compareTo(min) < 0 || week.compareTo(max) > 0) return;
            shownWeek = week;
            Calendar middle = CalendarUtil.addDays(week, 3);
            showMonth(middle.getYear(), middle.getMonth());
        } else {
            int month = shownYear * 12 + shownMonth - 1 + step;
            int year = month / 12;
            if (year * 100 + month % 12 + 1 < min.getYear() * 100 + min.getMonth()
                    || year * 100 + month % 12 + 1 > max.getYear() * 100 + max.getMonth()) return;
            showMonth(year, month % 12 + 1);
        }
    }

    private void showMonth(int year, int month) {
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        refresh();
        if (yearChanged && yearChangeListener != null) yearChangeListener.onYearChange(year);
        if (monthChanged && monthChangeListener != null) monthChangeListener.onMonthChange(year, month);
    }

    boolean isInRange(Calendar calendar) {
        return calendar.compareTo(min) >= 0 && calendar.compareTo(max) <= 0;
    }

    boolean isSelected(Calendar calendar) {
        if (!rangeMode) return calendar.equals(selected);
        if (rangeStart == null) return false;
        if (rangeEnd == null) return calendar.equals(rangeStart);
        return calendar.compareTo(rangeStart) >= 0 && calendar.compareTo(rangeEnd) <= 0;
    }

    void onDayClick(Calendar calendar) {
        if (!isInRange(calendar)) {
            if (rangeMode && rangeSelectListener != null) rangeSelectListener.onCalendarSelectOutOfRange(calendar);
            if (!rangeMode && selectListener != null) selectListener.onCalendarOutOfRange(calendar);
            return;
        }
        if (rangeMode) {
            boolean isEnd = rangeStart != null && rangeEnd == null && calendar.compareTo(rangeStart) >= 0;
            if (isEnd) {
                rangeEnd = calendar;
            } else {
                rangeStart = calendar;
                rangeEnd = null;
            }
            refresh();
            if (rangeSelectListener != null) rangeSelectListener.onCalendarRangeSelect(calendar, isEnd);
        } else {
            selected = calendar;
            shownWeek = CalendarUtil.getWeekCalendars(calendar).get(0);
            if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
                showMonth(calendar.getYear(), calendar.getMonth());
            } else {
                refresh();
            }
            if (selectListener != null) selectListener.onCalendarSelect(calendar, true);
        }
    }

    /** Rebuilds the days of the shown month and week. */
    private void refresh() {
        Calendar first = CalendarUtil.of(shownYear, shownMonth, 1);
        int offset = first.getWeek();
        // Weeks always start on Sunday here, while the library can also start them on Monday or
        // Saturday.
        int rows = (offset + CalendarUtil.getMonthDaysCount(shownYear, shownMonth) + 6) / 7;
        monthView.mItems = days(CalendarUtil.addDays(first, -offset), rows * 7);
        weekView.mItems = days(shownWeek, 7);
        monthView.invalidate();
        weekView.invalidate();
        requestLayout();
    }

    private List<Calendar> days(Calendar start, int count) {
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Calendar day = CalendarUtil.addDays(start, i);
            day.setCurrentMonth(day.getYear() == shownYear && day.getMonth() == shownMonth);
            Calendar scheme = schemes.get(day.toString());
            if (scheme != null) day.setScheme(scheme.getScheme() != null ? scheme.getScheme() : "");
            days.add(day);
        }
        return days;
    }

    /** 1 shows the whole month, 0 only the week of the shown week (CalendarLayout). */
    void setExpandFraction(float fraction) {
        expandFraction = fraction;
        if (fraction == 0f && selected != null) shownWeek = CalendarUtil.getWeekCalendars(selected).get(0);
        monthView.setVisibility(fraction == 0f ? INVISIBLE : VISIBLE);
        weekView.setVisibility(fraction == 0f ? VISIBLE : GONE);
        refresh();
    }

    private int focusRow() {
        int index = monthView.mItems.indexOf(selected != null ? selected : shownWeek);
        return Math.max(0, index) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = monthView.mItems.size() / 7;
        monthView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(rows * itemHeight, MeasureSpec.EXACTLY));
        weekView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, weekBarHeight + (int) (itemHeight * (1 + (rows - 1) * expandFraction)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = weekBarHeight - (int) (focusRow() * itemHeight * (1 - expandFraction));
        monthView.layout(0, top, r - l, top + monthView.getMeasuredHeight());
        weekView.layout(0, weekBarHeight, r - l, weekBarHeight + itemHeight);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The month grid slides up under the bar while the calendar collapses.
        canvas.save();
        canvas.clipRect(0, weekBarHeight, getWidth(), getHeight());
        super.dispatchDraw(canvas);
        canvas.restore();
        canvas.drawRect(0, 0, getWidth(), weekBarHeight, weekBarPaint);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        Paint.FontMetrics metrics = weekBarTextPaint.getFontMetrics();
        for (int i = 0; i < 7; i++) {
            canvas.drawText(names[i + 1], getWidth() / 7f * (i + 0.5f),
                    weekBarHeight / 2f - (metrics.ascent + metrics.descent) / 2, weekBarTextPaint);
        }
    }

    /** Draws days as text, with a filled circle behind the selection and a dot under a mark. */
    private static final class DefaultMonthView extends RangeMonthView {
        DefaultMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean pre, boolean next) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return true;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight * 0.85f, mItemHeight / 16f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentDay() ? mCurDayTextPaint
                    : calendar.isCurrentMonth() && isInRange(calendar) ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
        }
    }

    private static final class DefaultWeekView extends RangeWeekView {
        private final DefaultMonthView drawer;

        DefaultWeekView(Context context) {
            super(context);
            drawer = new DefaultMonthView(context);
        }

        @Override
        protected void onPreviewHook() {
            drawer.mItemWidth = mItemWidth;
            drawer.mItemHeight = mItemHeight;
            drawer.mTextBaseLine = mTextBaseLine;
            drawer.mCalendarView = mCalendarView;
            drawer.mCurMonthTextPaint.setColor(mCurMonthTextPaint.getColor());
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean pre, boolean next) {
            return drawer.onDrawSelected(canvas, calendar, x, 0, hasScheme, pre, next);
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, boolean isSelected) {
            drawer.onDrawScheme(canvas, calendar, x, 0, isSelected);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            drawer.onDrawText(canvas, calendar, x, 0, hasScheme, isSelected);
        }
    }
}
