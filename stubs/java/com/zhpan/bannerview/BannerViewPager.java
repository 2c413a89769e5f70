// Stand-in for BannerViewPager (com.zhpan.bannerview): pages of banners that turn by themselves every few seconds while
// the lifecycle is resumed, with a row of slider indicators (the current one wider) at the bottom.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

public class BannerViewPager<T, A extends BaseBannerAdapter<?>> extends FrameLayout implements DefaultLifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager2 viewPager;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int sliderGap;
    private int sliderNormalWidth;
    private int sliderCheckedWidth;
    private int sliderHeight;
    private boolean playing;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            // At the last page this scrolls back to page 0, passing every page in between, so the
            // pages stop at the last banner. In the library, looping is on by default: its adapter
            // reports a far larger count, and the next turn goes on to a copy of the first banner.
            if (count > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        sliderGap = sliderNormalWidth = sliderHeight = (int) (6 * density);
        sliderCheckedWidth = sliderNormalWidth;
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public BannerViewPager<T, A> setAdapter(A adapter) {
        this.adapter = (BaseBannerAdapter<T>) adapter;
        this.adapter.pageClickListener = pageClickListener;
        viewPager.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T, A> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        return this;
    }

    public BannerViewPager<T, A> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        sliderNormalWidth = normalWidth;
        sliderCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, A> setIndicatorHeight(int height) {
        sliderHeight = height;
        return this;
    }

    /** Turns the pages only while the lifecycle is resumed. */
    public BannerViewPager<T, A> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T, A> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    public List<T> getData() {
        return adapter.getData();
    }

    /** Shows these banners from the first one. */
    public void create(List<T> data) {
        refreshData(data);
        viewPager.setCurrentItem(0, false);
        startLoop();
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        invalidate();
    }

    public void startLoop() {
        if (!playing) {
            playing = true;
            postDelayed(turn, INTERVAL);
        }
    }

    public void stopLoop() {
        playing = false;
        removeCallbacks(turn);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count < 2) return;
        int current = viewPager.getCurrentItem();
        float width = sliderCheckedWidth + (count - 1) * (sliderNormalWidth + sliderGap);
        float x = (getWidth() - width) / 2;
        float y = getHeight() - sliderHeight * 3f;
        for (int i = 0; i < count; i++) {
            float w = i == current ? sliderCheckedWidth : sliderNormalWidth;
            indicatorPaint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
            rect.set(x, y, x + w, y + sliderHeight);
            canvas.drawRoundRect(rect, sliderHeight / 2f, sliderHeight / 2f, indicatorPaint);
            x += w + sliderGap;
        }
    }
}
