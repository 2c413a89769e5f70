/*
 * Binds the hot-stock search list. Each row shows a 1-based rank badge, the symbol, a market tag
 * and, when a quote is attached, the name, latest price and gain, colored by the gain's sign. The
 * full convert styles the whole row. The payload convert redraws only the quote fields when a
 * refresh carries payload 200, and leaves rank, symbol and market as they were. Both paths set
 * text and color in every branch, so a recycled row never keeps styling from the item it showed
 * before.
 */
package adapter

import android.annotation.SuppressLint
import android.graphics.Color
import bean.HotStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

/**
 * 搜索热门股票列表
 */
class SearchHotStockAdapter(
    data: MutableList<HotStockBean>?
) : BaseQuickAdapter<HotStockBean, BaseViewHolder>(R.layout.H5, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean) {

        holder.setText(R.id.mj, item.symbol)

        val tv = holder.getView<DinTextView>(R.id.Dc)
        CommonUtils.instance.setMarketTag(holder.getView(R.id.Ya), item.market)
        // The rank is the row's layout position plus one, so the first row shows 1; it comes from
        // the row's place in the list, not from any field of the bean.
        tv.text = (holder.layoutPosition + 1).toString()
        // Positions 0, 1 and 2 each get their own badge drawable with white text; from position 3
        // on, rows share a color background and a different text color. Each branch sets both text
        // color and background, so a recycled top-three view cannot keep its badge.
        when (holder.layoutPosition) {
            0 -> {
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                tv.setBackgroundResource(R.drawable.k6)
            }

            1 -> {
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                tv.setBackgroundResource(R.drawable.l6)
            }

            2 -> {
                tv.setTextColor(Color.parseColor("#FFFFFF"))
                tv.setBackgroundResource(R.drawable.m6)
            }

            else -> {
                tv.setTextColor(Color.parseColor("#F7D689"))
                tv.setBackgroundResource(R.color.ha)
            }
        }
        val tvPrice = holder.getView<DinTextView>(R.id.xe)
        val tvGain = holder.getView<DinTextView>(R.id.K6)

        // With a quote, the name becomes "--" when null or blank, and the price is rounded half-up
        // to the quote's own precision. The gain gets a sign prefix, and price and gain share one
        // color picked by whether the gain is above, below or equal to zero.
        item.quote?.let { quote ->
            holder.setText(R.id.kc, (quote.name ?: "").ifBlank { "--" })
            tvPrice.text = CommonUtils.instance.formatHalfUp(quote.latestPrice, quote.precision)
            tvGain.text = "${CommonUtils.instance.signPrefix(quote.gain)}${CommonUtils.formatPrice(quote.gain)}"
            when {
                quote.gain > 0 -> {
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                }

                quote.gain < 0 -> {
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                }

                else -> {
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                }
            }

        } ?: run {
            // Without a quote, name, price and gain all read "--" in R9, the color also used for
            // zero gain.
            holder.setText(R.id.kc, "--")
            tvPrice.text = "--"
            tvGain.text = "--"
            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean, payloads: List<Any>) {
        // Only payload entries equal to 200 trigger work and any other payload is ignored; a
        // repeated 200 just redraws the same values.
        payloads.forEach { payload ->
            if (payload == 200) {
                val tvPrice = holder.getView<DinTextView>(R.id.xe)
                val tvGain = holder.getView<DinTextView>(R.id.K6)

                // Same quote rendering as the full bind, except that the name fallback comes from
                // nonBlankOr instead of a literal "--".
                item.quote?.let { quote ->
                    holder.setText(R.id.kc, CommonUtils.instance.nonBlankOr(context, item.quote?.name ?: ""))
                    tvPrice.text = CommonUtils.instance.formatHalfUp(quote.latestPrice, quote.precision)
                    tvGain.text = "${CommonUtils.instance.signPrefix(quote.gain)}${CommonUtils.formatPrice(quote.gain)}"
                    when {
                        quote.gain > 0 -> {
                            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        }

                        quote.gain < 0 -> {
                            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        }

                        else -> {
                            tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                            tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                        }
                    }

                }?: run {
                    holder.setText(R.id.kc, "--")
                    tvPrice.text = "--"
                    tvGain.text = "--"
                    tvPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    tvGain.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                }
            }
        }
    }
}
