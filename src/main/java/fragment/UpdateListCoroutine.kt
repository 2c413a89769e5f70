/*
 * Loads the result's stock list into the fragment's adapter, and hands a non-null list to
 * showStockList too.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

suspend fun updateListCoroutine(
    fragment: MarketOverviewFragment,
    result: HttpResult<PageListBean<StockBaseBean>>
) {
    fragment.daPanAdapter.setList(result.data?.list)
    result.data?.run {
        list?.apply {
            fragment.showStockList(this)
        }
    }
}
