/*
 * Binds quote rows: symbol, name, price, gain, change, volume, amount, turnover and market value,
 * each formatted through CommonUtils and colored by the sign of gain. Each row's horizontal
 * container is scrolled to the shared offset fixX when bound and added to the public views list,
 * so outside code can reach every container that has been bound.
 */
package adapter

import android.view.View
import android.widget.LinearLayout
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

class GainAdapter(data: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.j6, data), LoadMoreModule {
    /**
     * Horizontal offset in pixels applied at bind time; setFixX only stores it, so already-bound
     * rows move only when rebound.
     */
    private var fixX = 0
    /**
     * Grows on every bind, rebinds of recycled holders included, so the same view can appear more
     * than once.
     */
    val views = ArrayList<View>()

    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        val containerLayout = holder.getView<LinearLayout>(R.id.l8)
        containerLayout.scrollTo(fixX, 0)
        views.add(containerLayout)
        CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
        // Gain and turnover are multiplied by 100 and get a % suffix, so a gain of 0.0123 is
        // formatted from 1.23, with signPrefix in front; price and change use the item's
        // precision.
        holder.setText(R.id.mj, item.symbol)
            .setText(R.id.kc, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
            .setText(
                R.id.xe,
                CommonUtils.instance.formatHalfUp(item.latestPrice, item.precision)
            )
            .setText(
                R.id.K6,
                CommonUtils.instance.signPrefix(item.gain) + CommonUtils.formatPrice(item.gain * 100) + "%"
            )
            .setText(
                R.id.b2,
                CommonUtils.instance.signPrefix(item.chg) + CommonUtils.instance.formatHalfUp(item.chg, item.precision)
            )
            .setText(R.id.Wn, CommonUtils.instance.formatSignedAmount(context, item.volume, item.market))
            .setText(R.id.E, CommonUtils.instance.formatAbbreviated(context, item.amount))
            .setText(R.id.S7, CommonUtils.formatPrice(item.turnover * 100) + "%")
            .setText(R.id.lr, CommonUtils.instance.formatAbbreviated(context, item.marketValue))
        // The sign of gain alone picks one color for price, gain and change. A zero gain takes a
        // plain color instead of a skin color.
        if (item.gain > 0) {
            holder.setTextColor(R.id.xe, CommonUtils.getSkinColor(context, R.color.ia))
            holder.setTextColor(R.id.K6, CommonUtils.getSkinColor(context, R.color.ia))
            holder.setTextColor(R.id.b2, CommonUtils.getSkinColor(context, R.color.ia))
        } else if (item.gain < 0) {
            holder.setTextColor(R.id.xe, CommonUtils.getSkinColor(context, R.color.J9))
            holder.setTextColor(R.id.K6, CommonUtils.getSkinColor(context, R.color.J9))
            holder.setTextColor(R.id.b2, CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            holder.setTextColor(R.id.xe, CommonUtils.getColor(context, R.color.X4))
            holder.setTextColor(R.id.K6, CommonUtils.getColor(context, R.color.X4))
            holder.setTextColor(R.id.b2, CommonUtils.getColor(context, R.color.X4))
        }
    }

    /**
     * Nothing is redrawn here.
     */
    fun setFixX(fixX: Int) {
        this.fixX = fixX
    }
}
