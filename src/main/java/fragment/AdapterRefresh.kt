/*
 * Notifies the fragment's flipper adapter that every list position changed; nothing happens when
 * the adapter is null.
 */
package fragment

import bean.StockBaseBean

internal class AdapterRefresh(private val list: List<StockBaseBean>, private val fragment: StockQuoteFragment) {
    fun run() {
        for (i in 0 until list.size) {
            fragment.flipperAdapter?.notifyItemChanged(i)
        }
    }
}
