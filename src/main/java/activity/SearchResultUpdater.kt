/*
 * Shows either the search list or the warrant list, depending on whether any search results
 * arrived, then passes the results to the search adapter.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

/**
 * 搜索结果更新：根据搜索列表 data 显示/隐藏列表与空占位，并设置搜索适配器数据。
 */
fun WarrantsCenterActivity.searchResultUpdater(result: HttpResult<PageListBean<SearchStockBean>>) {
    // A null data or list counts as zero, so the warrant list stays visible instead of an empty
    // search list.
    val size: Int = if (result.data?.list == null) 0 else result.data?.list?.size ?:0
    if (size == 0) {
        getBindingView().listView.visibility = View.GONE
        getBindingView().warrantsList.visibility = View.VISIBLE
    } else {
        getBindingView().listView.visibility = View.VISIBLE
        getBindingView().warrantsList.visibility = View.GONE
    }
    searchAdapter.setList(result.data?.list)
}
