/*
 * Pattern preview that takes its cell colours from the skin through
 * SkinPatternLockerView.applySkinColors and draws hit cells with MyIndicatorIHitCellView over the
 * same style decorator.
 */
package views.skinView;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ihsg.patternlocker.PatternIndicatorView;

import skin.support.widget.SkinCompatSupportable;
import views.MyIndicatorIHitCellView;

/** Small preview of the pattern being drawn, in the same skin colours as SkinPatternLockerView. */
public class SkinPatternIndicatorView extends PatternIndicatorView implements SkinCompatSupportable {

    public SkinPatternIndicatorView(Context context) {
        this(context, null);
    }

    public SkinPatternIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySkin();
        // The hit cell view gets the decorator whose colours applySkin has just set.
        setHitCellView(new MyIndicatorIHitCellView(getStyleDecorator()));
    }

    @Override
    public void applySkin() {
        SkinPatternLockerView.applySkinColors(getContext(), getStyleDecorator());
        invalidate();
    }
}
