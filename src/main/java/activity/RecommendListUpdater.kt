package activity

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

/**
 * Order matters: stale empty view and footer are cleared after the new list is set, then exactly
 * one of them is added back.
 */
suspend fun RecommendListUpdater(activity: OptionLandActivity, result: HttpResult<PageListBean<OptionalsBean>>) {
    OptionLandActivity.accessBinding(activity).stateLayout.setLoaded(true)
    OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.setList(result.data?.list)
    if (OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.hasEmptyView()) {
        OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.removeEmptyView()
    }
    // The footer is removed first so the re-add below never attaches it twice.
    if (OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.hasFooterLayout()) {
        OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.removeFooterView(OptionLandActivity.accessFooterView(activity))
    }
    // Null data, null list or an empty list all take the empty-view branch.
    if (result.data?.list?.isNotEmpty() == true) {
        OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.addFooterView(OptionLandActivity.accessFooterView(activity))
    }else{
        OptionLandActivity.accessBinding(activity).optionRecommendView.optionRecommendAdapter.setEmptyView(OptionLandActivity.accessEmptyView(activity))
    }
}
