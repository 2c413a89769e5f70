package fragment

/**
 * Ends the refresh with false, unlike the plain finishRefresh in applyPageList.
 */
private fun HomeMarketFragment.finishRefresh() = getBindView().refreshLayout.finishRefresh(false)
