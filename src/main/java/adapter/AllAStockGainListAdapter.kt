/*
 * Binds quote rows with a market tag, symbol, name, the price at the quote's precision and a
 * signed percentage gain. Price and gain are colored by the sign of the gain, and LoadMoreModule
 * adds paging to the list.
 */
package adapter

import android.annotation.SuppressLint
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class AllAStockGainListAdapter(data: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.z3, data), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        // 市场标签
        val commonUtils = CommonUtils
        commonUtils.setMarketTag(holder.getView(R.id.Ya), item.market)

        holder.setText(R.id.mj, item.symbol)
        val gainText = holder.getView<DinTextView>(R.id.bq)
        val priceText = holder.getView<DinTextView>(R.id.vr)
        // A null name is passed on as an empty string.
        holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))
        priceText.text =
            CommonUtils.formatHalfUp(item.latestPrice, item.precision)
        // The gain is a fraction scaled to percent, so 0.0123 becomes 1.23 before formatting and
        // gets the sign prefix and "%".
        gainText.text = commonUtils.signPrefix(item.gain) + CommonUtils.formatPrice(item.gain * 100) + "%"
        // Positive and negative gains use getSkinColor with ia and J9. A zero gain uses getColor
        // with R9.
        if (item.gain > 0) {
            gainText.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            priceText.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        } else if (item.gain < 0) {
            gainText.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            priceText.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            gainText.setTextColor(CommonUtils.getColor(context, R.color.R9))
            priceText.setTextColor(CommonUtils.getColor(context, R.color.R9))
        }

    }

}
