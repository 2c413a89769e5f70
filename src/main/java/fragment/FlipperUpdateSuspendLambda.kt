/*
 * Shows the stock flipper with the given stocks and starts it flipping, or hides it when the list
 * is empty.
 */
package fragment

import adapter.FlipperAdapter
import android.view.View
import bean.StockBaseBean
import com.meldatro.databinding.MarketTabsBinding

suspend fun FlipperUpdateSuspendLambda(camels: List<StockBaseBean>,fragment: StockQuoteFragment) {
    if (!camels.isEmpty()) {
        fragment.getBindView().stockFlipper.visibility = View.VISIBLE
        // A new adapter over a mutable copy of the list is built on each call and kept on the
        // fragment.
        fragment.flipperAdapter = FlipperAdapter(fragment.getMContext(), camels.toMutableList())
        fragment.getBindView().stockFlipper.adapter = fragment.flipperAdapter
        fragment.getBindView().stockFlipper.setOrientation(1)
        fragment.getBindView().stockFlipper.startFlipping()
    } else {
        fragment.getBindView().stockFlipper.visibility = View.GONE
    }
}

/**
 * Gives the binding's flipper view the name used above.
 */
private val MarketTabsBinding.stockFlipper get() = flipper
