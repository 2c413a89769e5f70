/*
 * Shows one page of stocks from an HTTP result in the fragment's list, then hands the same list to
 * loadQuotesCoroutine.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

class UpdateListCoroutine(
    private val fragment: MarketOverviewFragment2,
    private val result: HttpResult<PageListBean<StockBaseBean>>,
) {

    suspend operator fun invoke() {
        fragment.daPanAdapter.setList(result.data?.list)
        // If data or its list is null, setList still runs but the quote step is skipped.
        result.data?.list?.let { loadQuotesCoroutine(it, fragment) }
    }
}
