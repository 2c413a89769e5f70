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
        R0(R.layout.z1);
    }

    /**
     * g0 and k0 are paired. This one passes IDLE then BOTTOM, and k0 passes only BOTTOM, so change
     * them together.
     */
    @Override
    protected Animation g0() {
        return AnimationHelper.a()
                .e(new TranslationConfig()
                        .t(Direction.IDLE)
                        .A(Direction.BOTTOM))
                .f();
    }

    @Override
    protected Animation k0() {
        return AnimationHelper.a()
                .e(new TranslationConfig()
                        .t(Direction.BOTTOM))
                .h();
    }

    @Override
    public void y0(@NonNull View view) {
        super.y0(view);
        // A missing t1 in the layout makes findViewById return null, and this line throws.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        l();
    }
}
