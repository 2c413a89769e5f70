package fragment

import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean

import kotlinx.coroutines.CoroutineScope

/**
 * 展示期权推荐数据
 */
internal class UpdateRecommendAdapterLambda(private val fragment:OptionFragment,private val result: HttpResult<PageListBean<OptionalsBean>>) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Any {
        // The refresh indicator stops whatever the result holds.
        fragment.getBindView().refreshLayout.finishRefresh()
        fragment.getBindView().optionRecommendView.optionRecommendAdapter.run {
            setList(result.data?.list)
            // The old empty view and footer are removed before new ones are added, so they don't
            // pile up over repeated refreshes.
            if (fragment.getBindView().optionRecommendView.optionRecommendAdapter.hasEmptyView()) {
                fragment.getBindView().optionRecommendView.optionRecommendAdapter.removeEmptyView()
            }
            if (fragment.getBindView().optionRecommendView.optionRecommendAdapter.hasFooterLayout()) {
                fragment.getBindView().optionRecommendView.optionRecommendAdapter.removeFooterView(fragment.refreshView)
            }
            result.data?.list?.let {

                if (it.isNotEmpty()) {
                    // A non-empty list returns here, so the empty view is set only for a null or
                    // empty list.
                    return addFooterView(fragment.refreshView)
                }
            }

            setEmptyView(fragment.emptyView)
        }

        return Unit
    }
}
