/*
 * Full-screen picture viewer: a ViewPager over a black background that starts hidden. show copies
 * the addresses, finds the tapped thumbnail's position, installs a fresh adapter and makes the
 * viewer visible. handleBackPressed hides it and drops the adapter. Each page is an ImageView plus
 * an optional loading view, filled by the Loader through a LoadCallback. The IndexProvider's view
 * sits above the pager and hears of every page change. Pages read the loader, error image and
 * providers when they are built.
 */
package views.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer laid over the screen: swipes through the pictures of a group, starting at the
 * one tapped; a tap closes it, a long press goes to the OnPictureLongPressListener.
 */
public class ImageWatcher extends FrameLayout {

    /**
     * Fetches the picture for uri and reports progress through lc. Without a loader a page stays
     * blank.
     */
    public interface Loader {
        void load(Context context, Object uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    /**
     * Its view is added over the pager once. It is told the position and the address list when
     * show runs and on each page selection.
     */
    public interface IndexProvider {
        View initialView(Context context);

        void onPageChanged(ImageWatcher imageWatcher, int position, List<Object> dataList);
    }

    /**
     * Creates one loading view per page, and start and stop get that same view back.
     */
    public interface LoadingUIProvider {
        View initialView(Context context);

        void start(View loadView);

        void stop(View loadView);
    }

    public interface OnPictureLongPressListener {
        void onPictureLongPress(ImageView v, Object uri, int pos);
    }

    private final ViewPager pager;
    /**
     * The addresses of the open group. The adapter reads this same list, so show refills it before
     * setting a new adapter.
     */
    private final List<Object> urls = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    private IndexProvider indexProvider;
    private View indexView;
    private LoadingUIProvider loadingUIProvider;
    private OnPictureLongPressListener longPressListener;

    public ImageWatcher(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        // Hidden until show, so once added over a screen it covers nothing at first.
        setVisibility(GONE);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reports swipes. show reports the opening page itself.
                if (indexProvider != null) indexProvider.onPageChanged(ImageWatcher.this, position, urls);
            }
        });
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    public void setIndexProvider(IndexProvider indexProvider) {
        // The old provider's view is removed first, so replacing the provider never leaves two
        // indicator views. A null provider just removes it.
        if (indexView != null) removeView(indexView);
        this.indexProvider = indexProvider;
        indexView = indexProvider == null ? null : indexProvider.initialView(getContext());
        if (indexView != null) addView(indexView);
    }

    public void setLoadingUIProvider(LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
    }

    public void setOnPictureLongPressListener(OnPictureLongPressListener listener) {
        this.longPressListener = listener;
    }

    /** Opens on the picture whose thumbnail was tapped; imageGroupList maps positions to thumbnails. */
    public void show(ImageView clicked, android.util.SparseArray<ImageView> imageGroupList, List<Object> urlList) {
        urls.clear();
        if (urlList != null) urls.addAll(urlList);
        int start = 0;
        if (imageGroupList != null) {
            for (int i = 0; i < imageGroupList.size(); i++) {
                // Matching is by identity. If the thumbnail appears more than once, the last key
                // wins. If it is not found, the viewer opens at 0.
                if (imageGroupList.valueAt(i) == clicked) start = imageGroupList.keyAt(i);
            }
        }
        pager.setAdapter(new PicturesAdapter());
        // false skips the scroll animation, so the viewer opens directly on the tapped picture.
        pager.setCurrentItem(start, false);
        setVisibility(VISIBLE);
        if (indexProvider != null) indexProvider.onPageChanged(this, start, urls);
    }

    /** Closes the viewer if it is open; returns whether it was. */
    public boolean handleBackPressed() {
        if (getVisibility() != VISIBLE) return false;
        setVisibility(GONE);
        // Dropping the adapter lets the pager remove its pages. The next show installs a fresh
        // one.
        pager.setAdapter(null);
        return true;
    }

    private class PicturesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Each page gets its own loading view, so the callbacks below start and stop only this
            // page's indicator.
            View loading = loadingUIProvider == null ? null : loadingUIProvider.initialView(context);
            if (loading != null) page.addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            Object uri = urls.get(position);
            // A tap on the picture closes the whole viewer.
            image.setOnClickListener(v -> handleBackPressed());
            image.setOnLongClickListener(v -> {
                if (longPressListener != null) longPressListener.onPictureLongPress(image, uri, position);
                // The long press is consumed only when a listener exists.
                return longPressListener != null;
            });
            if (loader != null) {
                loader.load(context, uri, new LoadCallback() {
                    @Override
                    public void onResourceReady(Drawable resource) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        image.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        if (loading != null) loadingUIProvider.start(loading);
                        image.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (loading != null) loadingUIProvider.stop(loading);
                        // A set error resource wins over the loader's error drawable. 0 means none
                        // was set.
                        if (errorImageRes != 0) image.setImageResource(errorImageRes);
                        else image.setImageDrawable(errorDrawable);
                    }
                });
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the page frame returned by instantiateItem, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
