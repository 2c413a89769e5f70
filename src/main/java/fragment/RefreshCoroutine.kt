package fragment

import com.scwang.smart.refresh.layout.api.RefreshLayout
/**
 * Extension on MarketOverviewFragment that returns the result of refreshLayout.finishRefresh(false).
 */
suspend fun MarketOverviewFragment.RefreshCoroutine(): RefreshLayout =
    getBindView().refreshLayout.finishRefresh(false)
