/*
 * Draws one dot per page of a ViewPager2, centred in the view, with the current page's dot in one
 * skin colour and the others in another. setupWithViewPager subscribes to page selection and to
 * adapter data changes. Selection only redraws, while data changes recount the dots and remeasure.
 * Colours are looked up at each draw, so applySkin just redraws.
 */
package views.skinView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.meldatro.R;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/** Row of page dots under a ViewPager2, the current page's dot in the skin's accent colour. */
public class SkinIndicatorView extends View implements SkinCompatSupportable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int gap;
    private int count;
    private int current;
    private ViewPager2 pager;

    public SkinIndicatorView(Context context) {
        this(context, null);
    }

    public SkinIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        // Dots are 6 dp across with a 6 dp gap unless setIndicatorGap changes it.
        gap = (int) (6 * density);
    }

    public void setIndicatorGap(int gap) {
        this.gap = gap;
        requestLayout();
    }

    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };
    /**
     * Insertions, removals and full changes alter the dot count, so they are the ones observed.
     */
    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }
    };
    private RecyclerView.Adapter<?> adapter;

    /** Follows the pager's pages; calling it again (after a new adapter) moves over to that one. */
    public void setupWithViewPager(ViewPager2 viewPager) {
        // The previous pager and adapter are unsubscribed first, so a repeated call does not leave
        // old callbacks attached.
        if (pager != null) pager.unregisterOnPageChangeCallback(pageCallback);
        if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        pager = viewPager;
        // The adapter is read now, so it must already be set on the pager. Without one, no dots
        // show.
        adapter = viewPager.getAdapter();
        viewPager.registerOnPageChangeCallback(pageCallback);
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        update();
    }

    private void update() {
        count = adapter == null ? 0 : adapter.getItemCount();
        // pager is always set here, because setupWithViewPager assigns it before any callback is
        // registered.
        current = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For 3 dots at density 2 (radius 6, gap 12) this is 36 + 24 = 60 px plus padding.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        float total = count * 2 * radius + Math.max(count - 1, 0) * gap;
        // Starts at the first dot's centre, so the row stays centred when the view is wider than
        // the dots.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(SkinCompatResources.getColor(getContext(), i == current ? R.color.V3 : R.color.R9));
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }

    @Override
    public void applySkin() {
        invalidate();
    }
}
