package fragment

import bean.HttpResult

import com.alibaba.fastjson.JSONObject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchQuote(fragment: StockQuoteFragment, symbol: String, market: String, securityType: String) {
    val params = JSONObject().apply {
        put("symbol", symbol)
        put("market", market)
        put("securityType", securityType)
    }

    // The context is read on the calling thread, before switching threads.
    val context = fragment.getMContext()
    // Run the request off the main thread, then hand the result back on the main thread
    val result = withContext(Dispatchers.IO) {
        addOptionApiCall(context, fragment, params)
    }
    withContext(Dispatchers.Main) {
        OptionUpdate(fragment, result).run()
    }
}
