/*
 * Applies a loaded quote page to the fragment's adapter and its page counter, and does nothing
 * unless the result code is 1. Page 1 replaces the adapter contents and shows either the list or
 * the empty state. Later pages append their items and tell the load-more module whether more pages
 * remain.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean

class PageListLoadLambda(
    private val result: HttpResult<PageListBean<QuoteBean>>,
    private val fragment: StockQuoteFragment
) {
    operator fun invoke() {
        if (result.code == 1) {
            var list: List<QuoteBean>?
            if (fragment.page == 1) {
                val data = result.data
                fragment.marketAdapter.setList(data?.list)
                // A null data object, a null list and an empty list all count as empty here.
                if (result.data != null && result.data!!.list != null && result.data!!.list!!.isNotEmpty()) {
                    fragment.getBindView().quoteList.visibility = View.VISIBLE
                    fragment.getBindView().emptyLayout.emptyView.visibility = View.GONE
                } else {
                    fragment.getBindView().quoteList.visibility = View.GONE
                    fragment.getBindView().emptyLayout.emptyView.visibility = View.VISIBLE
                }
            } else {
                if (result.data != null) {
                    list = result.data!!.list
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // Any later page that is null or has no items ends load-more.
                            fragment.marketAdapter.loadMoreModule.loadMoreComplete()
                            fragment.marketAdapter.addData(list)
                        } else {
                            fragment.marketAdapter.loadMoreModule.loadMoreEnd()
                        }
                    } else {
                        fragment.marketAdapter.loadMoreModule.loadMoreEnd()
                    }
                } else {
                    fragment.marketAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            list = result.data?.list
            if (result.data != null && list != null && list.isNotEmpty()) {
                // For example, page 1 returning 20 items moves page to 2. An empty or missing list
                // leaves it unchanged, so the next request asks for the same page again.
                fragment.page++
            }
        }
    }
}

/** The quote list, the included empty state and its root in this layout. */
private val com.meldatro.databinding.MarketTabsBinding.quoteList get() = packageTypeRecycler
private val com.meldatro.databinding.MarketTabsBinding.emptyLayout get() = header
private val com.meldatro.databinding.EmptyStateBinding.emptyView get() = rootLayout
