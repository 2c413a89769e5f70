/*
 * Notifies the fragment's entrust adapter that rows 0 to list.size - 1 changed, each with payload
 * 200.
 */
package fragment

import bean.TradeRecordBean

class NotifyItemsChangedCoroutine(
    private val list: List<TradeRecordBean>,
    private val fragment: TradeTRSAccountFragment
) {
    suspend operator fun invoke() {
        for (itemsIndex in list.indices) {
            fragment.entrustAdapter.notifyItemChanged(itemsIndex, 200)
        }
    }
}
