/*
 * Applies a fetched warrants page: page 1 replaces the adapter list and reports onSwitch(true),
 * later pages append items or end load-more, and page advances only when data is non-empty.
 */
package fragment

import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean

suspend fun WarrantsFragment.pageLoadSuccess(result: HttpResult<PageListBean<WarrantBean>>) {
    if (page == 1) {
        switchCallback.onSwitch(true)
        // A null data or list counts as 0 items.
        getBindView().warrants.isEmpty(result.data?.list?.size ?: 0)
        getBindView().warrants.onSuccess()
        adapter.setList(result.data?.list)
    } else {
        if (result.data != null && !result.data!!.list.isNullOrEmpty()) {
            adapter.addData(result.data!!.list!!)
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
    // Only advance to the next page when this one returned items
    if (result.data != null && !result.data!!.list.isNullOrEmpty()) {
        page++
    }
}
