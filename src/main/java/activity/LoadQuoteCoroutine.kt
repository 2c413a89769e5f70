/*
 * Loads the quote for bean through ApiCallCoroutine on the IO dispatcher, then acts on the result
 * code on Main: 1 caches the data and refreshes the quote, 1050201 hides the loading views, and
 * other codes do nothing here.
 */
package activity

import app.QuoteCache
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.StockKeyBuilder

internal class LoadQuoteCoroutine(
    private val bean: StockDetailsBean,
    private val activity: StockDetailsActivity,
) {
    suspend operator fun invoke() {
        val params = JSONObject()
        params.put("instrument", StockKeyBuilder.instance.buildStockKey(bean))
        val result = withContext(Dispatchers.IO) {
            ApiCallCoroutine(activity, activity, params).invoke()
        }
        when (result.code) {
            1 -> {
                val sdKey = activity.market + "|" + activity.symbol
                // Null data skips caching, but the quote is still updated.
                result.data?.let { QuoteCache.put4(sdKey, it) }
                withContext(Dispatchers.Main) { UpdateQuote(activity, bean)() }
            }
            1050201 -> {
                withContext(Dispatchers.Main) { HideLoadingViews(activity)() }
            }
        }
    }
}
