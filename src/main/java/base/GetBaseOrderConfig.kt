/*
 * Builds a JSON request from symbol, market, security type and currency, runs callOrderTradeApi on
 * the IO dispatcher, then passes its result to handleOrderConfigResult.
 */
package base

import bean.OrderTradeBean
import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun BaseActivity<*>.getBaseOrderConfig(
    symbol: String,
    market: String,
    securityType: String,
    currency: String,
    onApiCallBack: BaseActivity.OnApiCallBack<OrderTradeBean>
) {
    val params = JSONObject()
    params.put("symbol", symbol)
    params.put("market", market)
    params.put("securityType", securityType)
    params.put("currency", currency)
    val result = withContext(Dispatchers.IO) {
        callOrderTradeApi(params)
    }
    // Switching back to Main runs the callbacks on the UI thread.
    withContext(Dispatchers.Main) {
        handleOrderConfigResult(result, onApiCallBack)
    }
}
