/*
 * Marks every list index as changed in flipperAdapter, and does nothing when the adapter is null.
 */
package fragment

import bean.StockBaseBean

fun StockDetailFragment.notifyItemsChangedCoroutine( list: MutableList<StockBaseBean>) {
    list.forEachIndexed { index, any ->
        flipperAdapter?.notifyItemChanged(index)
    }
}
