/*
 * Binds QuoteBean rows of a paged list. Each row shows the market tag, name, symbol, the latest
 * price at the quote's own precision, and the gain as a signed percentage. The price and change
 * views are coloured alike by the sign of the gain.
 */
package adapter

import android.widget.TextView
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R

import utils.CommonUtils

class IndustryPlateStockAdapter(data: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(
        R.layout.p4,
        data
    ), LoadMoreModule {

    override fun convert(helper: BaseViewHolder, item: QuoteBean) {
        CommonUtils.setMarketTag(helper.getView(R.id.Ya), item.market)
        // gain is a fraction: 0.0123 reaches formatPrice as 1.23 and is shown after signPrefix
        // with a "%" suffix.
        helper.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(
                R.id.vr,
                CommonUtils.formatHalfUp(item.latestPrice, item.precision),
            )
            .setText(
                R.id.bq,
                CommonUtils.signPrefix(item.gain) + "${CommonUtils.formatPrice(item.gain * 100)}%"
            )
        val tvChange = helper.getView<TextView>(R.id.bq)
        val tvPrice = helper.getView<TextView>(R.id.vr)
        // A positive gain uses the getSkinColor colour ia and a negative one J9. A gain of exactly
        // 0 falls to the fixed colour R9 for both views.
        if (item.gain > 0) {
            tvChange.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        } else if (item.gain < 0) {
            tvChange.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            tvChange.setTextColor(CommonUtils.getColor(context, R.color.R9))
            tvPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))
        }
    }
}
