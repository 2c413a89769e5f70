/*
 * Supplies the viewer's page indicator: a row of dots placed at the bottom centre and refreshed on
 * each page change.
 */
package views.imagewatcher;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.meldatro.R;

import java.util.List;

/** One dot per picture along the bottom of the viewer, the current one highlighted. */
public class CustomDotIndexProvider implements ImageWatcher.IndexProvider {

    private IndicatorView indicator;
    private int count = -1;

    @Override
    public View initialView(Context context) {
        indicator = new IndicatorView(context);
        // 24 dp above the bottom edge, converted to pixels with the screen density.
        int margin = (int) (context.getResources().getDisplayMetrics().density * 24);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = margin;
        indicator.setLayoutParams(params);
        return indicator;
    }

    @Override
    public void onPageChanged(ImageWatcher imageWatcher, int position, List<Object> dataList) {
        // Nothing to update until initialView has created the indicator.
        if (indicator == null) return;
        // A new picture count rebuilds the dots, and the first call always does so because count
        // starts at -1. Otherwise only the highlighted dot moves.
        if (dataList.size() != count) {
            count = dataList.size();
            indicator.reset(count, position, R.drawable.ic_unselected, R.drawable.ic_selected);
        } else {
            indicator.select(position, R.drawable.ic_unselected, R.drawable.ic_selected);
        }
    }
}
