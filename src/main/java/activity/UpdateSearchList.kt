/*
 * Refills the history search adapter from a page result and shows or hides the layouts according
 * to whether the page has items.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

fun SearchActivity.updateSearchList(activity: SearchActivity, result: HttpResult<PageListBean<StockBaseBean>>) {
    activity.mLsSearchAdapter.removeAllFooterView()
    // A null data or list counts as zero items.
    val historyList = result.data?.list?.size ?: 0
    if (historyList > 0) {
        activity.getBindingView().contentLayout.visibility = View.VISIBLE
        activity.getBindingView().bottomLayout.visibility = View.VISIBLE
    } else {
        // With zero items only bottomLayout is hidden, and contentLayout keeps whatever visibility
        // it already had.
        activity.getBindingView().bottomLayout.visibility = View.GONE
    }
    activity.mLsSearchAdapter.setList(result.data?.list)
}
