/*
 * Binds quote items for a plate's stock list: market tag, name, symbol, price rounded to the
 * quote's own precision, and signed percentage gain. The gain's sign colors both the price and the
 * gain with the rise, fall or flat skin color. LoadMoreModule lets the list page in more quotes
 * from the bottom.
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

class PlateStockAdapter(list: MutableList<QuoteBean>?) :
    BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.item_plate_stock, list),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        CommonUtils.instance.setMarketTag(holder.getView(R.id.market_tag), item.market)
        val priceView = holder.getView<DinTextView>(R.id.latest_price)
        val gainView = holder.getView<DinTextView>(R.id.gain_rate)
        holder.setText(R.id.quote_name, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.symbol, item.symbol)
        // Price rounding uses formatHalfUp with the per-quote precision instead of a fixed digit
        // count.
        priceView.setText(
            CommonUtils.instance.formatHalfUp(
                item.latestPrice,
                item.precision
            )
        )
        // Unlike the plate adapters, the scaled gain goes through formatThousands rather than
        // formatPrice. For example, a gain of -0.05 becomes formatThousands(-5.0) after the sign
        // prefix, then "%".
        gainView.setText(
            CommonUtils.instance.signPrefix(item.gain) +
                    CommonUtils.instance.formatThousands(item.gain * 100) +
                    "%"
        )
        when {
            item.gain > 0 -> {
                priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
                gainView.setTextColor(CommonUtils.getSkinColor(context, R.color.rise_color))
            }

            item.gain < 0 -> {
                priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
                gainView.setTextColor(CommonUtils.getSkinColor(context, R.color.fall_color))
            }

            else -> {
                priceView.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
                gainView.setTextColor(CommonUtils.getSkinColor(context, R.color.flat_color))
            }
        }
    }
}
