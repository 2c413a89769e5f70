/*
 * Fills the option recommendation adapter from a paged result and ends the pull-to-refresh. It
 * first sets the list and removes any existing empty view and footer. It then adds the refresh
 * footer when the list has items, or sets the empty view otherwise.
 */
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
        fragment.getBindView().refreshLayout.finishRefresh()
        fragment.getBindView().optionView.optionRecommendAdapter.run {
            setList(result.data?.list)
            // Clearing the old empty view and footer first means each call starts from the bare
            // list.
            if (fragment.getBindView().optionView.optionRecommendAdapter.hasEmptyView()) {
                fragment.getBindView().optionView.optionRecommendAdapter.removeEmptyView()
            }
            if (fragment.getBindView().optionView.optionRecommendAdapter.hasFooterLayout()) {
                fragment.getBindView().optionView.optionRecommendAdapter.removeFooterView(fragment.refreshView)
            }
            result.data?.list?.let {

                if (it.isNotEmpty()) {
                    // Returns from invoke with addFooterView's value, which skips the empty view
                    // below.
                    return addFooterView(fragment.refreshView)
                }
            }

            // Reached when the list is null or empty.
            setEmptyView(fragment.emptyView)
        }

        return Unit
    }
}
