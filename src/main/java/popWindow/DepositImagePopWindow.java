/*
 * Shows a popup on layout z1 that slides up from the bottom edge when shown and slides back down
 * when dismissed. It closes when the view with id t1 is clicked.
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
public class DepositImagePopWindow extends BasePopupWindow {

    public DepositImagePopWindow(Context context) {
        super(context);
        setContentView(R.layout.z1);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Runs from the popup's resting place (IDLE) off to the bottom, mirroring the show
        // animation, which starts at BOTTOM.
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
     * Ignores the clicked view and simply dismisses the popup.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }
}
