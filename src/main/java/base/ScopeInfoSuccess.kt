/*
 * Hands the result's data to the callback, skipping the callback when data is null.
 */
package base

import bean.HttpResult
import bean.ScopeInfoBean

suspend fun BaseActivity<*>.scopeInfoSuccess(
    result: HttpResult<ScopeInfoBean>,
    back: BaseActivity.OnApiCallBack<ScopeInfoBean>
) {
    val data = result.data ?: return
    back.onSuccess(data)
}
