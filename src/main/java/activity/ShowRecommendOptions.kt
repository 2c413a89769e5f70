/*
 * Re-enables load-more on the refresh layout. When the result list is empty and the option view
 * shows recommendations, it initialises them and loads a recommend page only if the adapter is
 * still empty.
 */
package activity

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

suspend fun OptionLandActivity.ShowRecommendOptions(result: HttpResult<PageListBean<OptionalsBean>>) {
    getBindingView().refreshLayout.setEnableLoadMore(true)
    // The null-safe access means a missing data object counts as an empty list.
    if (result.data?.list.isNullOrEmpty() && getBindingView().optionView.isShowRecommend) {
        getBindingView().optionView.initRecommend()
        if (getBindingView().optionView.optionRecommendAdapter.data.size == 0) {
            loadRecommendPage()
        }
    }
}
