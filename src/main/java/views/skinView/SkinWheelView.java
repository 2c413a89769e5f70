/*
 * Wheel picker that takes resource ids for the outer text, center text and divider colors from
 * layout attributes and recolors itself from the current skin. The constructor stores the ids and
 * applies them once. applySkin repeats the lookup, checks each id again and skips any that is
 * zero, so unset colors keep the wheel's defaults.
 */
package views.skinView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.contrarywind.view.WheelView;
import com.meldatro.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinWheelView extends WheelView implements SkinCompatSupportable {

    public SkinWheelView(Context context) {
        this(context, null);
    }

    public SkinWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.f3, 0, 0);
            mOutSideColorResId = ta.getResourceId(R.styleable.f3_outSideColor, 0);
            // Each id goes through checkResourceId right after it is read; a zero result means
            // that color is never applied.
            mOutSideColorResId = SkinCompatHelper.checkResourceId(mOutSideColorResId);
            mCenterColorResId = ta.getResourceId(R.styleable.f3_centerColor, 0);
            mCenterColorResId = SkinCompatHelper.checkResourceId(mCenterColorResId);
            // Despite its name, mDividerColor holds a resource id, which becomes a color only in
            // applyColor.
            mDividerColor = ta.getResourceId(R.styleable.f3_wheelDividerColor, 0);
            mDividerColor = SkinCompatHelper.checkResourceId(mDividerColor);
            ta.recycle();
        }
        // Runs even without attributes; in that case every id is zero and nothing changes.
        applySkin();
    }

    private int mOutSideColorResId = 0;
    private int mCenterColorResId = 0;
    private int mDividerColor = 0;

    private void applyColor() {
        mOutSideColorResId = SkinCompatHelper.checkResourceId(mOutSideColorResId);
        mCenterColorResId = SkinCompatHelper.checkResourceId(mCenterColorResId);
        mDividerColor = SkinCompatHelper.checkResourceId(mDividerColor);

    if (mOutSideColorResId != 0) {
        // SkinCompatResources.getColor looks the id up in the active skin, so running this again
        // after a skin change picks up the new colors.
        setTextColorOut(SkinCompatResources.getColor(getContext(), mOutSideColorResId));
    }
    if (mCenterColorResId != 0) {
        setTextColorCenter(SkinCompatResources.getColor(getContext(), mCenterColorResId));
    }
    if (mDividerColor != 0) {
        setDividerColor(SkinCompatResources.getColor(getContext(), mDividerColor));
    }
}

    @Override
    public void applySkin() {
        applyColor();
    }

    @Override
    public void setDividerColor(int dividerColor) {
        super.setDividerColor(dividerColor);
        // postInvalidate schedules a redraw and may be called off the UI thread.
        postInvalidate();
    }
}
