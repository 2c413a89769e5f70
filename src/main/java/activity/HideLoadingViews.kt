/*
 * Sets the stock details activity's loadingLayout and loadingView to GONE, removing both from
 * layout.
 */
package activity

import android.view.View

internal class HideLoadingViews(private val activity: StockDetailsActivity) {
    suspend operator fun invoke() {
        activity.getBindingView().loadingLayout.visibility = View.GONE
        activity.getBindingView().loadingView.visibility = View.GONE
    }
}
