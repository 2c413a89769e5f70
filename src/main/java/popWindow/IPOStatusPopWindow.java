package popWindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.h_2;

/**
 * Shares its builder settings with the other IPO windows; only the layout differs.
 */
public class IPOStatusPopWindow extends BasePopupWindow {

    public IPOStatusPopWindow(Context context) {
        super(context);
        R0(R.layout.G1);
    }

    /**
     * The id must resolve to a TextView, else the cast throws. Returns this so setters chain.
     */
    public IPOStatusPopWindow setViewText(String text, int id) {
        ((TextView) o(id)).setText(text);
        return this;
    }

    public IPOStatusPopWindow setViewTextColor(int color, int id) {
        ((TextView) o(id)).setTextColor(color);
        return this;
    }


    /**
     * 200L in both builders, with BOTTOM and TOP reversed between g0 and k0; change them together.
     */
    @Override
    protected Animation g0() {
        return AnimationHelper.a()
                .d(new h_2()
                        .h(200L)
                        .t(Direction.BOTTOM)
                        .x(Direction.TOP))
                .f();
    }

    @Override
    protected Animation k0() {
        return AnimationHelper.a()
                .d(new h_2()
                        .h(200L)
                        .t(Direction.TOP)
                        .x(Direction.BOTTOM))
                .h();
    }
}
