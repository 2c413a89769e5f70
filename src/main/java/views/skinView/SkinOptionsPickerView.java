/*
 * Builds a bottom popup with one NumberPicker that shows one label per item. The static helpers
 * newWheel, setValues and sheet are also used by SkinTimePickerView. The constructor starts the
 * wheel on one blank row, setPicker puts in the items' labels, setSelectOptions moves to a row,
 * and show opens the popup. Confirm closes the popup, then reports the wheel's value, which is the
 * picked row index because the values start at 0.
 */
package views.skinView;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.meldatro.R;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;
import skin.support.content.res.SkinCompatResources;

/**
 * Bottom sheet with one wheel of options and a cancel/confirm bar. Confirm hands the picked row to
 * the builder's listener and closes the sheet.
 */
public class SkinOptionsPickerView<T> extends BasePopupWindow {

    private final SkinOptionsPickerBuilder.OnOptionsSelectListener listener;
    private final NumberPicker wheel;

    public SkinOptionsPickerView(Context context) {
        this(new SkinOptionsPickerBuilder(context, null));
    }

    SkinOptionsPickerView(SkinOptionsPickerBuilder builder) {
        super(builder.context, MATCH_PARENT, WRAP_CONTENT);
        listener = builder.listener;
        wheel = newWheel(builder.context, builder.contentTextSize, builder.lineSpacingMultiplier);
        wheel.setWrapSelectorWheel(builder.cyclic);
        // Until setPicker is called, the wheel holds a single blank row with value 0.
        setValues(wheel, 0, new String[]{""});
        LinearLayout wheels = new LinearLayout(builder.context);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Cancel is wired inside sheet; this submit action closes the popup itself before it
        // reports the row.
        setContentView(sheet(this, wheels, null, null, v -> {
            dismiss();
            if (listener != null) listener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }));
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(builder.outSideColor);
    }

    public void setPicker(List<T> items) {
        // The array always has at least one slot, so an empty list leaves one blank row (range
        // 0..0) rather than an empty label array; with items, slot 0 is overwritten by the first
        // item.
        String[] labels = new String[Math.max(items.size(), 1)];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        setValues(wheel, 0, labels);
    }

    public void setSelectOptions(int option) {
        // Out-of-range rows are clamped: with three rows, option 7 selects row 2 and -1 selects
        // row 0.
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(option, wheel.getMaxValue())));
    }

    public void show() {
        showPopupWindow();
    }

    /** Wheel with the given text size (sp) whose height fits three rows spaced by the multiplier. */
    static NumberPicker newWheel(Context context, int textSizeSp, float lineSpacingMultiplier) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        float textPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.getResources().getDisplayMetrics());
        // NumberPicker.setTextSize exists only from Android Q, so older devices keep the default
        // text size, while the height below still follows textSizeSp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextSize(textPx);
        }
        // The height fits three rows of 1.2 times the text size, times the spacing: 36px text with
        // 1.6 gives 3 * 36 * 1.2 * 1.6 = 207px.
        wheel.setMinimumHeight((int) (3 * textPx * 1.2f * lineSpacingMultiplier));
        return wheel;
    }

    /** Shows labels as the values min, min + 1, ... of the wheel, keeping the current value when it still fits. */
    static void setValues(NumberPicker wheel, int min, String[] labels) {
        int value = wheel.getValue();
        // Clearing the old labels first means the new min and max are never paired with the old,
        // possibly shorter, array.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + labels.length - 1);
        wheel.setDisplayedValues(labels);
        // The value read before the change is clamped into the new range: value 5 with three
        // labels from min 0 ends at 2.
        wheel.setValue(Math.max(min, Math.min(value, min + labels.length - 1)));
    }

    /** The sheet: a bar with cancel (closes) and submit over the wheels. Null texts use the app's own. */
    static View sheet(BasePopupWindow popup, View wheels, String cancelText, String submitText, View.OnClickListener onSubmit) {
        Context context = wheels.getContext();
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(SkinCompatResources.getColor(context, R.color.f));
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(cancelText != null ? cancelText : context.getString(R.string.Bi));
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(v -> popup.dismiss());
        TextView submit = new TextView(context);
        submit.setText(submitText != null ? submitText : context.getString(R.string.qg));
        submit.setTextColor(SkinCompatResources.getColor(context, R.color.V3));
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(onSubmit);
        bar.addView(cancel);
        // A zero-width spacer with weight 1 takes all the free width, which pushes submit to the
        // right edge.
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        sheet.addView(bar);
        sheet.addView(wheels);
        return sheet;
    }
}
