// Stand-in for Android-PickerView's WheelView (com.contrarywind.view): a picking wheel of text items, the centre one
// between two divider lines; the items off centre and the centre one have their own colours.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> items = new ArrayList<>();
    private int currentItem;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        for (Paint paint : new Paint[]{outPaint, centerPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(textSize);
        }
        outPaint.setColor(0xFFA8A8A8);
        centerPaint.setColor(0xFF2A2A2A);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setTextColorOut(int color) {
        outPaint.setColor(color);
        invalidate();
    }

    public void setTextColorCenter(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    /**
     * Items are drawn flat and all at one size, unlike the library's wheel, which shrinks and
     * bends the rows away from the centre so that they look like a turning drum.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getHeight() / (float) VISIBLE_ITEMS;
        float top = itemHeight * (VISIBLE_ITEMS / 2);
        canvas.drawLine(0, top, getWidth(), top, dividerPaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, dividerPaint);
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        for (int row = 0; row < VISIBLE_ITEMS; row++) {
            int index = currentItem + row - VISIBLE_ITEMS / 2;
            if (index < 0 || index >= items.size()) continue;
            canvas.drawText(items.get(index), getWidth() / 2f,
                    itemHeight * (row + 0.5f) - (metrics.ascent + metrics.descent) / 2, index == currentItem ? centerPaint : outPaint);
        }
    }

    /**
     * A drag moves one item for each item height the finger travels, and stops when the finger
     * stops; the library's wheel scrolls on after a fling and then settles on the nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && !items.isEmpty()) {
            int steps = (int) ((downY - event.getY()) / (getHeight() / (float) VISIBLE_ITEMS));
            if (steps != 0) {
                currentItem = Math.max(0, Math.min(items.size() - 1, currentItem + steps));
                downY = event.getY();
                invalidate();
            }
        }
        return true;
    }
}
