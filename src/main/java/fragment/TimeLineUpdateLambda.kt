/*
 * Stores a stock's timeline points in TimelineCache, refreshes that stock's adapter row and, while
 * the fragment is shown, schedules message 3 again. If the response has no points and the market
 * status is 2, one placeholder point is built from the stock's quote.
 */
package fragment

import app.MarketStatusCache
import app.TimelineCache

import bean.HttpResult
import bean.StockBaseBean
import bean.TimeLineListBean

import com.github.solnera.entities.KEntity

import com.meldatro.R

import utils.CommonUtils

internal fun TimeLineUpdateLambda(it: HttpResult<TimeLineListBean>, stock: StockBaseBean, fragment: MarketOverviewFragment2, idx: Int) {
    val tlist = it.data?.list ?: mutableListOf()
    if (tlist.isEmpty()) {
        val openTime =
            MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.openTime
                ?: 0L
        if (MarketStatusCache.getStatus(CommonUtils.getMarketCode(stock.market))?.status ==
            2
        ) {
            stock.quote?.let {
                tlist.add(
                    KEntity(
                        openTime, it.latestPrice, it.VWAP, it.high,
                        it.low, it.open, it.close, 0.0, 0.0, 1
                    )
                )
            }
        }
    }
    // The list is cached even when it stays empty.
    TimelineCache.put3(stock.instrument, TimeLineListBean(tlist, null))
    // R.id.T1 is passed as the payload, so the adapter can do a partial rebind of the row at idx.
    fragment.daPanAdapter.notifyItemChanged(idx, R.id.T1)
    if (fragment.isShow)
        fragment.handler?.sendEmptyMessageDelayed(3, 6000)
}
