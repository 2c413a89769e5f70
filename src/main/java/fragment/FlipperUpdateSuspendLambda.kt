package fragment

import adapter.FlipperAdapter
import android.view.View
import bean.StockBaseBean

/**
 * Touches views, so it must run on the main thread.
 */
suspend fun FlipperUpdateSuspendLambda(camels: List<StockBaseBean>,fragment: StockQuoteFragment) {
    if (!camels.isEmpty()) {
        fragment.binding.stockFlipper.visibility = View.VISIBLE
        fragment.flipperAdapter = FlipperAdapter(fragment.hostContext, camels)
        fragment.binding.stockFlipper.setAdapter(fragment.flipperAdapter)
        fragment.binding.stockFlipper.setOrientation(1)
        fragment.binding.stockFlipper.startFlipping()
    } else {
        // An empty list only hides the flipper and keeps the previous adapter.
        fragment.binding.stockFlipper.visibility = View.GONE
    }
}
