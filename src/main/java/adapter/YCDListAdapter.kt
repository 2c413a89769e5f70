/*
 * Binds trade-record rows: a market tag, a buy/sell-style direction label with its colour, the
 * name and symbol, trade price, price-type name, two counts with digit grouping, and a label
 * chosen by the isSys flag.
 */
package adapter

import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import android.widget.TextView

class YCDListAdapter(data: MutableList<TradeRecordBean>?) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.g6, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)
        // Only direction 1 gets the Ke label in colour ia. Every other value, 0 or otherwise, gets
        // Fd in colour J9.
        if (item.direction == 1) {
            holder.setText(R.id.G6, CommonUtils.getString(this.context, R.string.Ke))
            holder.setTextColor(R.id.G6, CommonUtils.getSkinColor(this.context, R.color.ia))
        } else {
            holder.setText(R.id.G6, CommonUtils.getString(this.context, R.string.Fd))
            holder.setTextColor(R.id.G6, CommonUtils.getSkinColor(this.context, R.color.J9))
        }

        holder.setText(R.id.kc, CommonUtils.nonBlankOr(this.context, item.name ?: ""))
            .setText(R.id.mj, item.symbol)
            .setText(R.id.Ao, item.tradePrice)
            .setText(R.id.kd, CommonUtils.getDirectionName(this.context, item.priceType))
            .setText(R.id.jp, CommonUtils.formatGroupedInt(item.dealNum.toDouble()))
            .setText(R.id.br, CommonUtils.formatGroupedInt(item.tradeNum.toDouble()))
            .setText(R.id.Di, if (item.isSys == 1) CommonUtils.getString(this.context, R.string.Ts) else CommonUtils.getString(this.context, R.string.Bl))
    }
}
