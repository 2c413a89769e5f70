/*
 * Routes an order result to the callback: code 1 goes to onSuccess, and any other code goes to
 * onError.
 */
package base

import bean.HttpResult
import bean.OrderTradeBean

/**
 * 根据 HttpResult<OrderTradeBean> 分发到 onSuccess/onError
 */
suspend fun BaseActivity<*>.dispatchOrderResult(
    t: HttpResult<OrderTradeBean?>,
    onApiCallBack: BaseActivity.OnApiCallBack<OrderTradeBean?>
) {
    if (t.code == 1) {
        // With code 1 and null data, neither callback runs.
        t.data?.let { onApiCallBack.onSuccess(it) }
    } else {
        onApiCallBack.onError()
    }
}
