package activity

import android.view.View
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean

fun SearchActivity.updateSearchList(activity: SearchActivity, result: HttpResult<PageListBean<StockBaseBean>>) {
    getHistoryAdapterOf(activity).removeAllFooterView()
    // Null data or list counts as empty; then only the bottom layout hides and the header keeps
    // its state.
    val historyList = result.data?.list?.size ?: 0
    if (historyList > 0) {
        bindingOf(activity).headerLayout.visibility = View.VISIBLE
        bindingOf(activity).bottomLayout.visibility = View.VISIBLE
    } else {
        bindingOf(activity).bottomLayout.visibility = View.GONE
    }
    getHistoryAdapterOf(activity).setList(result.data?.list)
}
