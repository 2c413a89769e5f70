/*
 * Requests five-day timeline data for a position and/or a trade record, running the fetch on
 * Dispatchers.Default. A result whose code isn't 1 is dropped without any update. Otherwise
 * UpdateTimelineLists runs on the main thread with both beans.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PositionBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

internal class FiveDayLoader(
    private val bean1: PositionBean?,
    private val bean2: TradeRecordBean?,
    private val fragment: PortfolioFragment
) {
    suspend fun load() {
        val 參數 = JSONObject()
        bean1?.let {
            val 市場 = it.market
            val 證券类别 = it.securityType
            val 代碼 = it.symbol
            // A missing grey flag falls back to 3, the value always passed for trade records.
            val 灰狀態 = it.greyFlag ?: 3
            val 全局key = StockKeyBuilder.instance.buildTypedKey(市場, 證券类别, 代碼, 灰狀態)
            參數.put("instrument", 全局key)
        }
        // A trade record, when present, takes precedence over the position
        bean2?.let {
            val 全局key = StockKeyBuilder.instance.buildTypedKey(it.market, it.securityType, it.symbol, 3)
            參數.put("instrument", 全局key)
        }
        參數.put("period", "5day")
        // The context is read before switching dispatchers, so only the fetch itself runs on
        // Dispatchers.Default.
        val ctx: Context = fragment.getMContext()
        val 結果: HttpResult<bean.TimeLineListBean> = withContext(Dispatchers.Default) {
            fragment.fetchTimeLine(ctx, fragment, 參數)
        }
        if (結果.code == 1) {
            withContext(Dispatchers.Main) {
                UpdateTimelineLists(bean1, bean2, fragment, 結果).run()
            }
        }
    }
}
