/*
 * Binds one quote row per StockBaseBean and opens StockDetailsActivity on tap. The change and gain
 * texts come straight from quote.chg and quote.gain rather than being derived from close, and
 * formatPrice is used without the quote's precision. All strings and colors are resolved against
 * the mContext passed in.
 */
package adapter

import activity.StockDetailsActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import bean.StockBaseBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import com.meldatro.R.id.K6
import com.meldatro.R.id.b2
import com.meldatro.R.id.kc
import com.meldatro.R.id.xe
import utils.CommonUtils.checkTradePermission
import utils.CommonUtils.formatPrice
import utils.CommonUtils.getSkinColor
import utils.CommonUtils.nonBlankOr
import utils.CommonUtils.signPrefix
import views.DinTextView

/**
 * 股票行情轮播适配器
 */
class FlipperAdapter(val mContext: Context, data: MutableList<StockBaseBean>?) :
    BaseQuickAdapter<StockBaseBean, BaseViewHolder>(R.layout.f4, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: StockBaseBean) {
        val name = holder.getView<TextView>(kc)
        val currentPrice = holder.getView<DinTextView>(xe)
        val priceChange = holder.getView<DinTextView>(b2)
        val riseFall = holder.getView<DinTextView>(K6)
        val quote = item.quote
        if (quote != null) {
            // Example: gain 0.0123 shows the signPrefix of 0.0123 followed by formatPrice(1.23)
            // and "%". chg is shown after its own sign prefix.
            name.text = nonBlankOr(mContext, quote.name)
            currentPrice.text = formatPrice(quote.latestPrice)
            priceChange.text = signPrefix(quote.chg) + formatPrice(quote.chg)
            riseFall.text = signPrefix(quote.gain) + formatPrice(quote.gain * 100) + "%"

            // All three number views share one color chosen by the sign of gain: ia above zero, J9
            // below, and R9 at zero.
            when {
                quote.gain > 0 -> {
                    currentPrice.setTextColor(getSkinColor(mContext, R.color.ia))
                    priceChange.setTextColor(getSkinColor(mContext, R.color.ia))
                    riseFall.setTextColor(getSkinColor(mContext, R.color.ia))
                }

                quote.gain < 0 -> {
                    currentPrice.setTextColor(getSkinColor(mContext, R.color.J9))
                    priceChange.setTextColor(getSkinColor(mContext, R.color.J9))
                    riseFall.setTextColor(getSkinColor(mContext, R.color.J9))
                }

                else -> {
                    currentPrice.setTextColor(getSkinColor(mContext, R.color.R9))
                    priceChange.setTextColor(getSkinColor(mContext, R.color.R9))
                    riseFall.setTextColor(getSkinColor(mContext, R.color.R9))
                }
            }
        } else {
            // Without a quote the price reads "--.--" and the other texts read "--", all in R9.
            name.text = "--"
            currentPrice.text = "--.--"
            priceChange.text = "--"
            riseFall.text = "--"
            currentPrice.setTextColor(getSkinColor(mContext, R.color.R9))
            priceChange.setTextColor(getSkinColor(mContext, R.color.R9))
            riseFall.setTextColor(getSkinColor(mContext, R.color.R9))
        }
        // The listener is set again on every bind, so a recycled row opens the item it currently
        // shows. The details screen starts only when checkTradePermission returns false for the
        // item's market; otherwise the tap does nothing here.
        holder.itemView.setOnClickListener {
            if (!checkTradePermission(mContext, item.market)) {
                val intent = Intent(mContext, StockDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("symbol", item.symbol)
                bundle.putString("market", item.market)
                // symbol and market are passed unchanged, while a null securityType defaults to
                // "1".
                bundle.putString("securityType", item.securityType ?: "1")
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }
    }
}
