/*
 * Sends a cancel request for one order, then on the main thread either runs the success path or
 * only hides the progress dialog.
 */
package fragment

import com.alibaba.fastjson.JSONObject
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun orderCancelRequest(orderId: String, fragment: TradeTRSAccountFragment) {
    val jsonParam = JSONObject()
    jsonParam["orderId"] = orderId

    val httpResult = ApiClientFactory.getDefaultApiNoContext().cancelTrsOrder(jsonParam)
    // Only code 1 counts as success; any other code takes the dismiss path.
    if (httpResult.code == 1) {
        withContext(Dispatchers.Main) {
            orderCancelSuccess(fragment)
        }
    } else {
        withContext(Dispatchers.Main) {
            orderCancelDismiss(fragment)
        }
    }
}
