/*
 * Shows a popup on layout E1 that is constructed from a Dialog instead of a Context, with chained
 * setters for the text and text colour of views found by id. Show and dismiss both use library
 * scale animations of 200 ms, with their directions swapped between the two.
 */
package popWindow;

import android.app.Dialog;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;

public class IPOChangeNumPopWindow extends BasePopupWindow {


    /**
     * Passes the Dialog to the base class, then sets the content so the setters below can find
     * views in it.
     */
    public IPOChangeNumPopWindow(Dialog dialog) {
        super(dialog);
        setContentView(R.layout.E1);
    }

    public IPOChangeNumPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public IPOChangeNumPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig()
                        .duration(200L)
                        .from(Direction.BOTTOM)
                        .to(Direction.TOP))
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig()
                        .duration(200L)
                        .from(Direction.TOP)
                        .to(Direction.BOTTOM))
                .toShow();
    }
}
