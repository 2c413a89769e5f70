/*
 * Binds a paged list of quotes as market tag, symbol, name, latest price and signed change rate,
 * colouring price and rate together by the sign of gain.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.QuoteBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

class MarketDownListAdapter(data: MutableList<QuoteBean>?) : BaseQuickAdapter<QuoteBean, BaseViewHolder>(R.layout.B4, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: QuoteBean) {
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        holder.setText(R.id.mj, item.symbol)
        val txtChangeRate = holder.getView<DinTextView>(R.id.bq)
        val txtLatestPrice = holder.getView<DinTextView>(R.id.vr)
        holder.setText(R.id.kc, CommonUtils.nonBlankOr(context, item.name ?: ""))

        // Price is formatted to the quote's own precision.
        txtLatestPrice.text = CommonUtils.formatHalfUp(item.latestPrice, item.precision)
        // signPrefix is applied here for every gain, and the gain is multiplied by 100 first, so
        // 0.021 is passed to formatPrice as 2.1.
        txtChangeRate.text = CommonUtils.signPrefix(item.gain) + CommonUtils.formatPrice(item.gain * 100) + "%"


        if (item.gain > 0)  {
            txtChangeRate.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        }else  if ( item.gain < 0)   {
            txtChangeRate.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            txtLatestPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        }else{
            // Zero gain uses getColor rather than getSkinColor, unlike the up and down cases.
            txtChangeRate.setTextColor(CommonUtils.getColor(context, R.color.R9))
            txtLatestPrice.setTextColor(CommonUtils.getColor(context, R.color.R9))

        }


    }
}
