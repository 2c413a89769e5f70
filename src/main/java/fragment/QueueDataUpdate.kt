package fragment

import bean.HttpResult
import bean.QueueListBean

suspend fun queueDataUpdate(
    fragment: TradeFragment3,
    httpResult: HttpResult<QueueListBean>,
) {
    // The data is always stored, but it is pushed only to a view that has a parent.
    fragment.queueData = httpResult.data
    if (fragment.queueView?.parent != null) {
        fragment.queueView?.setHttpData(fragment.queueData)
    }
}
