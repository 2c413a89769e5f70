/*
 * Stores queue data on the fragment and pushes it to the queue view only when that view has a
 * parent.
 */
package fragment

import bean.HttpResult
import bean.QueueListBean

suspend fun queueDataUpdate(
    fragment: StockDetailFragment,
    httpResult: HttpResult<QueueListBean>,
) {
    fragment.queueList = httpResult.data
    if (fragment.queueView?.parent != null) {
        fragment.queueView?.setHttpData(fragment.queueList)
    }
}
