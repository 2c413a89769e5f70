/*
 * A skin-aware LinearLayout that can serve as CalendarLayout's content view, answering its
 * scroll-view callback with false in every case.
 */
package views.calendar;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarLayout;

import skin.support.widget.SkinCompatLinearLayout;

public class CalendarLinearLayout extends SkinCompatLinearLayout implements CalendarLayout.CalendarScrollView {

    public CalendarLinearLayout(Context context) {
        super(context);
    }

    public CalendarLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isScrollToTop() {
        return false;
    }
}
