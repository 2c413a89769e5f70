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
        activity.binding.resultList.visibility = View.GONE
        activity.binding.hintView.visibility = View.GONE

        activity.binding.emptyLayout.emptyView.visibility = View.VISIBLE
    } else {
        activity.binding.resultList.visibility = View.VISIBLE
        activity.binding.hintView.visibility = View.GONE
        activity.binding.emptyLayout.emptyView.visibility = View.GONE
    }
    // The keyword and list reach the adapter even when empty or null.
    activity.getSearchAdapter().setKeyword(keyword)
    activity.getSearchAdapter().setList(result.data?.list)
}
