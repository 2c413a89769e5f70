/*
 * Sends a fetched timeline to the detail window for whichever of position or trade is non-null; if
 * both are set, both windows get the same data.
 */
package fragment

import bean.HttpResult
import bean.PositionBean
import bean.TimeLineListBean
import bean.TradeRecordBean

internal class UpdateTimelineLists(
    private val position: PositionBean?,
    private val trade: TradeRecordBean?,
    private val portfolio: PortfolioFragment,
    private val result: HttpResult<TimeLineListBean>
) {

    fun run() {
        if (position != null) portfolio.positionDetailWindow.setTimeLine(result.data)
        if (null != trade) portfolio.entrustDetailWindow.bindTimeLine(result.data)
    }
}
