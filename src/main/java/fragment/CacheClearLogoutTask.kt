/*
 * Refreshes cached market statuses first, then asks the fragment to reload its market list.
 */
package fragment

import app.MarketStatusCache

/** 先更新市场状态，再调用 requestMarketListOf 的任务 */
class CacheClearLogoutTask(private val fragment: OptionFragment2) {
    suspend fun run() {
        MarketStatusCache.updateStatusForMarkets()
        fragment.requestMarketList()
    }
}
