/*
 * Sends the order id to the API's cancelOrder call. Back on the main thread, a code of 1 goes to
 * handleOrderSuccess and every other code to handleOrderFailure.
 */
package fragment

import com.alibaba.fastjson.JSONObject
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PortfolioFragment.loadOrderStatus(orderId: String) {
    val params = JSONObject().apply {
        put("orderId", orderId)
    }
    val result = ApiClientFactory.getApi(getMContext()).cancelOrder(params)
    // A code of 1 means the request succeeded
    if (result.code == 1) {
        // Both handlers touch views, so they run on Dispatchers.Main.
        withContext(Dispatchers.Main) {
            handleOrderSuccess()
        }
    } else {
        withContext(Dispatchers.Main) {
            handleOrderFailure()
        }
    }
}
