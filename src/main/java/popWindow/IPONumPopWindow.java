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
 * Same builders as the other IPO windows, but constructed from a Context rather than a Dialog.
 */
public class IPONumPopWindow extends BasePopupWindow {


    public IPONumPopWindow(Context context) {
        super(context);
        R0(R.layout.F1);
    }

    /**
     * The view found for id must be a TextView, or the cast throws. Returns this.
     */
    public IPONumPopWindow setViewText(String text, int id) {
        ((TextView) o(id)).setText(text);
        return this;
    }

    public IPONumPopWindow setViewTextColor(int color, int id) {
        ((TextView) o(id)).setTextColor(color);
        return this;
    }


    /**
     * g0 and k0 both use 200L, with BOTTOM and TOP swapped; keep them mirrored.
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
