// Stand-in for skin-support's SkinCompatTextHelper (skin.support.widget): keeps a text view's text colour resource and
// sets it again from the current skin.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

class SkinCompatTextHelper extends SkinCompatHelper {
    private static final int[] ATTRS = {android.R.attr.textColor};
    private final TextView view;
    private int textColorResId = INVALID_ID;

    SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            textColorResId = checkResourceId(a.getResourceId(0, INVALID_ID));
        } finally {
            a.recycle();
        }
        applySkin();
    }

    @Override
    public void applySkin() {
        if (textColorResId == INVALID_ID) return;
        view.setTextColor(SkinCompatResources.getColorStateList(view.getContext(), textColorResId));
    }
}
