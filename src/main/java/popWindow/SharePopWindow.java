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
        R0(R.layout.s7);
    }

    /**
     * g0 and k0 are paired: IDLE then BOTTOM here, only BOTTOM in k0; edit them together.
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
        // A layout without t1 makes findViewById return null, and this call throws.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    /**
     * The argument is unused; a click on t1 only calls l().
     */
    private void onCloseClicked(View view) {
        l();
    }
}
