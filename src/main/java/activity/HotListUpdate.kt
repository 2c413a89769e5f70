/*
 * Feeds a hot-search page result into the adapter. It hides the title and shadow container when
 * the list is empty or missing, and otherwise requests batch quotes from index 0 and shows them.
 */
package activity

import android.view.View
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean

/**
 * 更新热搜数据
 */
internal suspend fun SearchActivity.updateHotList(result: HttpResult<PageListBean<HotStockBean>>) {
    // Runs before the emptiness check, so a null or empty list reaches the adapter too.
    mHotAdapter.setList(result.data?.list)
    if (result.data?.list.isNullOrEmpty()) {
        getBindingView().shadowContainer.visibility = View.GONE
        getBindingView().boldTitle.visibility = View.GONE
    } else {
        val list = result.data?.list ?: arrayListOf()
        batchQuotes(list, 0)
        getBindingView().shadowContainer.visibility = View.VISIBLE
        getBindingView().boldTitle.visibility = View.VISIBLE
    }
}
