/*
 * Applies one page of warrants to the list: page 1 replaces the contents and sets the empty state,
 * and later pages append or end load-more.
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.WarrantBean

suspend fun WarrantsCenterActivity.applyWarrantsPage(response: HttpResult<PageListBean<WarrantBean>?>) {
    if (page == 1) {
        getBindingView().warrantsList.onSuccess()
       this.getBindingView().warrantsList.isEmpty(response.data?.list?.size ?: 0)
        warrantsAdapter.setList(response.data?.list)
    } else {
        warrantsAdapter.also {
            val list = response.data?.list
            if (list == null || list.isEmpty()) {
                warrantsAdapter.loadMoreModule.loadMoreEnd()
            } else {
                warrantsAdapter.addData(list)
                warrantsAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }
    val list = response.data?.list
    // The page advances only after a non-empty result, so an empty page asks for the same page
    // again; page 2 with 5 items moves to 3.
    if (list == null || list.isEmpty()) {
        return
    }
    page++
}
