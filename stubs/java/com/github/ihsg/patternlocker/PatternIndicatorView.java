// Stand-in for PatternLocker's PatternIndicatorView (com.github.ihsg.patternlocker): a small 3 x 3 grid that shows the
// cells of a pattern (updateState), in the error colour when told so.
package com.github.ihsg.patternlocker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternIndicatorView extends View {
    private final List<Integer> hitIndexList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DefaultStyleDecorator styleDecorator;
    private IHitCellView hitCellView;
    private boolean isError;

    public PatternIndicatorView(Context context) {
        this(context, null);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PatternIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // The colours are fixed here and the piv_ layout attributes are never read, unlike the
        // library, which takes its colours and line width from them.
        styleDecorator = new DefaultStyleDecorator(0xFFCCCCCC, 0xFFFFFFFF, 0xFF3D7EFF, 0xFFE84A4A, density);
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

    public void updateState(List<Integer> hitIndexList, boolean isError) {
        this.hitIndexList.clear();
        this.hitIndexList.addAll(hitIndexList);
        this.isError = isError;
        invalidate();
    }

    /**
     * Hit cells are only filled in, and no line joins them; the library also draws the path
     * between hit cells in the order they were passed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        float left = (getWidth() - size * 3) / 2;
        float top = (getHeight() - size * 3) / 2;
        for (int i = 0; i < 9; i++) {
            CellBean cell = new CellBean(i, left + size * (i % 3 + 0.5f), top + size * (i / 3 + 0.5f), size / 4);
            boolean hit = hitIndexList.contains(i);
            if (hit && hitCellView != null) {
                hitCellView.draw(canvas, cell, isError);
            } else {
                paint.setColor(!hit ? styleDecorator.getNormalColor()
                        : isError ? styleDecorator.getErrorColor() : styleDecorator.getHitColor());
                canvas.drawCircle(cell.getX(), cell.getY(), cell.getRadius(), paint);
            }
        }
    }
}
