/*
 * Caches each returned quote under a market and symbol key, then gives the same list to the
 * adapter.
 */
package fragment

import app.QuoteCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

internal inline fun MarketOverviewFragment2.updateQuoteListAction(r: HttpResult<PageListBean<QuoteBean>>) {
    r.data?.list?.let {
        QuoteCache.putAll4(
            it.associateBy { bean -> bean.market + "|" + bean.symbol }
        )
    }
    rightDownAdapter.setList(r.data?.list)
}
