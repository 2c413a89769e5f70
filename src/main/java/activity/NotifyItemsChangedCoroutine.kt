/*
 * Marks rows 0 to list.size - 1 of jrddAdapter as changed, with payload 200.
 */
package activity

import bean.TradeRecordBean

internal fun TrsFirmBargainActivity.notifyItemsChanged(list: MutableList<TradeRecordBean>) {
    for (i in list.indices) {
        this.jrddAdapter
            .notifyItemChanged(i, 200)
    }
}
