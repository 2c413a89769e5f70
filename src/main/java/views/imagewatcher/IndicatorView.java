/*
 * Draws a row of small dot images as a page indicator, one dot per page, with the current dot
 * using the checked drawable. reset rebuilds the dots and must run before select, which only swaps
 * drawables on the dots reset created.
 */
package views.imagewatcher;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播背景点点
 */
public class IndicatorView extends LinearLayout {

    /**
     * Dot edge in pixels, 6dp rounded: density 2 gives 12 and density 3 gives 18. It is also the
     * left padding and the gap after each dot.
     */
    private final int size;

    private final List<ImageView> dotList = new ArrayList<>();

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        size = (int) (metrics.density * 6 + 0.5);
        setPadding(size, 0, 0, 0);
    }

    public void reset(int size, int currPos, final int idNormal, final int idChecked) {
        if (size < 0) {
            size = 0;
        }
        // A currPos equal to size matches no dot, so none is checked.
        if (currPos > size) {
            currPos = size;
        }
        dotList.clear();
        removeAllViewsInLayout();
        // Zero or one page draws no dots and leaves the list empty, so select then does nothing.
        if (size > 1) {
            LayoutParams params = new LayoutParams(this.size, this.size);
            params.setMargins(0, 0, this.size, 0);
            for (int i = 0; i < size; i++) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(params);
                imageView.setImageResource(i == currPos ? idChecked : idNormal);
                dotList.add(imageView);
                addView(imageView);
            }
        }
    }

    public void select(int pos, final int idNormal, final int idChecked) {
        if (dotList.size() == 0) {
            return;
        }
        // Wraps larger indexes: with 5 dots, pos 7 checks dot 2.
        pos %= dotList.size(); //<<< 以支持 > length 的索引
        for (int i = 0; i < dotList.size(); i++) {
            ImageView imageView = dotList.get(i);
            imageView.setImageResource(i == pos ? idChecked : idNormal);
        }
    }
}
