/*
 * Shows a popup on layout f2 that scales from nothing to full size about its own centre when
 * shown, and back to nothing when dismissed, 300 ms each way. Clicking the view with id t1 closes
 * it.
 */
package popWindow;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import com.meldatro.R;

import razerdp.basepopup.BasePopupWindow;

public class DestroyTipPopWindow extends BasePopupWindow {

    public DestroyTipPopWindow(Context context) {
        super(context);
        setContentView(R.layout.f2);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // 创建缩小的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300); // 设置动画时长
        return scaleAnimation;
    }

    /**
     * Returns this so that text and colour calls can chain. The id must resolve to a TextView in
     * this content, or the cast or setText throws.
     */
    public DestroyTipPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
    public DestroyTipPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // 创建放大的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300); // 设置动画时长
        return scaleAnimation;
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // Registered once the content view exists; a layout without t1 makes this call throw.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
