/*
 * Binds ranking rows of quotes with market tag, symbol, name and rounded price, plus one ranking
 * value whose meaning depends on the type string given at construction. Type "3" shows turnover in
 * a fixed turnover color and colors only the price by gain. Any other type shows the signed
 * percentage gain and colors both the value and the price by its sign. Load-more paging is
 * supported.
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

class RankingListAdapter(list: MutableList<QuoteBean>?, mType: String) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.item_ranking_list, list),
    LoadMoreModule {

    /**
     * Fixed for the adapter's life, since it is a private val with no setter.
     */
    private val mType: String = mType

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        var valueView: DinTextView
        var priceView: DinTextView
        CommonUtils.instance.setMarketTag(holder.getView(R.id.market_tag), item.market)
        holder.setText(R.id.symbol, item.symbol)
        valueView = holder.getView(R.id.rank_value)
        priceView = holder.getView(R.id.rank_price)
        holder.setText(R.id.stock_title, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
        priceView.setText(
            CommonUtils.instance.formatHalfUp(
                item.latestPrice,
                item.precision
            )
        )
        if (mType == "3") {
            valueView.setTextColor(CommonUtils.getSkinColor(context, R.color.turnover_color))
            // Turnover gets no sign prefix: a turnover of 0.034 shows formatPrice(3.4) followed by
            // "%".
            valueView.setText(CommonUtils.formatPrice(item.turnover * 100) + "%")
            when {
                item.gain > 0 -> priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                item.gain < 0 -> priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                else -> priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
            }
        } else {
            // Here the value is the gain itself: -0.021 shows the sign prefix, formatPrice(-2.1)
            // and "%". A zero gain takes the flat color for both views.
            valueView.setText(
                CommonUtils.instance.signPrefix(item.gain) +
                        CommonUtils.formatPrice(item.gain * 100) +
                        "%"
            )
            when {
                item.gain > 0 -> {
                    valueView.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                    priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                }

                item.gain < 0 -> {
                    valueView.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                    priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                }

                else -> {
                    valueView.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
                    priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
                }
            }
        }

    }
}
