/*
 * Applies one page of warn-list results to a WarnFragment. Page 1 replaces the adapter data and
 * later pages append to it. The fragment's page counter advances only after a non-empty response.
 */
package fragment

import androidx.core.view.isVisible
import bean.HttpResult
import bean.WarnListBean

class WarnListUpdater(
    private val fragment: WarnFragment,
    private val result: HttpResult<WarnListBean>,
) {
    fun run() {
        // Page 1 ends the refresh and toggles the empty view. A null list leaves the empty view as
        // it was.
        if (fragment.page == 1) {
            fragment.getBindView().refreshLayout.finishRefresh()
            result.data?.list?.let {
                if (it.isNotEmpty()) {
                    fragment.getBindView().emptyLayout.isVisible = false
                } else {
                    fragment.getBindView().emptyLayout.isVisible = true
                }
            }
            // 由于这里是直接setNewInstance，所以需要把之前的选中合同全部缓存下来，添加到新的数据中
            if (result.data?.list?.isNotEmpty() == true && fragment.adapter.data.isNotEmpty()) {
                // If an old row for instrument A was selected, the new A row comes back selected.
                // Instruments that were not shown before come back unselected.
                val selectCacheMap = HashMap<String, Boolean>()
                for (i in 0 until fragment.adapter.data.size) {
                    selectCacheMap[fragment.adapter.data[i].instrument] =
                        fragment.adapter.data[i].isSelect
                }
                result.data?.list?.forEach {
                    it.isSelect = selectCacheMap[it.instrument] == true
                }
            }
            fragment.adapter.setNewInstance(result.data?.list?.toMutableList())
        } else {
            val list = result.data?.list
            if (list?.isNotEmpty() == true) {
                fragment.adapter.addData(list)
                fragment.adapter.loadMoreModule.loadMoreComplete()
            } else {
                // An empty or null later page ends load-more, and page stays unchanged.
                fragment.adapter.loadMoreModule.loadMoreEnd()
            }
        }
        if (result.data?.list?.isNotEmpty() == true) {
            fragment.page = fragment.page + 1
        }
    }
}
