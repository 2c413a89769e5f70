/*
 * Provides the viewer's loading indicator: a progress wheel per page that start shows and stop
 * hides.
 */
package views.imagewatcher;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

/** Spinning wheel in the middle of a picture while it loads. */
public class CustomLoadingUIProvider implements ImageWatcher.LoadingUIProvider {

    @Override
    public View initialView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // Hidden until the loader reports that loading began.
        progressBar.setVisibility(View.GONE);
        return progressBar;
    }

    @Override
    public void start(View loadView) {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(View loadView) {
        loadView.setVisibility(View.GONE);
    }
}
