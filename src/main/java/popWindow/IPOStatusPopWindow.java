/*
 * Shows a popup on layout G1 whose text views are filled and coloured through chained setters. It
 * scales in and out with the library's AnimationHelper over 200 ms.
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

public class IPOStatusPopWindow extends BasePopupWindow {

    public IPOStatusPopWindow(Context context) {
        super(context);
        setContentView(R.layout.G1);
    }

    public IPOStatusPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    /**
     * The colour is an int colour value applied to the TextView found by id; a missing or non-text
     * view makes this throw.
     */
    public IPOStatusPopWindow setViewTextColor(int color, int id) {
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
        // Show goes from TOP to BOTTOM, while dismiss goes from BOTTOM to TOP, so the two run in
        // opposite directions.
        return AnimationHelper.asAnimation()
                .withScale(new ScaleConfig()
                        .duration(200L)
                        .from(Direction.TOP)
                        .to(Direction.BOTTOM))
                .toShow();
    }
}
