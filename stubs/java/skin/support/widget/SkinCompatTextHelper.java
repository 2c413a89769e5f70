// Stand-in for skin-support's SkinCompatTextHelper (skin.support.widget): keeps a text view's text colour resource (its own,
// else its text appearance's, which the theme gives) and sets it again from the current skin.
package skin.support.widget;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import skin.support.content.res.SkinCompatResources;

class SkinCompatTextHelper extends SkinCompatHelper {
    private static final int[] ATTRS = {android.R.attr.textAppearance, android.R.attr.textColor};
    private static final int[] APPEARANCE = {android.R.attr.textColor};
    private final TextView view;
    private int textColorResId = INVALID_ID;
    /** The colour this helper set last; a colour the code set since is left alone. */
    private ColorStateList applied;

    SkinCompatTextHelper(TextView view) {
        this.view = view;
    }

    void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        try {
            int id = a.getResourceId(1, INVALID_ID);
            int appearance = a.getResourceId(0, INVALID_ID);
            if (id == INVALID_ID && appearance != INVALID_ID) {
                TypedArray b = view.getContext().obtainStyledAttributes(appearance, APPEARANCE);
                id = b.getResourceId(0, INVALID_ID);
                b.recycle();
            }
            textColorResId = checkResourceId(id);
        } finally {
            a.recycle();
        }
        applied = view.getTextColors();
        applySkin();
    }

    @Override
    public void applySkin() {
        if (textColorResId == INVALID_ID || view.getTextColors() != applied) return;
        applied = SkinCompatResources.getColorStateList(view.getContext(), textColorResId);
        view.setTextColor(applied);
    }
}
