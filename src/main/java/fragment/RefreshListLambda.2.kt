package fragment

import bean.StockBaseBean

class RefreshListLambda(
    private val fragment: MarketOverviewFragment2,
    private val list: List<StockBaseBean>
) {
    operator fun invoke() {
        fragment.bindViewOf().refreshLayout.finishRefresh()
        // Only indices are used: the first list.size rows each get payload 200.
        list.forEachIndexed { idx, _ ->
            fragment.daPanAdapterOf().notifyItemChanged(idx, 200)
        }
        fragment.refreshStockQuotesOf()
        // Subscribes once, and only while the fragment is shown.
        if (!fragment.isSubscribedOf() && fragment.isShow) {
            fragment.subscribeWebSocketOf()
        }
    }
}
