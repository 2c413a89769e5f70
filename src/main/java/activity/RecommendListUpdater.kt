/*
 * Fills the recommend list on the option screen from a paged response: it ends the
 * pull-to-refresh, replaces the items, and then shows either a refresh footer or an empty view.
 */
package activity

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

suspend fun RecommendListUpdater(activity: OptionLandActivity, result: HttpResult<PageListBean<OptionalsBean>>) {
    activity.getBindingView().refreshLayout.finishRefresh(true)
    activity.getBindingView().optionView.optionRecommendAdapter.setList(result.data?.list)
    // The old empty view and footer are removed first, so neither is attached twice over repeated
    // refreshes.
    if (activity.getBindingView().optionView.optionRecommendAdapter.hasEmptyView()) {
        activity.getBindingView().optionView.optionRecommendAdapter.removeEmptyView()
    }
    if (activity.getBindingView().optionView.optionRecommendAdapter.hasFooterLayout()) {
        activity.getBindingView().optionView.optionRecommendAdapter.removeFooterView(activity.refreshView)
    }
    // A null data or a null or empty list shows the empty view instead of the footer.
    if (result.data?.list?.isNotEmpty() == true) {
        activity.getBindingView().optionView.optionRecommendAdapter.addFooterView(activity.refreshView)
    }else{
        activity.getBindingView().optionView.optionRecommendAdapter.setEmptyView(activity.emptyView)
    }
}
