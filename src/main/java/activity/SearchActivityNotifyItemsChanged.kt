/*
 * Notifies positions 0 to list.size-1 of the adapter chosen by type, using payload 200. Only the
 * list's size is used, and a type other than 0 or 1 notifies nothing.
 */
package activity

import bean.StockBaseBean

/**
 * 刷新列表项
 * [type] 0  hotAdapter
 *        1  historyAdapter
 */
fun SearchActivity.notifyItemsChanged(list: List<StockBaseBean>, type: Int, activity: SearchActivity) {
    for (i in list.indices) {
        if (type == 0) {
            activity.mHotAdapter.notifyItemChanged(i, 200)
        } else if (type == 1) {
            activity.mLsSearchAdapter.notifyItemChanged(i, 200)
        }
    }
}
