/*
 * Binds hot-stock cards: title, description and market tag come straight from the bean, while
 * name, price and change percentage come from its nested quote, which may be null. The adapter
 * supports paging through LoadMoreModule. The full bind and the payload-200 rebind hold the same
 * quote-display code, so a change to one must be mirrored in the other to keep rows consistent
 * after partial updates.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.HotStockBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class MarkHotStockListAdapter(data: MutableList<HotStockBean>?) : BaseQuickAdapter<HotStockBean, BaseViewHolder>(R.layout.E4, data), LoadMoreModule {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean) {
        holder.setText(R.id.Yj, item.title).setText(R.id.U3, item.desc)
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        val txtLatestPrice = holder.getView<DinTextView>(R.id.xe)
        val txtChangePercent = holder.getView<DinTextView>(R.id.K6)
        val quoteItem= item.quote;
        if (quoteItem != null) {
            holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name ?: ""))

            // Price is formatted with the quote's own precision, so different instruments can show
            // different decimal counts.
            txtLatestPrice.text = CommonUtils.formatHalfUp(quoteItem.latestPrice, quoteItem.precision)

            if (quoteItem.gain > 0) {
                txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                // Only positive gains get signPrefix; the negative and zero branches format the
                // scaled value directly. For example, a gain of 0.05 is passed to formatPrice as 5
                // before "%" is added.
                txtChangePercent.text = CommonUtils.signPrefix(quoteItem.gain) + CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
            } else if (quoteItem.gain < 0) {
                txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                txtChangePercent.text = CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
            } else {
                txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                txtChangePercent.text = CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
            }

        } else {
            // Without a quote, every quote field shows "--" in R9, so a recycled row never keeps
            // another stock's name or price.
            holder.setText(R.id.kc, "--")
            txtLatestPrice.text = "--"
            txtChangePercent.text = "--"
            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: HotStockBean, payloads: List<Any>) {
        payloads.forEach {
            when (it) {

                // Redraws name, price and percentage only; title, description and market tag keep
                // the values from the full bind.
                200 -> {
                    val txtLatestPrice = holder.getView<DinTextView>(R.id.xe)
                    val txtChangePercent = holder.getView<DinTextView>(R.id.K6)
                    val quoteItem= item.quote;
                    if (quoteItem != null) {
                         holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name ?: ""))

                         txtLatestPrice.text = CommonUtils.formatHalfUp(quoteItem.latestPrice, quoteItem.precision)

                        if (quoteItem.gain > 0) {
                            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                            txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                            txtChangePercent.text = CommonUtils.signPrefix(quoteItem.gain) + CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
                        } else if (quoteItem.gain < 0) {
                            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                            txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                            txtChangePercent.text = CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
                        } else {
                            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                            txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                            txtChangePercent.text = CommonUtils.formatPrice(quoteItem.gain * 100) + "%"
                        }

                    } else {
                         holder.setText(R.id.kc, "--")
                        txtLatestPrice.text = "--"
                        txtChangePercent.text = "--"
                        txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                        txtChangePercent.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    }
                }


            }
        }
    }
}
