/*
 * After a list load, this finishes the pull-to-refresh and redraws each row with payload 200. It
 * then refreshes quotes and starts socket handling if the fragment is shown but not yet
 * subscribed.
 */
package fragment

import bean.StockBaseBean

internal class RefreshListLambda(
    private val fragment: MarketOverviewFragment,
    private val list: List<StockBaseBean>
) {
    suspend operator fun invoke() {
        fragment.getBindView().refreshLayout.finishRefresh()
        for (num in 0 until list.size) {
            fragment.daPanAdapter.notifyItemChanged(num, 200)
        }
        fragment.refreshQuotes()

        if (!fragment.subscribed) {
            if (fragment.isShow) {
                fragment.handleSocketState()
            }
        }
    }
}
