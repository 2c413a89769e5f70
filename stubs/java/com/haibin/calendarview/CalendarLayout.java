// Stand-in for the haibin CalendarView library's CalendarLayout (com.haibin.calendarview): a vertical layout holding a
// CalendarView and the content below it; it collapses the calendar to the selected week (shrink) and opens it again to
// the month (expand), animated or by a vertical drag, and reports how far it is open.
package com.haibin.calendarview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Collapses the CalendarView child to one week and opens it to the month by animating one
 * fraction, which it passes to the calendar and to the percent callback. A vertical drag past the
 * touch slop plays the whole animation at once, unlike the library, whose layout follows the
 * finger.
 */
public class CalendarLayout extends LinearLayout {
    /** The content below the calendar: it tells whether it is scrolled to its top. */
    public interface CalendarScrollView {
        boolean isScrollToTop();
    }

    public interface OnPercentCallback {
        /** 1 when the month is open, 0 when only the week shows. */
        void onPercent(float percent);
    }

    private static final int DURATION = 240;
    private final int touchSlop;
    private float fraction = 1f;
    private ValueAnimator animator;
    private OnPercentCallback percentCallback;
    private float downX;
    private float downY;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnPercentCallback(OnPercentCallback callback) {
        percentCallback = callback;
    }

    public boolean isExpand() {
        return fraction == 1f;
    }

    public void expand() {
        expand(DURATION);
    }

    /**
     * In this stub expand and shrink return nothing, unlike the library's, which return a boolean.
     */
    public void expand(int duration) {
        animateTo(1f, duration);
    }

    public void shrink() {
        shrink(DURATION);
    }

    public void shrink(int duration) {
        animateTo(0f, duration);
    }

    public void showCalendarView() {
        CalendarView calendarView = calendarView();
        if (calendarView != null) calendarView.setVisibility(VISIBLE);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) return (CalendarView) getChildAt(i);
        }
        return null;
    }

    private void animateTo(float target, int duration) {
        if (animator != null) animator.cancel();
        if (duration <= 0) {
            setFraction(target);
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> setFraction((float) animation.getAnimatedValue()));
        animator.start();
    }

    private void setFraction(float value) {
        fraction = value;
        CalendarView calendarView = calendarView();
        if (calendarView != null) calendarView.setExpandFraction(value);
        if (percentCallback != null) percentCallback.onPercent(value);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = event.getY() - downY;
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(event.getX() - downX)) {
                if (dy < 0 && isExpand()) {
                    shrink();
                    return true;
                }
                if (dy > 0 && fraction == 0f && (contentAtTop() || onCalendar())) {
                    expand();
                    return true;
                }
            }
        }
        return false;
    }

    private boolean contentAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarScrollView) return ((CalendarScrollView) child).isScrollToTop();
        }
        return false;
    }

    private boolean onCalendar() {
        CalendarView calendarView = calendarView();
        return calendarView != null && downY < calendarView.getBottom();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
