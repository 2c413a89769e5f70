package activity

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

suspend fun OptionLandActivity.ShowRecommendOptions(result: HttpResult<PageListBean<OptionalsBean>>) {
    // Load-more is turned back on whatever the result holds.
    binding.refreshLayout.setEnableLoadMore(true)
    if (result.data?.list.isNullOrEmpty() && binding.recommendHelper.isShowRecommend) {
        binding.recommendHelper.initRecommend()
        // Empty state appears only if recommendations also produced no items.
        if (binding.recommendHelper.optionRecommendAdapter.data.size == 0) {
            showEmptyState()
        }
    }
}
