/*
 * Pushes a fetched timeline into the detail window for whichever of the position or trade record
 * is non-null; when both are given, both windows are updated.
 */
package fragment

import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean

internal suspend fun TradeTRSAccountFragment.TimeLineUpdater(
    positionBean: PositionBean?,
    tradeRecordBean: TradeRecordBean?,
    result: HttpResult<TimeLineListBean>,
) {
    positionBean?.apply {
        positionDetailWindow.setTimeLine(result.data)
    }

    tradeRecordBean?.apply {
        entrustDetailWindow.bindTimeLine(result.data)
    }
}
