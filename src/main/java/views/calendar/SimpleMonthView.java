/*
 * Draws a month grid in which marked days form a continuous filled band across each week row,
 * rounded into half discs at the week's two ends; a selected unmarked day is drawn as a filled
 * disc. onPreviewHook sizes both shapes from the cell and sets their paints before the draw
 * methods use them. A selected marked day is redrawn with the same band, so selection does not
 * break the bar. Day numbers use the D-DIN font loaded once in the constructor.
 */
package views.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.github.solnera.util.FontLoader;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;
import com.meldatro.R;

import skin.support.content.res.SkinCompatResources;

/**
 * 简单月视图，典型的月视图
 */
public class SimpleMonthView extends MonthView {

    /**
     * 自定义魅族标记的画笔
     */
    private final Paint mRingPaint = new Paint();
    /**
     * Fill for the band of marked days; its colour is read with Context.getColor rather than
     * through the skin resources.
     */
    private final Paint mKeyPaint = new Paint();
    /**
     * 魅族标记圆环半径
     */
    private int mRingRadius;
    /**
     * Half height of the band and radius of its end caps.
     */
    private int mRadius;

    private final Context mContext;
    private final float STROKE_WIDTH;
    private final Typeface DIN;

    public SimpleMonthView(Context context) {
        super(context);
        this.mContext = context;
        STROKE_WIDTH = 0.5f;
        DIN = FontLoader.loadFont(context, "fonts/D-DIN.otf");
    }

    @Override
    protected void onPreviewHook() {
        // For an 80-pixel cell, the disc is 80/2.5=32 and the band half height is 80/5*2=32. For
        // 84 they differ, 33 versus 32, because mRadius truncates before doubling.
        mRingRadius = (int) (Math.min(mItemWidth, mItemHeight) / 2.5f);
        mRingPaint.setAntiAlias(true);
        mRingPaint.setColor(SkinCompatResources.getColor(mContext, R.color.m1));
        mRingPaint.setStyle(Paint.Style.FILL);
        mRadius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mKeyPaint.setColor(mContext.getColor(R.color.m1));
        mKeyPaint.setStyle(Paint.Style.FILL);

    }

    /**
     * 标记的日子画成连续的色带，周日和周六两端为半圆
     */
    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

        int cx = x + mItemWidth/2;
        int cy = y + mItemHeight/2;

        // Week 0 gets a left half disc (an arc from 90 through 270 degrees, drawn as a wedge
        // through the centre) plus a rect to the right edge, and week 6 mirrors this on the right.
        // Other days fill the whole cell width, so adjacent cells meet edge to edge.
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
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Branches on calendar.hasScheme() rather than the hasScheme argument; a marked day
        // repeats the band from onDrawScheme, so it keeps its look when selected.
        if (!calendar.hasScheme()) {
            /**
             * 选中的日子
             * 需要高亮显示, 替代标记的绘制
             */
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRingRadius, mRingPaint);

        } else {
            int cx = x + mItemWidth/2;
            int cy = y + mItemHeight/2;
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
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        final float baselineY = mTextBaseLine + y;
        int cx = x + mItemWidth / 2;
        if (isSelected) {   // 如果是选择日期
            // The typeface and stroke width are set here at draw time, and only on the paints used
            // by the branch that runs.
            mSelectTextPaint.setTypeface(DIN);
            mSelectTextPaint.setStrokeWidth(STROKE_WIDTH);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    mSelectTextPaint);
        } else if (hasScheme) {     // 如果有标记
            mSchemeTextPaint.setTypeface(DIN);
            mSchemeTextPaint.setStrokeWidth(STROKE_WIDTH);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSchemeTextPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);  // 天 日期字体
        } else {    // 如果没标记
            mCurDayTextPaint.setTypeface(DIN);
            mCurDayTextPaint.setStrokeWidth(STROKE_WIDTH);
            mCurMonthTextPaint.setTypeface(DIN);
            mCurMonthTextPaint.setStrokeWidth(STROKE_WIDTH);
            mOtherMonthTextPaint.setTypeface(DIN);
            mOtherMonthTextPaint.setStrokeWidth(STROKE_WIDTH);
            canvas.drawText(String.valueOf(calendar.getDay()),
                    cx,
                    baselineY,
                    calendar.isCurrentDay() ? mCurDayTextPaint :
                            calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint); // 天 日期字体
        }
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }
}
