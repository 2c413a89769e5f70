package fragment

/**
 * Ends the refresh with false, unlike completeRefresh in applyPageList.
 */
private fun HomeMarketFragment.finishRefresh() = getBinding().refreshLayout.finishRefresh(false)
