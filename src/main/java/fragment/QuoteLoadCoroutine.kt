/*
 * Loads quotes for the given stocks: builds the instrument request, fetches it on
 * Dispatchers.Default, and on code 1 caches the quote map and refreshes the list on the main
 * thread; any other code runs RefreshCoroutine there instead.
 */
package fragment

import app.QuoteCache
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

/**
 * 加载行情数据
 * @param stocks 已加载的股票列表
 */
internal suspend fun MarketOverviewFragment.loadQuotes(stocks: List<StockBaseBean>) {
    val params = JSONObject()
    params.put("instruments", StockKeyBuilder.buildInstrumentList(stocks))
    params.put("format", 1)

    val result = withContext(Dispatchers.Default) {
        fetchQuote(getMContext(), params)
    }

    if (result.code == 1) {
        // Code 1 with no data or list skips both refreshes.
        result.data?.list?.let { quoteMap ->
            QuoteCache.putAll4(quoteMap)
            withContext(Dispatchers.Main) {
                RefreshListLambda(this@loadQuotes, stocks)()
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            RefreshCoroutine()
        }
    }
}
