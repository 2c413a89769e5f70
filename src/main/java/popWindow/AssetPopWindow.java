/*
 * Shows a popup built on layout C6 that grows out of its centre on show and shrinks back into it
 * on dismiss, 300 ms each way. The chained setters find a view by id in that content, change it
 * and return this, so calls can be strung straight after the constructor.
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

public class AssetPopWindow extends BasePopupWindow {

    public AssetPopWindow(Context context) {
        super(context);
        setContentView(R.layout.C6);
    }

    /**
     * Adds nothing of its own; it forwards the colour to the base class and returns what the base
     * class returns.
     */
    @Override
    public BasePopupWindow setBackgroundColor(int color) {
        return super.setBackgroundColor(color);
    }

    /**
     * The id must name a TextView in this content. Any other view type fails the cast, and a null
     * lookup fails on setText.
     */
    public AssetPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }

    public AssetPopWindow setViewTextColor(int color, int id) {
        ((TextView) findViewById(id)).setTextColor(color);
        return this;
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
    }
}
