// Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading spinner, a ring of dots that fade in turn
// (BallSpinFadeLoaderIndicator, the only indicator drawn).
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private static final int DOTS = 8;
    private static final long CYCLE = 1000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String indicator = "BallSpinFadeLoaderIndicator";

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFFFFFFF);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The indicator's class name. */
    public void setIndicator(String indicatorName) {
        // The name is only stored for getIndicator, and onDraw draws the ring of dots whatever it
        // is; the library instead draws the indicator class it names.
        indicator = indicatorName;
        invalidate();
    }

    public String getIndicator() {
        return indicator;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (getResources().getDisplayMetrics().density * 30);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float dot = radius / 5;
        int alpha = paint.getAlpha();
        int lead = (int) (SystemClock.uptimeMillis() % CYCLE * DOTS / CYCLE);
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            paint.setAlpha(alpha * (DOTS - (lead - i + DOTS) % DOTS) / DOTS);
            canvas.drawCircle(getWidth() / 2f + (float) Math.cos(angle) * (radius - dot),
                    getHeight() / 2f + (float) Math.sin(angle) * (radius - dot), dot, paint);
        }
        paint.setAlpha(alpha);
        if (getVisibility() == VISIBLE) postInvalidateOnAnimation();
    }
}
