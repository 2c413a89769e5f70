/*
 * Routes a trade response. Code 1 applies its data to the activity on the main thread, and any
 * other code only ends the pull-to-refresh with a failure flag.
 */
package activity

import bean.HttpResult
import bean.OrderTradeBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HandleTradeResultCoroutine(
    private val result: HttpResult<OrderTradeBean?>,
    private val activity: TrsFirmBargainActivity
) {
    suspend operator fun invoke() {
        if (result.code == 1) {
            // Apply counters data on UI thread
            withContext(Dispatchers.Main) {
                ApplyTradeDataCoroutine(
                    activity,
                    result
                ).invoke()
            }
        } else {
            activity.getBindingView().refreshLayout.finishRefresh(false)
        }
    }
}
