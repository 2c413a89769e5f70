/*
 * Passes fragment.type and result.data to warrantBdView, skipping the call when that view is null.
 */
package fragment

import bean.HttpResult
import bean.QuoteBean

private fun updateWarrantView(fragment: StockDetailFragment, result: HttpResult<QuoteBean>) {
    fragment.warrantBdView?.setData(
        fragment.type,
        result.data
    )
}
