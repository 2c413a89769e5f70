/*
 * Shows a popup on layout s7 that enters by translating up from the bottom and leaves by
 * translating down to it. A click on the view with id t1 dismisses it.
 */
package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.Direction;
import razerdp.util.animation.TranslationConfig;
public class SharePopWindow extends BasePopupWindow {

    public SharePopWindow(Context context) {
        super(context);
        setContentView(R.layout.s7);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Runs from IDLE to BOTTOM, the reverse of the show animation, which starts at BOTTOM.
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.IDLE)
                        .to(Direction.BOTTOM))
                .toDismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation()
                .withTranslation(new TranslationConfig()
                        .from(Direction.BOTTOM))
                .toShow();
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    /**
     * The clicked view is unused; any click routed here closes the popup.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }
}
