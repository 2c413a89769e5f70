/*
 * Shows a popup on layout y1 with the overlay mask option on, scaling it in from its centre and
 * back out to it over 300 ms; the view with id t1 closes it. Chained setters set the text and text
 * colour of views found by id.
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

public class ZyPopWindow extends BasePopupWindow {

    public ZyPopWindow(Context context) {
        super(context);
        setContentView(R.layout.y1);
        // Set in the constructor after the content, so it is in place before the popup is first
        // shown.
        setOverlayMask(true);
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
     * The id must resolve to a TextView in this content, or the cast or setText throws.
     */
    public ZyPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
    public ZyPopWindow setViewTextColor(int color, int id) {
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
