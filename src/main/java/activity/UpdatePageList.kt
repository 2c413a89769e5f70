/*
 * Shows ipoPopWindow with the IPO list from a page result, only when data and list are non-null,
 * the list has items and the window isn't already showing.
 */
package activity

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

suspend fun MainActivity.UpdatePageList(futuresTradeResult: HttpResult<PageListBean<IPOBean>>, activity: MainActivity) {
    val pageListBean = futuresTradeResult.data ?: return
    val list = pageListBean.list ?: return
    if (!list.isEmpty() && !ipoPopWindow.isShowing()) {
        ipoPopWindow.showPopupWindow()
        ipoPopWindow.setIpoList(list)
    }
}
