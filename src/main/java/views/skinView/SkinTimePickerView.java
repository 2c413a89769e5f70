/*
 * Builds a bottom popup with year, month and day NumberPickers, using the helpers of
 * SkinOptionsPickerView. Every wheel change calls updateRanges, which narrows the months in the
 * range's first and last year and fits the days to the chosen month and the range's ends. Wheels
 * switched off by the builder's type are hidden but still hold values, and picked combines all
 * three into a date with cleared time fields.
 */
package views.skinView;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;

/**
 * Bottom sheet with year, month and day wheels kept within the builder's range (the month and day
 * wheels follow the year and month picked). Confirm hands the picked day, at midnight, to the
 * builder's listener and closes the sheet.
 */
public class SkinTimePickerView extends BasePopupWindow {

    private final SkinTimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final Calendar start;
    private final Calendar end;

    SkinTimePickerView(SkinTimePickerBuilder builder) {
        super(builder.context, MATCH_PARENT, WRAP_CONTENT);
        this.builder = builder;
        // With no range given, the wheels span 100 years either side of today.
        start = builder.startDate != null ? builder.startDate : yearsFromNow(-100);
        end = builder.endDate != null ? builder.endDate : yearsFromNow(100);
        LinearLayout row = new LinearLayout(builder.context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = SkinOptionsPickerView.newWheel(builder.context, builder.contentTextSize, builder.lineSpacingMultiplier);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> updateRanges());
            if (!builder.type[i]) wheels[i].setVisibility(View.GONE);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            // A unit is shown once beside its wheel only in centred mode, and only for a visible
            // wheel with a non-empty unit; otherwise setRange appends the unit to every row.
            if (builder.centerLabel && builder.type[i] && !builder.labels[i].isEmpty()) {
                TextView label = new TextView(builder.context);
                label.setText(builder.labels[i]);
                row.addView(label);
            }
        }
        Calendar initial = builder.date != null ? builder.date : Calendar.getInstance();
        // Months start at 1..12 and days at 1..31, and updateRanges then trims them; a year
        // outside the range is clamped into it.
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), initial.get(Calendar.YEAR));
        setRange(1, 1, 12, initial.get(Calendar.MONTH) + 1);
        setRange(2, 1, 31, initial.get(Calendar.DAY_OF_MONTH));
        updateRanges();
        setContentView(SkinOptionsPickerView.sheet(this, row, builder.cancelText, builder.submitText, v -> {
            dismiss();
            if (builder.listener != null) builder.listener.onTimeSelect(picked().getTime(), v);
        }));
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(builder.outSideColor);
        setOutSideDismiss(builder.outSideCancelable);
    }

    public void show() {
        showPopupWindow();
    }

    /** The sheet always slides up from the bottom, so the flag changes nothing. */
    public void show(boolean withAnim) {
        show();
    }

    private static Calendar yearsFromNow(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return calendar;
    }

    /** Narrows the month wheel to the range's bounds in the first and last year, and the day wheel to the month. */
    private void updateRanges() {
        int year = wheels[0].getValue();
        // Calendar months start at 0, hence the +1. With a start of 15 March 2020 and year 2020
        // picked, the months run 3..12.
        int firstMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int lastMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        // The month is clamped before it is read back, so the day range uses a month that exists.
        setRange(1, firstMonth, lastMonth, wheels[1].getValue());
        int month = wheels[1].getValue();
        Calendar first = Calendar.getInstance();
        // Clearing the calendar leaves no leftover fields, and getActualMaximum gives the month's
        // length, such as 29 for February 2024.
        first.clear();
        first.set(year, month - 1, 1);
        // With the start above, March 2020 offers days 15..31.
        int firstDay = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int lastDay = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(2, firstDay, lastDay, wheels[2].getValue());
    }

    private void setRange(int index, int min, int max, int value) {
        String[] labels = new String[max - min + 1];
        String unit = builder.centerLabel ? "" : builder.labels[index];
        for (int i = 0; i < labels.length; i++) {
            // Years are printed as they are; months and days are padded to two digits, so 5
            // becomes "05".
            labels[i] = String.format(Locale.ENGLISH, index == 0 ? "%d" : "%02d", min + i) + unit;
        }
        NumberPicker wheel = wheels[index];
        SkinOptionsPickerView.setValues(wheel, min, labels);
        // setValues keeps the wheel's previous value; this line applies the requested one, clamped
        // into min..max.
        wheel.setValue(Math.max(min, Math.min(value, max)));
        // NumberPicker recomputes wrapping whenever its range changes, so the builder's choice is
        // set again after each range change.
        wheel.setWrapSelectorWheel(builder.cyclic);
    }

    private Calendar picked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are 0-based, hence the -1; the clear above leaves the time at midnight.
        calendar.set(wheels[0].getValue(), wheels[1].getValue() - 1, wheels[2].getValue());
        return calendar;
    }
}
