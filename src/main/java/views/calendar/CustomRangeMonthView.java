/*
 * Draws the cells of a month grid for range selection, showing each selected day as a circle and
 * joining a run of selected days with horizontal bands. onPreviewHook derives the shared radius
 * from the cell size. onDrawSelected lays the band halves and the circle, and onDrawText picks a
 * paint for each day. The paints are fields shared by every cell, so each branch sets the colour
 * it needs right before drawing.
 */
package views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.github.solnera.util.FontLoader;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.RangeMonthView;
import com.meldatro.R;

import utils.CommonUtils;

public class CustomRangeMonthView extends RangeMonthView {

    /**
     * Kept so skin colours can be resolved at draw time.
     */
    private final Context mContext;
    /**
     * Circle radius and half height of the band; 0 until onPreviewHook runs.
     */
    private int mRadius;

    public CustomRangeMonthView(Context context) {
        super(context);
        this.mContext = context;
        // The typeface and 0.5 stroke width are applied once here, so every later draw with these
        // four paints uses them.
        Typeface DIN = FontLoader.loadFont(context, "fonts/D-DIN.otf");
        mSelectTextPaint.setTypeface(DIN);
        mSelectTextPaint.setStrokeWidth(0.5f);
        mCurMonthTextPaint.setTypeface(DIN);
        mCurMonthTextPaint.setStrokeWidth(0.5f);
        mOtherMonthTextPaint.setTypeface(DIN);
        mOtherMonthTextPaint.setStrokeWidth(0.5f);
        mCurDayTextPaint.setTypeface(DIN);
        mCurDayTextPaint.setStrokeWidth(0.5f);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y, boolean isSelected) {
        canvas.drawCircle(x + mItemWidth/2, y + mItemHeight/2, mRadius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected, boolean isRangeEnd) {
        // The two flags decide which sides the band reaches. Both true gives a full-width strip;
        // only isSelected gives the left half plus a circle; only isRangeEnd gives the right half
        // plus a circle; neither gives a lone circle. Bands span cy±mRadius, the circle's own
        // height, so neighbouring cells join into one bar.
        int cx = x + mItemWidth/2;
        int cy = y + mItemHeight/2;
        float y2 = mTextBaseLine + y;
        if (isSelected) {
            if (isRangeEnd) {
                mSelectedPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.m1));
                canvas.drawRect(x, cy-mRadius, x+mItemWidth, cy+mRadius, mSelectedPaint);
                // The day number is drawn here too, and mSelectTextPaint keeps whichever colour
                // was set last; onDrawText also uses that paint for selected days.
                mSelectTextPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.V3));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, y2, mSelectTextPaint);
            } else {
                mSelectedPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.m1));
                canvas.drawRect(x, cy-mRadius, cx, cy+mRadius, mSelectedPaint);
                mSelectedPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.V3));
                canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
                mSelectTextPaint.setColor(CommonUtils.getColor(mContext, R.color.ga));
                canvas.drawText(String.valueOf(calendar.getDay()), cx, y2, mSelectTextPaint);
            }
        } else {
            if (isRangeEnd) {
                mSelectedPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.m1));
                canvas.drawRect(cx, cy-mRadius, x+mItemWidth, cy+mRadius, mSelectedPaint);
            }
            mSelectedPaint.setColor(CommonUtils.getSkinColor(mContext, R.color.V3));
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
            mSelectTextPaint.setColor(CommonUtils.getColor(mContext, R.color.ga));
            canvas.drawText(String.valueOf(calendar.getDay()), cx, y2, mSelectTextPaint);
        }
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        // Example: a day of the next month, a day outside the range, or a day that
        // onCalendarIntercept rejects falls to mOtherMonthTextPaint unless it is today.
        boolean isInRange = isInRange(calendar);
        boolean isEnable = !onCalendarIntercept(calendar);
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ?  mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mSchemeTextPaint : mOtherMonthTextPaint);

        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() && isInRange && isEnable ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    @Override
    protected void onPreviewHook() {
        // Integer division happens before doubling: a 90x84 cell gives 84/5=16, times 2 is 32, not
        // 33.6.
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

}
