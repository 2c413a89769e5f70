package fragment

import q5.RefreshLayout

/**
 * Extension on MarketOverviewFragment that returns the result of refreshLayout.b(false).
 */
suspend fun MarketOverviewFragment.RefreshCoroutine(): RefreshLayout =
    binding.refreshLayout.b(false)
