package fragment

import adapter.FlipperAdapter
import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

internal class ListUpdateLambda(
    private val result: HttpResult<PageListBean<StockBaseBean>>,
    private val tradeFragment: TradeFragment3
) {

    /**
     * Returns null when data or list is null, leaving the views untouched. Otherwise it returns
     * Unit.
     */
    operator fun invoke(): Unit? {
        val list = result.data?.list ?: return null
        if (list.isNotEmpty()) {
            tradeFragment.stockList = list
            tradeFragment.market.greyFlag.visibility = View.VISIBLE
            tradeFragment.flipperAdapter = FlipperAdapter(tradeFragment.type, list)
            tradeFragment.market.greyFlag.adapter = tradeFragment.flipperAdapter
            tradeFragment.market.greyFlag.setOrientation(1)
            tradeFragment.market.greyFlag.startFlipping()
        } else {
            // An empty list only hides the flipper. The previous stockList and adapter are kept.
            tradeFragment.market.greyFlag.visibility = View.GONE
        }
        return Unit
    }
}
