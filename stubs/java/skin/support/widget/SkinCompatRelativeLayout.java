// Stand-in for skin-support's SkinCompatRelativeLayout (skin.support.widget): a RelativeLayout whose background follows the chosen skin.
package skin.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkinCompatRelativeLayout extends RelativeLayout implements SkinCompatSupportable {
    private final SkinCompatBackgroundHelper backgroundHelper = new SkinCompatBackgroundHelper(this);

    public SkinCompatRelativeLayout(Context context) {
        this(context, null);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinCompatRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
