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
        R0(R.layout.O1);
        y1(true);
    }

    /**
     * g0 passes IDLE then BOTTOM and k0 passes only BOTTOM; the two must stay paired.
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
        // Without a t1 view in the layout, findViewById returns null and this line throws.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    /**
     * The clicked view is ignored; every click on t1 calls l().
     */
    private void onCloseClicked(View view) {
        l();
    }
}
