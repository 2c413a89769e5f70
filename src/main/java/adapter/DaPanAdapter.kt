/*
 * Binds index quote rows from StockBaseBean: name, latest price, change and percent change,
 * colored by direction, plus a MiniDayLineView fed from TimelineCache.get3 keyed by the item's
 * instrument. The full convert draws everything, while the payload convert redraws one part per
 * payload value: D9 for price and change, 200 for those plus the name, and T1 for the mini chart.
 * Change is always measured as latestPrice minus quote.close. A zero close yields a gain of 0
 * rather than a division by zero.
 */
package adapter

import android.view.View
import app.TimelineCache
import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.R.id.D9
import com.meldatro.R.id.K6
import com.meldatro.R.id.T1
import com.meldatro.R.id.b2
import com.meldatro.R.id.kc
import utils.CommonUtils.formatHalfUp
import utils.CommonUtils.formatPrice
import utils.CommonUtils.getSkinColor
import utils.CommonUtils.nonBlankOr
import utils.CommonUtils.signPrefix
import views.DinTextView
import views.chart.MiniDayLineView

/**
 * 大盘指数适配器
 */
class DaPanAdapter(data: MutableList<StockBaseBean>?) :
    BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.R3, data) {

    /**
     * Full bind. With no quote every text shows "--" in the neutral color I4, and the mini chart
     * is hidden before the method returns.
     */
    override fun convert(holder: BaseViewHolder, item: StockBaseBean) {
        // The price view is fetched once because it is colored on its own, apart from the b2 and
        // K6 texts set through the holder.
        val priceTextView = holder.getView<DinTextView>(D9)
        val q = item.quote
        if (q == null) {
            holder.setText(kc, "--")
            priceTextView.text = "--"
            holder.setText(K6, "--")
                .setText(b2, "--")
            holder.setTextColor(b2, getSkinColor(context, R.color.I4))
            holder.setTextColor(K6, getSkinColor(context, R.color.I4))
            priceTextView.setTextColor(getSkinColor(context, R.color.I4))
            holder.getView<MiniDayLineView>(T1).visibility = View.INVISIBLE
            return
        }
        holder.setText(kc, nonBlankOr(context, q.name))
        priceTextView.text = formatHalfUp(q.latestPrice, q.precision)
        val miniDayLineView = holder.getView<MiniDayLineView>(T1)
        // Worked example: latestPrice 10.5 and close 10.0 give upDown 0.5 and gain 0.05. K6 then
        // shows the signPrefix of 0.5, then formatPrice(5.0) and "%". b2 shows the same prefix
        // followed by 0.5 rounded half up to q.precision digits.
        val upDown = q.latestPrice - q.close
        val gain = if (q.close == 0.0) 0.0 else upDown / q.close
        holder.setText(K6, signPrefix(upDown) + formatPrice(gain * 100) + "%")
            .setText(b2, signPrefix(upDown) + formatHalfUp(upDown, q.precision))
        // Color follows the sign of upDown: ia above zero, J9 below, and I4 when the price equals
        // close. The same color goes to b2, K6 and the price view.
        if (upDown > 0) {
            holder.setTextColor(b2, getSkinColor(context, R.color.ia)).setTextColor(K6, getSkinColor(context, R.color.ia))
            priceTextView.setTextColor(getSkinColor(context, R.color.ia))
        } else if (upDown < 0) {
            holder.setTextColor(b2, getSkinColor(context, R.color.J9)).setTextColor(K6, getSkinColor(context, R.color.J9))
            priceTextView.setTextColor(getSkinColor(context, R.color.J9))
        } else {
            holder.setTextColor(b2, getSkinColor(context, R.color.I4)).setTextColor(K6, getSkinColor(context, R.color.I4))
            priceTextView.setTextColor(getSkinColor(context, R.color.I4))
        }
        // The chart is drawn only when the cache holds a non-empty point list for this instrument.
        // Otherwise it is hidden and the method returns, keeping the texts already set above.
        val timeLineListBean = TimelineCache.get3(item.instrument)
        val list = timeLineListBean?.list
        if (timeLineListBean == null || list.isNullOrEmpty()) {
            miniDayLineView.visibility = View.INVISIBLE
            return
        }
        // A null market becomes an empty string and a null greyFlag defaults to 3 before
        // initConfig. The cached list is copied into a new MutableList and handed over together
        // with close and latestPrice.
        val market = item.market ?: ""
        miniDayLineView.initConfig(market, q.precision, item.greyFlag ?: 3, false)
        miniDayLineView.setKEntities(timeLineListBean.list?.toMutableList(), q.close, q.latestPrice)
        miniDayLineView.visibility = View.VISIBLE
        miniDayLineView.visibility = View.VISIBLE
    }

    /**
     * Each payload in the list is handled on its own, so several partial updates queued before a
     * rebind are all applied. Payload values other than D9, 200 and T1 are ignored.
     */
    override fun convert(holder: BaseViewHolder, item: StockBaseBean, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                D9 -> {
                    // A missing quote skips just this payload with continue. The row keeps its
                    // previous texts and colors instead of getting the "--" placeholders the full
                    // bind writes.
                    val q = item.quote ?: continue
                    val upDown = q.latestPrice - q.close
                    val gain = if (q.close == 0.0) 0.0 else upDown / q.close
                    val priceTextView = holder.getView<DinTextView>(D9)
                    priceTextView.text = formatHalfUp(q.latestPrice, q.precision)
                    holder.setText(K6, signPrefix(upDown) + formatPrice(gain * 100) + "%")
                        .setText(b2, signPrefix(upDown) + formatHalfUp(upDown, q.precision))
                    if (upDown > 0) {
                        holder.setTextColor(b2, getSkinColor(context, R.color.ia)).setTextColor(K6, getSkinColor(context, R.color.ia))
                        priceTextView.setTextColor(getSkinColor(context, R.color.ia))
                    } else if (upDown < 0) {
                        holder.setTextColor(b2, getSkinColor(context, R.color.J9)).setTextColor(K6, getSkinColor(context, R.color.J9))
                        priceTextView.setTextColor(getSkinColor(context, R.color.J9))
                    } else {
                        holder.setTextColor(b2, getSkinColor(context, R.color.I4)).setTextColor(K6, getSkinColor(context, R.color.I4))
                        priceTextView.setTextColor(getSkinColor(context, R.color.I4))
                    }
                }

                200 -> {
                    // This branch refreshes the name as well, and here the sign prefix and color
                    // are chosen from gain. With close 0 the gain is 0, so the I4 color applies
                    // whatever upDown is.
                    val q = item.quote ?: continue
                    holder.setText(kc, nonBlankOr(context, q.name))
                    val upDown = q.latestPrice - q.close
                    val gain = if (q.close == 0.0) 0.0 else upDown / q.close
                    val priceTextView = holder.getView<DinTextView>(D9)
                    priceTextView.text = formatHalfUp(q.latestPrice, q.precision)
                    holder.setText(K6, signPrefix(gain) + formatPrice((gain) * 100) + "%")
                        .setText(b2, signPrefix(gain) + formatHalfUp(upDown, q.precision))
                    if (gain > 0) {
                        holder.setTextColor(b2, getSkinColor(context, R.color.ia)).setTextColor(K6, getSkinColor(context, R.color.ia))
                        priceTextView.setTextColor(getSkinColor(context, R.color.ia))
                    } else if (gain < 0) {
                        holder.setTextColor(b2, getSkinColor(context, R.color.J9)).setTextColor(K6, getSkinColor(context, R.color.J9))
                        priceTextView.setTextColor(getSkinColor(context, R.color.J9))
                    } else {
                        holder.setTextColor(b2, getSkinColor(context, R.color.I4)).setTextColor(K6, getSkinColor(context, R.color.I4))
                        priceTextView.setTextColor(getSkinColor(context, R.color.I4))
                    }
                }

                T1 -> {
                    // Chart-only refresh: it reloads the cached points and configures the view the
                    // same way as the full bind. When the cache has nothing it hides the view and
                    // moves on to the next payload.
                    val q = item.quote ?: continue
                    val miniDayLineView = holder.getView<MiniDayLineView>(T1)
                    val timeLineListBean = TimelineCache.get3(item.instrument)
                    if (timeLineListBean == null || timeLineListBean.list.isNullOrEmpty()) {
                        miniDayLineView.visibility = View.INVISIBLE
                        continue
                    }
                    val market = item.market ?: ""
                    miniDayLineView.initConfig(market, q.precision, item.greyFlag ?: 3, false)
                    miniDayLineView.setKEntities(timeLineListBean.list?.toMutableList(), q.close, q.latestPrice)
                    miniDayLineView.visibility = View.VISIBLE
                }
            }
        }
    }
}
