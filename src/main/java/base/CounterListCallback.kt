/*
 * Forwards the page's list to onSuccess only when data and list are both non-null; otherwise the
 * callback is never called.
 */
package base

import bean.CounterBean
import bean.HttpResult
import bean.PageListBean

@Suppress("unused")
internal suspend fun notifyCounterList(
    result: HttpResult<PageListBean<CounterBean>>,
    onApiCallBack: BaseActivity.OnApiCallBack<List<CounterBean>>,
) {
    val value = result.data ?: return
    val list = value.list ?: return
    onApiCallBack.onSuccess(list)
}
