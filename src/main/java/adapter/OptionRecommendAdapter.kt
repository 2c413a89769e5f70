/*
 * Binds recommended watchlist entries: market tag, quote name, symbol, a check icon and a change
 * value coloured by the sign of quote.gain. The full convert draws everything. The payload
 * overload accepts 200 to refresh the name and change value, or R.id.jh to redraw only the check
 * icon. Market tag and symbol therefore stay as they were at the last full bind.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import bean.OptionalsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

/**
 * 自选股推荐列表适配器
 */
class OptionRecommendAdapter(data: MutableList<OptionalsBean>?) :
    BaseQuickAdapter<OptionalsBean, BaseViewHolder>(R.layout.U4, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionalsBean) {
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name))
            .setText(R.id.mj, item.symbol ?: "")

        // isSelect picks between drawable zc and wc.
        holder.getView<ImageView>(R.id.jh).setImageDrawable(CommonUtils.getDrawable2(context, if (item.isSelect) R.drawable.zc else R.drawable.wc))
        val tvRate = holder.getView<DinTextView>(R.id.bq)

        // When showField is "chg", the value is an absolute change: latestPrice times gain,
        // rounded half-up to the quote's precision. Any other value shows gain as a percentage;
        // for example gain 0.05 becomes 5, goes through formatPrice and gets a trailing "%".
        item.quote?.let { q ->
            if (item.showField == "chg") {
                tvRate.text = CommonUtils.signPrefix(q.gain) + CommonUtils.formatHalfUp(q.latestPrice * q.gain, q.precision)
            } else {
                tvRate.text = "${CommonUtils.signPrefix(q.gain)}${CommonUtils.formatPrice(q.gain * 100)}%"
            }

            when {
                q.gain > 0 -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                q.gain < 0 -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                else -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            }
        } ?: run {
            tvRate.text = "--"
            tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: OptionalsBean, payloads: List<Any>) {
        for (payload in payloads) {
            // 200 is compared as a plain Int payload, apart from the view-id payloads.
            if (payload == 200) {
                holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.quote?.name))
                val tvRate = holder.getView<DinTextView>(R.id.bq)
                item.quote?.let { q ->
                    if (item.showField == "chg") {
                        tvRate.text =
                            CommonUtils.signPrefix(q.gain) + CommonUtils.formatHalfUp(q.latestPrice * q.gain, q.precision)
                    } else {
                        tvRate.text = "${CommonUtils.signPrefix(q.gain)}${CommonUtils.formatPrice(q.gain * 100)}%"
                    }

                    when {
                        q.gain > 0 -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        q.gain < 0 -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        else -> tvRate.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    }
                }

            } else if (payload == R.id.jh) {
                holder.getView<ImageView>(R.id.jh).setImageDrawable(CommonUtils.getDrawable2(context, if (item.isSelect) R.drawable.zc else R.drawable.wc))
            }
        }
    }
}
