/*
 * Shows a popup on layout I6 that scales in from its centre and back out over 300 ms, and closes
 * when the view with id t1 is clicked. The text and text colour of views in the content are set
 * through chained setters that return this.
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

public class CurrencyCenterPopWindow extends BasePopupWindow {

    public CurrencyCenterPopWindow(Context context) {
        super(context);
        setContentView(R.layout.I6);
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
     * Throws if id finds no view, or finds a view that is not a TextView, since the result is cast
     * and used at once.
     */
    public CurrencyCenterPopWindow setViewText(String text, int id) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
    public CurrencyCenterPopWindow setViewTextColor(int color, int id) {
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
        // The t1 view must exist in the inflated content; otherwise setOnClickListener is called
        // on null and throws.
        view.findViewById(R.id.t1).setOnClickListener(this::onCloseClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
}
