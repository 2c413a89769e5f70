package activity

import android.view.View
import bean.HotStockBean
import bean.HttpResult
import bean.PageListBean

/**
 * 更新热搜数据
 */
internal suspend fun SearchActivity.updateHotList(result: HttpResult<PageListBean<HotStockBean>>) {
    hotAdapter.setList(result.data?.list)
    // Null or empty data hides both M and O; the adapter still receives the list first.
    if (result.data?.list.isNullOrEmpty()) {
        binding.M.visibility = View.GONE
        binding.O.visibility = View.GONE
    } else {
        val list = result.data?.list ?: arrayListOf()
        batchQuotes(list, 0)
        binding.M.visibility = View.VISIBLE
        binding.O.visibility = View.VISIBLE
    }
}
