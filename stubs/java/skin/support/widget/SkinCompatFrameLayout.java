// Stand-in for skin-support's SkinCompatFrameLayout (skin.support.widget): a FrameLayout whose background follows the chosen skin.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SkinCompatFrameLayout extends FrameLayout implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper backgroundHelper = new SkinCompatBackgroundHelper(this);

    public SkinCompatFrameLayout(Context context) {
        this(context, null);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (backgroundHelper != null) backgroundHelper.onSetBackgroundResource(resId);
    }

    @Override
    public void applySkin() {
        backgroundHelper.applySkin();
    }
}
