package fragment

import bean.HttpResult
import bean.QuoteBean

/**
 * Does nothing when the fragment has no warrant view.
 */
private fun updateWarrantView(fragment: StockDetailFragment, result: HttpResult<QuoteBean>) {
    StockDetailFragment.getWarrantViewOf(fragment)?.setData(
        StockDetailFragment.getWarrantTypeOf(fragment),
        result.data
    )
}
