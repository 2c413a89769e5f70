package popWindow;

import android.app.Dialog;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.h_2;

public class IPOChangeNumPopWindow extends BasePopupWindow {


    /**
     * Unlike its sibling windows, this one is built from a Dialog, which is passed straight to the
     * BasePopupWindow constructor.
     */
    public IPOChangeNumPopWindow(Dialog dialog) {
        super(dialog);
        R0(R.layout.E1);
    }

    /**
     * The id must give a TextView, or the cast throws. Returns this for chaining.
     */
    public IPOChangeNumPopWindow setViewText(String text, int id) {
        ((TextView) o(id)).setText(text);
        return this;
    }

    public IPOChangeNumPopWindow setViewTextColor(int color, int id) {
        ((TextView) o(id)).setTextColor(color);
        return this;
    }


    /**
     * Both builders pass 200L to h, with BOTTOM and TOP swapped between them; edit the pair
     * together.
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
