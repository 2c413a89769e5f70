// Stand-in for PatternLocker's PatternLockerView (com.github.ihsg.patternlocker): a 3 x 3 grid on which a pattern is
// drawn by touch. It reports the cells passed, shows the pattern (in the error colour after setInError(true)) for
// freezeDuration ms once the finger lifts, then clears it.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A disabled view ignores touches. A press cancels any pending clear and resets the previous
 * pattern. Each move marks each cell under the finger once and reports a copy of the hit list.
 * Lifting or cancelling reports a copy only when at least one cell was hit, then posts the clear.
 * Cells exist only after onSizeChanged, so touches before layout hit nothing. Without a
 * hitCellView, hit cells are drawn as plain circles in the hit or error colour.
 */
public class PatternLockerView extends View {
    private final List<CellBean> cells = new ArrayList<>();
    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DefaultStyleDecorator styleDecorator;
    private IHitCellView hitCellView;
    private OnPatternChangeListener listener;
    private boolean isError;
    private int freezeDuration = 1000;
    private float touchX;
    private float touchY;
    /** The finished pattern, shown without the line to the finger until it clears. */
    private boolean frozen;
    private final Runnable clear = this::clearHitState;

    public PatternLockerView(Context context) {
        this(context, null);
    }

    public PatternLockerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternLockerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        styleDecorator = new DefaultStyleDecorator(0xFFCCCCCC, 0xFFFFFFFF, 0xFF3D7EFF, 0xFFE84A4A, 2 * density);
    }

    public DefaultStyleDecorator getStyleDecorator() {
        return styleDecorator;
    }

    public void setStyleDecorator(DefaultStyleDecorator styleDecorator) {
        this.styleDecorator = styleDecorator;
        invalidate();
    }

    public void setHitCellView(IHitCellView hitCellView) {
        this.hitCellView = hitCellView;
        invalidate();
    }

    public void setOnPatternChangedListener(OnPatternChangeListener listener) {
        this.listener = listener;
    }

    public boolean isInError() {
        return isError;
    }

    public void setInError(boolean isError) {
        this.isError = isError;
        invalidate();
    }

    public int getFreezeDuration() {
        return freezeDuration;
    }

    public void setFreezeDuration(int freezeDuration) {
        this.freezeDuration = freezeDuration;
    }

    public void clearHitState() {
        removeCallbacks(clear);
        for (CellBean cell : cells) cell.isHit = false;
        hitIndexList.clear();
        isError = false;
        invalidate();
        if (listener != null) listener.onClear(this);
    }

    /** The grid is square: as tall as it is wide. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(w, w);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        cells.clear();
        float size = Math.min(w, h) / 3f;
        float left = (w - size * 3) / 2;
        float top = (h - size * 3) / 2;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, left + size * (i % 3 + 0.5f), top + size * (i / 3 + 0.5f), size / 4));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int color = isError ? styleDecorator.getErrorColor() : styleDecorator.getHitColor();
        paint.setStrokeWidth(styleDecorator.getLineWidth());
        paint.setColor(color);
        for (int i = 1; i < hitIndexList.size(); i++) {
            CellBean a = cells.get(hitIndexList.get(i - 1));
            CellBean b = cells.get(hitIndexList.get(i));
            canvas.drawLine(a.getX(), a.getY(), b.getX(), b.getY(), paint);
        }
        if (!hitIndexList.isEmpty() && !frozen) {
            CellBean last = cells.get(hitIndexList.get(hitIndexList.size() - 1));
            canvas.drawLine(last.getX(), last.getY(), touchX, touchY, paint);
        }
        for (CellBean cell : cells) {
            if (cell.isHit && hitCellView != null) {
                hitCellView.draw(canvas, cell, isError);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cell.isHit ? color : styleDecorator.getFillColor());
                canvas.drawCircle(cell.getX(), cell.getY(), cell.getRadius(), paint);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(cell.isHit ? color : styleDecorator.getNormalColor());
                canvas.drawCircle(cell.getX(), cell.getY(), cell.getRadius(), paint);
                paint.setStyle(Paint.Style.FILL);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(clear);
                for (CellBean cell : cells) cell.isHit = false;
                hitIndexList.clear();
                frozen = false;
                isError = false;
                if (listener != null) listener.onStart(this);
                hit();
                break;
            case MotionEvent.ACTION_MOVE:
                hit();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                frozen = true;
                if (listener != null && !hitIndexList.isEmpty()) listener.onComplete(this, new ArrayList<>(hitIndexList));
                postDelayed(clear, freezeDuration);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hit() {
        for (CellBean cell : cells) {
            if (!cell.isHit && cell.contains(touchX, touchY)) {
                cell.isHit = true;
                hitIndexList.add(cell.getId());
                if (listener != null) listener.onChange(this, new ArrayList<>(hitIndexList));
            }
        }
    }
}
