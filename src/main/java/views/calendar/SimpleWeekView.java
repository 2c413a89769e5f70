/*
 * Draws a single week row in which marked days form a continuous band rounded at the week's ends
 * and a selected unmarked day is a filled disc, matching the month view's shapes. With only one
 * row, every cell is centred vertically at mItemHeight/2, and text sits on mTextBaseLine without
 * an offset. onPreviewHook must size the radii and colour the paints before any draw method uses
 * them.
 */
package views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.meldatro.R;

/**
 * 简单星期视图， 典型的仿魅族日历点选控件效果，未使用缩放动画
 * 使用不规则的标记
 */
public class SimpleWeekView extends WeekView {

    /**
     * 选中标记的画笔
     */
    private final Paint mRingPaint = new Paint();
    /**
     * Fill for the marked-day band and its half-disc end caps.
     */
    private final Paint mKeyPaint = new Paint();
    /**
     * 魅族标记圆环半径
     */
    private int mRingRadius;
    /**
     * Half height of the band and radius of its caps; 0 until onPreviewHook runs.
     */
    private int mRadius;
    private final Context mContext;

    public SimpleWeekView(Context context) {
        super(context);
        this.mContext = context;

    }

    @Override
    protected void onPreviewHook() {
        // The disc radius uses float division and then truncation, while the band radius uses
        // integer division and then doubling. A 70-pixel cell gives 28 for both; a 74-pixel cell
        // gives 29 and 28.
        mRingRadius = (int) (Math.min(mItemWidth, mItemHeight) / 2.5f);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(mContext.getColor(R.color.m1));
        mRingPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mKeyPaint.setColor(mContext.getColor(R.color.m1));
        mKeyPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        int cx = x + mItemWidth/2;
        int cy = mItemHeight/2;

        // Week 0 draws the left half disc and fills right of centre, and week 6 does the reverse,
        // so the band is capped only at the week's two ends.
        if (calendar.getWeek() == 0) {
            canvas.drawArc(new RectF(cx-mRadius, cy-mRadius, cx+mRadius, cy+mRadius), 90, 180, true, mKeyPaint);
            canvas.drawRect(cx, cy-mRadius, x+mItemWidth, cy+mRadius, mKeyPaint);
        } else if (calendar.getWeek() == 6) {
            canvas.drawRect(x, cy-mRadius, cx, cy+mRadius, mKeyPaint);
            canvas.drawArc(new RectF(cx-mRadius, cy-mRadius, cx+mRadius, cy+mRadius), 270, 180, true, mKeyPaint);
        } else {
            canvas.drawRect(x, cy-mRadius, x+mItemWidth, cy+mRadius, mKeyPaint);
        }
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

        // Tests calendar.hasScheme(), not the argument; a selected marked day gets the same band
        // as in onDrawScheme instead of the disc.
        if (!calendar.hasScheme()) {
            /**
             * 选中的日子
             * 需要高亮显示, 替代标记的绘制
             */
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRingRadius, mRingPaint);

        } else {
            int cx = x + mItemWidth/2;
            int cy = mItemHeight/2;
            if (calendar.getWeek() == 0) {
                canvas.drawArc(new RectF(cx-mRadius, cy-mRadius, cx+mRadius, cy+mRadius), 90, 180, true, mKeyPaint);
                canvas.drawRect(cx, cy-mRadius, x+mItemWidth, cy+mRadius, mKeyPaint);
            } else if (calendar.getWeek() == 6) {
                canvas.drawRect(x, cy-mRadius, cx, cy+mRadius, mKeyPaint);
                canvas.drawArc(new RectF(cx-mRadius, cy-mRadius, cx+mRadius, cy+mRadius), 270, 180, true, mKeyPaint);
            } else {
                canvas.drawRect(x, cy-mRadius, x+mItemWidth, cy+mRadius, mKeyPaint);
            }
        }

        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        // Paint priority: selected first, then marked, then today, then current month, and
        // otherwise other month.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
        } else {

            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    mTextBaseLine,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint); // 天 日期字体

        }
    }
}
