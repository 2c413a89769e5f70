/*
 * Sends an order-config response to the callback: onSuccess with its data when code is 1,
 * otherwise onError.
 */
package base

import bean.HttpResult
import bean.OrderTradeBean

suspend fun handleOrderConfigResult(
    result: HttpResult<OrderTradeBean>,
    onApiCallBack: BaseActivity.OnApiCallBack<OrderTradeBean>
) {
    result.apply {
        // code 1 marks a successful response
        if (code == 1) {
            // If code is 1 but data is null, neither callback is called.
            data?.let {
                onApiCallBack.onSuccess(it)
            }
        } else {
            onApiCallBack.onError()
        }
    }
}
