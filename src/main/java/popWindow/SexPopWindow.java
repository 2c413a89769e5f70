/*
 * Shows a popup on layout O1 that slides up from the bottom, slides back down on dismiss, and
 * closes when the view with id t1 is clicked.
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
public class SexPopWindow extends BasePopupWindow {

    public SexPopWindow(Context context) {
        super(context);
        setContentView(R.layout.O1);
        // Turns on the base class's overlay mask option for this popup.
        setOverlayMask(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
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
        // The t1 view must be in the content, or setOnClickListener is called on null.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
