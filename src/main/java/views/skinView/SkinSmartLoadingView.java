/*
 * A text button that, from start until backToStart, hides its label and draws a rotating ring in
 * the text colour. onSuccess restores the label and then runs the given action.
 */
package views.skinView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import skin.support.widget.SkinCompatTextView;

/**
 * Login button that turns into a spinning ring while the login runs (start), and back into its
 * label when it fails (backToStart) or succeeds (onSuccess, which then runs the given action).
 */
public class SkinSmartLoadingView extends SkinCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence label;
    private boolean loading;
    private float angle;

    public SkinSmartLoadingView(Context context) {
        this(context, null);
    }

    public SkinSmartLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void start() {
        // A second start would save the now-empty text as the label, so it is ignored.
        if (loading) return;
        loading = true;
        label = getText();
        setText("");
        invalidate();
    }

    public void backToStart() {
        // Without an earlier start there is no saved label to restore.
        if (!loading) return;
        loading = false;
        setText(label);
    }

    public void onSuccess(Runnable action) {
        backToStart();
        if (action != null) action.run();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!loading) return;
        // The ring's radius is a quarter of the shorter side, so a 300x120 button gets a ring of
        // radius 30 at its centre.
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(getCurrentTextColor());
        canvas.drawArc(getWidth() / 2f - radius, getHeight() / 2f - radius, getWidth() / 2f + radius,
                getHeight() / 2f + radius, angle, 270, false, paint);
        // At 12 degrees a frame the ring makes a full turn in 30 frames. The next frame is
        // requested only while loading, so the loop ends once backToStart clears the flag.
        angle = (angle + 12) % 360;
        postInvalidateOnAnimation();
    }
}
