/*
 * Requests quotes for the given stocks by their instrument list, runs apiCall on the IO
 * dispatcher, and when the result code is 1 stores any returned list in QuoteCache, then notifies
 * the fragment on the main dispatcher.
 */
package fragment

import app.QuoteCache

import bean.StockBaseBean

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.StockKeyBuilder

/**
 * Batch sync stock quotes via coroutine.
 */
suspend fun StockDetailFragment.SyncStocksCoroutine(stocks: List<StockBaseBean>) {
    val params = JSONObject()
    val key = StockKeyBuilder.buildInstrumentList(stocks)
    params.put("instruments", key)
    params.put("format", 1)

    // Reading context here keeps that fragment access on the calling thread.
    val appContext = context

    val httpResult = withContext(Dispatchers.IO) {
        apiCall(appContext, this@SyncStocksCoroutine, params)
    }

    if (httpResult.code == 1) {
        val pageMapBean = httpResult.data
        val data = pageMapBean?.list
        if (data != null) {
            QuoteCache.putAll4(data)
        }

        // This runs for every code-1 result, even when no list came back.
        withContext(Dispatchers.Main) {
            notifyItemsChangedCoroutine(stocks.toMutableList())
        }
    }
}
