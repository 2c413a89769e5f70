package views.skinView;

import android.content.Context;
import android.view.View;

/** Sets up a {@link SkinOptionsPickerView}: the answer to a pick, the wheel's look and its outer mask. */
public class SkinOptionsPickerBuilder {

    public interface OnOptionsSelectListener {
        /** options1 is the picked row; the picker has a single wheel, so options2 and options3 are 0. */
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    final Context context;
    final OnOptionsSelectListener listener;
    int contentTextSize = 18;
    float lineSpacingMultiplier = 1.6f;
    int outSideColor = 0x60000000;
    boolean cyclic;

    public SkinOptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Text size of the wheel, in sp. */
    public SkinOptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    /** Row height as a multiple of the text height. */
    public SkinOptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    /** Colour of the mask laid over the screen around the picker. */
    public SkinOptionsPickerBuilder setOutSideColor(int outSideColor) {
        this.outSideColor = outSideColor;
        return this;
    }

    /** Whether each of the (up to three) wheels runs round from its last row to its first. */
    public SkinOptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        this.cyclic = cyclic1;
        return this;
    }

    public <T> SkinOptionsPickerView<T> build() {
        return new SkinOptionsPickerView<>(this);
    }
}
