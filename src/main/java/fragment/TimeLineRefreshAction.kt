/*
 * Keeps the newest time-line entry on the fragment, clears pendingRefresh and reschedules message
 * 2 for 60 seconds later.
 */
package fragment

import bean.HttpResult
import bean.TimeLineListBean

class TimeLineRefreshAction(
    private val fragment: MxTradeFragment,
    private val result: HttpResult<TimeLineListBean>
) {
    suspend operator fun invoke(): Boolean? {
        // Only when an entry was already held does nowPrice copy price, or 0 when price is null.
        if (fragment.kEntity != null) {
            result.data?.list?.lastOrNull()?.let { entity ->
                entity.nowPrice = (entity.price ?: 0.0).toFloat()
            }
        }
        fragment.kEntity = result.data?.list?.lastOrNull()
        fragment.pendingRefresh = false
        fragment.handler?.removeMessages(2)
        return fragment.handler?.sendEmptyMessageDelayed(2, 60_000)
    }
}
