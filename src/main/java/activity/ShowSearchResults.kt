/*
 * Toggles search views by result size, then hands keyword and list to the adapter. With null data,
 * a null list or zero items, the included bar shows and thirdList hides; otherwise thirdList shows
 * and the bar hides. scrollView is hidden either way.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

fun ShowSearchResults(result: HttpResult<PageListBean<SearchStockBean>>, activity: SearchActivity, keyword:String) {
    val value = result.data
    val size = value?.list?.size ?: 0
    if (size == 0) {
        activity.getBindingView().thirdList.visibility = View.GONE
        activity.getBindingView().scrollView.visibility = View.GONE

        activity.getBindingView().includedBar.rootLayout.visibility = View.VISIBLE
    } else {
        activity.getBindingView().thirdList.visibility = View.VISIBLE
        activity.getBindingView().scrollView.visibility = View.GONE
        activity.getBindingView().includedBar.rootLayout.visibility = View.GONE
    }
    activity.mSearchAdapter.setKeyword(keyword)
    activity.mSearchAdapter.setList(result.data?.list)
}
