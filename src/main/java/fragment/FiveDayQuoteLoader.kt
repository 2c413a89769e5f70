/*
 * Builds an "instrument" key from a position or trade record and requests five-day time-line data
 * through the fragment on the IO dispatcher. On a success code it passes the result, with both
 * sources, to the fragment on the main dispatcher.
 */
package fragment

import bean.PositionBean
import bean.TradeRecordBean

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.StockKeyBuilder

internal class FiveDayQuoteLoader(
    private val position: PositionBean?,
    private val stockId: TradeRecordBean?,
    private val fragment: TradeTRSAccountFragment,
) {

    /**
     * 请求 period=5day 的数据，成功后在主线程分发结果。
     */
    suspend fun load() {
        val params = JSONObject()
        // A null grey flag falls back to 3.
        position?.let {
            params.put("instrument", StockKeyBuilder.instance.buildTypedKey(
                it.market,
                it.securityType,
                it.symbol,
                it.greyFlag?.toInt() ?: 3
            ))
        }
        // When both are set, this put replaces the position's key, and the grey flag is always 3.
        stockId?.let {
            params.put("instrument", StockKeyBuilder.instance.buildTypedKey(
                market = it.market,
                symbol = it.symbol,
                securityType = it.securityType,
                greyFlag = 3
            ))
        }
        params.put("period", "5day")
        val result = withContext(Dispatchers.IO) { fragment.timeLineRequest(fragment.getMContext(), fragment.getMContext(), params) }
        // Any code other than 1 leaves nothing dispatched.
        if (result.code == 1) withContext(Dispatchers.Main) { fragment.TimeLineUpdater(position, stockId, result) }
    }
}
