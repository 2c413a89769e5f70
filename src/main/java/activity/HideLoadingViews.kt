package activity

import android.view.View

/**
 * Touches views, so it must run on the main thread.
 */
internal class HideLoadingViews(private val activity: StockDetailsActivity) {
    suspend operator fun invoke() {
        // GONE, unlike INVISIBLE, also frees the views' layout space.
        activity.binding.loadingLayout.visibility = View.GONE
        activity.binding.loadingView.visibility = View.GONE
    }
}
