/*
 * Shows a popup on layout F1 with chained setters that change the text or text colour of a view
 * found by id and return this.
 */
package popWindow;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.TextView;

import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.ScaleConfig;

public class IPONumPopWindow extends BasePopupWindow {


    public IPONumPopWindow(Context context) {
        super(context);
        setContentView(R.layout.F1);
    }

    /**
     * Fails if id names no TextView in this content, because the cast or the setText call throws.
     */
    public IPONumPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public IPONumPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }


    @Override
    protected Animation onCreateDismissAnimation() {
        // A scale config of 200 ms running from BOTTOM to TOP, the reverse of the TOP to BOTTOM
        // used on show.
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
