/*
 * Shows a popup on layout N6 whose view with id t1 dismisses it when clicked. Show and dismiss
 * scale the popup in and out about its centre over 300 ms. Callers fill its fields with chained
 * setText and setTextColor calls by view id.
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

public class ExtractCapitalDetailsPopWindow extends BasePopupWindow {

    public ExtractCapitalDetailsPopWindow(Context context) {
        super(context);
        setContentView(R.layout.N6);
    }

    /**
     * Scale factors go from 1.0 to 0.0 on both axes, pivoted at half the popup's own width and
     * height, so it collapses to its centre point.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        // 创建缩小的动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300); // 设置动画时长
        return scaleAnimation;
    }

    public ExtractCapitalDetailsPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    /**
     * Uses the same lookup as setViewText: the id must name a TextView in this content.
     */
    public ExtractCapitalDetailsPopWindow setViewTextColor(int color, int id) {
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
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
