// Stand-in for skin-support's SkinCompatImageButton (skin.support.widget): an image button whose background and image
// follow the chosen skin.
package skin.support.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatImageButton extends AppCompatImageButton implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper backgroundHelper = new SkinCompatBackgroundHelper(this);
    private int srcResId;

    public SkinCompatImageButton(Context context) {
        this(context, null);
    }

    public SkinCompatImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public SkinCompatImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        // Only android:src is read, unlike skin-support's image helper, which also follows
        // app:srcCompat.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src}, defStyleAttr, 0);
        srcResId = SkinCompatHelper.checkResourceId(a.getResourceId(0, 0));
        a.recycle();
        applyImage();
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) backgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        srcResId = SkinCompatHelper.checkResourceId(resId);
        applyImage();
    }

    private void applyImage() {
        if (srcResId != 0) setImageDrawable(SkinCompatResources.getDrawable(getContext(), srcResId));
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
        applyImage();
    }
}
