/*
 * Caches one page of quotes by market and symbol, then hands that same list to leftDownAdapter for
 * display.
 */
package fragment

import app.QuoteCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

suspend fun MarketOverviewFragment2.QuoteListUpdater(result: HttpResult<PageListBean<QuoteBean>>) {
    // Cache the quotes keyed by "market|symbol"
    result.data?.list?.let { quoteList ->
        QuoteCache.putAll4(quoteList.associateBy { "${it.market}|${it.symbol}" })
    }
    // This still runs when data or list is null, passing null to setList.
    leftDownAdapter.setList(result.data?.list)
}
