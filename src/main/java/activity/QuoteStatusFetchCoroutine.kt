package activity

import bean.HttpResult
import bean.UnReadCountBean
import http.ApiClientFactory
import http.apiCall

/**
 * Fetches the unread message count that the Discover, Trade and Me tabs show on their message
 * icons. Error codes are handled by apiCall.
 */
suspend fun QuoteStatusFetchCoroutine(context: MainActivity): HttpResult<UnReadCountBean> =
    apiCall(context) { ApiClientFactory.getApi(context).getUnreadMessageSummary() }

/**
 * Shows the fetched count on every tab that has a message icon; null data counts as none.
 */
fun QuoteStatusResultCoroutine(result: HttpResult<UnReadCountBean>, context: MainActivity) {
    val count = result.data?.unReadCount ?: 0
    context.getHomeFragment().updateMessageIcon(count)
    context.getOptionFragment().setBadgeCount(count)
    context.getAccountFragment().showUnreadCount(count)
    context.getTradeFragment().setUnreadCount(count)
}

/**
 * A failed fetch is retried 10 s later, like the one made without a network; onPause drops the
 * retry.
 */
fun QuoteStatusFailCoroutine(context: MainActivity) {
    context.handler?.removeMessages(5)
    context.handler?.sendEmptyMessageDelayed(5, 10000)
}
