/*
 * Appends a fetched page to the fragment's items and adapter, then advances pageNum so the next
 * fetch asks for the following page; an empty page instead tells the load-more module the list has
 * ended.
 */
package fragment

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.meldatro.R

/**
 * 追加一页数据：返回追加前的页码；没有更多数据时返回 Unit；无数据时返回 null
 */
internal fun IpoListFragment.AppendPageData(result: HttpResult<PageListBean<IPOBean>>): Any? {
    return result.data?.list?.let {
        val size = it.size
        if (size > 0) {
            if (items.size > 0)
                // Only a trailing type-3 row loses its bottom flag, refreshed through a partial
                // payload instead of a full rebind.
                if (items.last().type == 3) {
                    items.last().isShowBottom = false
                    adapter.notifyItemChanged(items.lastIndex, R.id.show_bottom)
                }
            for (i in 0 until size) {
                it[i].type = 3
                items.add(it[i])
            }
            adapter.addData(it)
            adapter.loadMoreModule.loadMoreComplete()
            pageNum++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
