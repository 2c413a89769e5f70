package views.skinView;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * Sets up a {@link SkinTimePickerView}: which of year, month and day it shows, the range it allows,
 * the date it opens on and its look.
 */
public class SkinTimePickerBuilder {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String cancelText;
    String submitText;
    int contentTextSize = 18;
    boolean outSideCancelable = true;
    boolean cyclic;
    float lineSpacingMultiplier = 1.6f;
    int outSideColor = 0x60000000;
    Calendar startDate;
    Calendar endDate;
    Calendar date;
    String[] labels = {"", "", "", "", "", ""};
    boolean centerLabel = true;

    /** Free for the caller to mark which of its dates the picker is choosing. */
    private int customPickerType;

    public SkinTimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getCustomPickerType() {
        return customPickerType;
    }

    public void setCustomPickerType(int customPickerType) {
        this.customPickerType = customPickerType;
    }

    /** Year, month, day, hour, minute, second; this picker builds the wheels for the first three. */
    public SkinTimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public SkinTimePickerBuilder setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public SkinTimePickerBuilder setSubmitText(String submitText) {
        this.submitText = submitText;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public SkinTimePickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public SkinTimePickerBuilder setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
        return this;
    }

    public SkinTimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public SkinTimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Colour of the mask laid over the screen around the picker. */
    public SkinTimePickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    /** First and last day that can be picked. */
    public SkinTimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** The day the picker opens on. */
    public SkinTimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    /** Units written after year, month, day, hour, minute and second. */
    public SkinTimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        this.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    /** True writes each unit once, beside its wheel; false writes it after every row. */
    public SkinTimePickerBuilder isCenterLabel(boolean centerLabel) {
        this.centerLabel = centerLabel;
        return this;
    }

    public SkinTimePickerView build() {
        return new SkinTimePickerView(this);
    }
}
