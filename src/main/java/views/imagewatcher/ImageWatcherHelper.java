/*
 * Collects a screen's viewer settings and creates the ImageWatcher on the first show, adding it
 * full size to the activity's content view. The settings are copied into the viewer only at that
 * creation, so setters called after the first show do not reach it. The screen routes back presses
 * through handleBackPressed, so an open viewer closes before the screen does.
 */
package views.imagewatcher;

import android.app.Activity;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

/**
 * Sets up an {@link ImageWatcher} for a screen and lays it over the screen's content the first time
 * pictures are shown.
 */
public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int statusBarHeight;
    private int errorImageRes;
    private ImageWatcher.OnPictureLongPressListener longPressListener;
    private ImageWatcher.IndexProvider indexProvider;
    private ImageWatcher.LoadingUIProvider loadingUIProvider;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        return new ImageWatcherHelper(activity, loader);
    }

    /** Height left free at the top for a see-through status bar. */
    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.statusBarHeight = statusBarHeight;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcherHelper setOnPictureLongPressListener(ImageWatcher.OnPictureLongPressListener listener) {
        this.longPressListener = listener;
        return this;
    }

    public ImageWatcherHelper setIndexProvider(ImageWatcher.IndexProvider indexProvider) {
        this.indexProvider = indexProvider;
        return this;
    }

    public ImageWatcherHelper setLoadingUIProvider(ImageWatcher.LoadingUIProvider loadingUIProvider) {
        this.loadingUIProvider = loadingUIProvider;
        return this;
    }

    public void show(ImageView clicked, SparseArray<ImageView> imageGroupList, List<Object> urlList) {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            // Top padding keeps pictures clear of a see-through status bar. It is 0 when
            // setTranslucentStatus was not called.
            watcher.setPadding(0, statusBarHeight, 0, 0);
            watcher.setLoader(loader);
            watcher.setErrorImageRes(errorImageRes);
            watcher.setOnPictureLongPressListener(longPressListener);
            watcher.setIndexProvider(indexProvider);
            watcher.setLoadingUIProvider(loadingUIProvider);
            // android.R.id.content holds the activity's layout. Added last, the viewer draws above
            // everything in it.
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        watcher.show(clicked, imageGroupList, urlList);
    }

    /** Closes the viewer if it is open; returns whether the back press was used for that. */
    public boolean handleBackPressed() {
        // Returns false when no viewer was created yet or it is already closed, leaving the back
        // press to the caller.
        return watcher != null && watcher.handleBackPressed();
    }
}
