package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.SearchStockBean

fun ShowSearchResults(result: HttpResult<PageListBean<SearchStockBean>>, activity: SearchActivity, keyword:String) {
    val value = result.data
    // A null body or a null list counts as zero results.
    val size = value?.list?.size ?: 0
    if (size == 0) {
        activity.getBindingView().resultList.visibility = View.GONE
        activity.getBindingView().hintView.visibility = View.GONE

        activity.getBindingView().emptyLayout.emptyView.visibility = View.VISIBLE
    } else {
        activity.getBindingView().resultList.visibility = View.VISIBLE
        activity.getBindingView().hintView.visibility = View.GONE
        activity.getBindingView().emptyLayout.emptyView.visibility = View.GONE
    }
    // The keyword and list reach the adapter even when empty or null.
    activity.mSearchAdapter.setKeyword(keyword)
    activity.mSearchAdapter.setList(result.data?.list)
}
