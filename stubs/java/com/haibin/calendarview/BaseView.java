// Stand-in for the haibin CalendarView library's BaseView (com.haibin.calendarview): a grid of days, seven a row, drawn
// through the hooks of its subclasses (MonthView, WeekView, RangeMonthView, RangeWeekView); a tap picks a day and a
// sideways swipe turns the page.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    protected final Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFC8C8C8);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE84A4A);
    protected final Paint mSelectTextPaint = textPaint(0xFFFFFFFF);
    protected final Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected final Paint mSelectedPaint = fillPaint(0xFF3D7EFF);
    protected final Paint mSchemePaint = fillPaint(0x333D7EFF);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();
    private float downX;

    public BaseView(Context context) {
        super(context);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        return paint;
    }

    private static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    /** Runs before each drawing, once the item size is known. */
    protected void onPreviewHook() {
    }

    /** Whether the day lies between the calendar's first and last selectable day. */
    protected boolean isInRange(Calendar calendar) {
        return mCalendarView == null || mCalendarView.isInRange(calendar);
    }

    /** Whether the day is refused; every day within the range is taken. */
    protected boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCalendarView == null || mItems.isEmpty()) return;
        mItemWidth = getWidth() / 7;
        mItemHeight = mCalendarView.getItemHeight();
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            drawDay(canvas, mItems.get(i), i % 7 * mItemWidth, i / 7 * mItemHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null || mItemWidth == 0 || mItemHeight == 0) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > getWidth() / 5f) {
                mCalendarView.turnPage(this, dx < 0 ? 1 : -1);
            } else {
                int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
                if (index >= 0 && index < mItems.size()) mCalendarView.onDayClick(mItems.get(index));
            }
        }
        return true;
    }
}
