/*
 * Passes the timeline data to the position window when bean is non-null and to the entrust window
 * when bean1 is non-null.
 */
package activity

import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean

suspend fun updateListsCoroutine(bean: PositionBean?, bean1: TradeRecordBean?, act: TrsFirmBargainActivity, result: HttpResult<TimeLineListBean>) {
    bean?.let {
        act.positionDetailWindow.setTimeLine(result.data)

    }
    bean1?.let {
        act.entrustDetailWindow.bindTimeLine(result.data)

    }
}
