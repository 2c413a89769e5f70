/*
 * Binds dealt-trade rows with a market tag, a direction label and colour, the name and symbol,
 * price-type name, grouped trade count and deal price. The deal time is split into separate date
 * and time fields.
 */
package adapter

import android.widget.TextView
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import utils.DateUtil

class YCJListAdapter(data: MutableList<TradeRecordBean>?) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.h6, data), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        val obj_direction = holder.getView<TextView>(R.id.G6)

        CommonUtils.setMarketTag(holder.getView<TextView>(R.id.Ya), item.market)

        // Direction 1 gets the Ke label in colour ia. Any other value falls to Fd in colour J9.
        if (item.direction == 1) {
            obj_direction.text = CommonUtils.getString(this.context, R.string.Ke)
            obj_direction.setTextColor(CommonUtils.getSkinColor(this.context, R.color.ia))
        } else {
            obj_direction.text = CommonUtils.getString(this.context, R.string.Fd)
            obj_direction.setTextColor(CommonUtils.getSkinColor(this.context, R.color.J9))
        }

        holder.setText(R.id.kc, CommonUtils.nonBlankOr(this.context, item.name ?: ""))
            .setText(R.id.mj, item.symbol)
            .setText(R.id.kd, CommonUtils.getDirectionName(this.context, item.priceType))
            .setText(R.id.Qc, CommonUtils.formatGroupedInt(item.tradeNum.toDouble()) + "")
            .setText(R.id.xe, item.dealPrice)
            .setText(R.id.t2, DateUtil.formatDefault(item.dealTime * 1000L, "yyyy-MM-dd"))
            .setText(R.id.u2, DateUtil.formatDefault(item.dealTime * 1000L, "HH:mm:ss"))

    }
}
