/*
 * Applies one page of news results either to newsAdapter (isRefresh true) or to noticeAdapter and
 * its backing newsList (isRefresh false). On page 1 the shown list is replaced, and the empty view
 * appears when there are no items. On later pages the items are appended and load-more is marked
 * complete. If the list is null or empty instead, load-more is ended.
 */
package fragment

import android.view.View
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean

internal fun NewsListFragment.handlePageResultData(
    result: HttpResult<PageListBean<NewsBean>>,
    isRefresh: Boolean,
) {
    if (page == 1) {
        if (isRefresh) {
            if (result.data?.list?.isNotEmpty() == true) {
                getBindView().emptyView.visibility = View.GONE
            } else {
                getBindView().emptyView.visibility = View.VISIBLE
            }
            newsAdapter.setList(result.data?.list)
        } else {
            // Only the notice path keeps newsList in step with its adapter, so the list is cleared
            // before page 1 data replaces it.
            newsList.clear()
            if (result.data?.list?.isNotEmpty() == true) {
                getBindView().emptyView.visibility = View.GONE
            } else {
                getBindView().emptyView.visibility = View.VISIBLE
            }
            newsList.addAll(result.data?.list ?: ArrayList())
            noticeAdapter.setList(result.data?.list)
        }
    } else {
        if (isRefresh) {
            if (result.data?.list != null) {
                if (result.data!!.list!!.isNotEmpty()) {
                    newsAdapter.loadMoreModule.loadMoreComplete()
                    //加载数据作为 RecyclerView 的底部数据（追加到最后）
                    newsAdapter.addData(result.data!!.list!!)
                } else {
                    newsAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                newsAdapter.loadMoreModule.loadMoreEnd(false)
            }
        } else {
            if (result.data?.list != null) {
                if (result.data!!.list!!.isNotEmpty()) {
                    newsList.addAll(result.data!!.list!!)
                    noticeAdapter.loadMoreModule.loadMoreComplete()
                    //加载数据作为 RecyclerView 的底部数据（追加到最后）
                    noticeAdapter.addData(result.data!!.list!!)
                } else {
                    noticeAdapter.loadMoreModule.loadMoreEnd(false)
                }
            } else {
                noticeAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }
    }
    // Example: page 1 with 10 items moves page to 2, while an empty or null list leaves page at 1.
    if (result.data != null && result.data?.list?.isNotEmpty() == true) {
        page++
    }
}

/**
 * Gives the binding's emptyText the name emptyView that the code above uses.
 */
private val com.meldatro.databinding.LinearListBinding2.emptyView get() = emptyText
