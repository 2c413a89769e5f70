/*
 * Requests day-period time-line data for one stock on the IO dispatcher and returns the outcome to
 * MarketOverviewFragment on the main thread. FetchTimeLineCall makes the request and handles each
 * error code itself. This class then either passes the result, stock and index to the fragment's
 * update task or asks the fragment to reset its refresh timer.
 */
package fragment

import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

class FetchDailyKLine(
    private val bean: StockBaseBean,
    private val fragment: MarketOverviewFragment,
    private val index: Int,
) {
    suspend fun run() {
        val params = JSONObject().apply {
            // The instrument key comes from StockKeyBuilder for this bean, and the period is
            // always "day".
            put("instrument", StockKeyBuilder.buildStockKey(bean))
            put("period", "day")
        }

        val context = fragment.getMContext()
        val result = withContext(Dispatchers.IO) {
            FetchTimeLineCall(context, fragment, params).run()
        }
        // Any code other than 1 leads to the timer reset, including codes that FetchTimeLineCall
        // has already handled.
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                fragment.timeLineUpdateTask(result, bean, fragment, index)
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.refreshTimerResetTask(fragment)
            }
        }
    }
}
