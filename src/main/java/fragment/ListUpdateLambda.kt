/*
 * Applies a page-list result to the fragment's flipper view. A non-empty list is stored on the
 * fragment and wrapped in a new adapter, and flipping starts. An empty list hides the flipper.
 */
package fragment

import adapter.FlipperAdapter
import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

internal class ListUpdateLambda(
    private val result: HttpResult<PageListBean<StockBaseBean>>,
    private val tradeFragment: StockDetailFragment
) {

    operator fun invoke(): Unit? {
        // Returns null without touching the view when data or its list is null, otherwise returns
        // Unit.
        val list = result.data?.list ?: return null
        if (list.isNotEmpty()) {
            tradeFragment.stockList = list
            tradeFragment.getBindView().flipper.visibility = View.VISIBLE
            // The adapter gets a separate mutable copy of the list.
            tradeFragment.flipperAdapter = FlipperAdapter(tradeFragment.getMContext(), list.toMutableList())
            tradeFragment.getBindView().flipper.adapter = tradeFragment.flipperAdapter
            tradeFragment.getBindView().flipper.setOrientation(1)
            tradeFragment.getBindView().flipper.startFlipping()
        } else {
            tradeFragment.getBindView().flipper.visibility = View.GONE
        }
        return Unit
    }
}
