package views.skinView;

import android.content.Context;
import android.util.AttributeSet;

import com.github.ihsg.patternlocker.DefaultStyleDecorator;
import com.github.ihsg.patternlocker.PatternLockerView;
import com.meldatro.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;
import views.MyIHitCellView;

/**
 * Gesture password grid in the colours of the chosen skin; hit cells are drawn as rings with a dot
 * (MyIHitCellView).
 */
public class SkinPatternLockerView extends PatternLockerView implements SkinCompatSupportable {

    public SkinPatternLockerView(Context context) {
        this(context, null);
    }

    public SkinPatternLockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applySkin();
        setHitCellView(new MyIHitCellView(getStyleDecorator()));
    }

    @Override
    public void applySkin() {
        applySkinColors(getContext(), getStyleDecorator());
        invalidate();
    }

    /** Normal cells in R9, the inside of cells in f, hits in V3 and errors in ia. */
    static void applySkinColors(Context context, DefaultStyleDecorator decorator) {
        decorator.setNormalColor(SkinCompatResources.getColor(context, R.color.R9));
        decorator.setFillColor(SkinCompatResources.getColor(context, R.color.f));
        decorator.setHitColor(SkinCompatResources.getColor(context, R.color.V3));
        decorator.setErrorColor(SkinCompatResources.getColor(context, R.color.ia));
    }
}
