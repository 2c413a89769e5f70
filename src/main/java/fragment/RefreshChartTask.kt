/*
 * Feeds a time-line response into the one-day chart and re-arms a one-minute refresh.
 */
package fragment

import bean.HttpResult
import bean.TimeLineListBean
import com.github.solnera.entities.KEntity

suspend fun TradeFragment.refreshChartTask(result: HttpResult<TimeLineListBean>): Boolean? {
    // nowPrice updates only if kEntity was already set; a null price gives 0.0f.
    kEntity?.run {
        result.data?.list?.lastOrNull()?.let {
            nowPrice = (it.price ?: 0.0).toFloat()
        }
    }
    kEntity = result.data?.list?.lastOrNull()
    val bind2 = getBindView()
    bind2.oneDayView.initConfig(
        market,
        precision,
        greyFlag,
        landscape
    )
    bind2.oneDayView.setKEntities(
        result.data?.list ?: ArrayList<KEntity>(), prevClose
    )
    loading = false
    // Schedule the next chart refresh in one minute
    val handler = this.handler
    // Removing pending message 2 keeps one queued refresh; returns null without handler.
    handler?.removeMessages(2)
    return handler?.sendEmptyMessageDelayed(2, 1000 * 60L)
}
