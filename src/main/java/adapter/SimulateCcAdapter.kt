/*
 * Binds simulated-trading position rows: name, symbol, available and total quantity, cost price,
 * market tag, latest price, floating profit or loss and market value. Missing quantities and
 * latest price count as zero. The latest price and the floating figure share one color, picked by
 * whether the latest price is above, below or equal to the cost.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.SimulatePositionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

/**
 * 模拟盘持仓
 */
class SimulateCcAdapter(data: MutableList<SimulatePositionBean>?) :
    BaseQuickAdapter<SimulatePositionBean, BaseViewHolder>(R.layout.P5, data), LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SimulatePositionBean) {
        val costPriceStr = (item.costPrice ?: "").ifBlank { "0.0" }
        val costPrice = costPriceStr.toDouble()
        // The cost shown in sl is the raw string, or "--" when blank, and the divider ea is made
        // invisible only on the last row.
        holder.setText(R.id.Sl, CommonUtils.instance.nonBlankOr(context, item.name ?: ""))
            .setText(R.id.mj, item.symbol ?: "")
            .setText(R.id.Yk, CommonUtils.instance.formatChange(item.ableNum ?: 0.0))
            .setText(R.id.lm, CommonUtils.instance.formatChange(item.totalNum ?: 0.0))
            .setText(R.id.sl, "${if (item.costPrice.isNullOrBlank()) "--" else item.costPrice}")
            .setVisible(R.id.ea, holder.layoutPosition != data.lastIndex)
        val tv = holder.getView<TextView>(R.id.Ya)
        CommonUtils.instance.setMarketTag(tv, item.market)
        val priceTv = holder.getView<DinTextView>(R.id.Zl)
        val fudongTv = holder.getView<DinTextView>(R.id.am)
        val shizhiTv = holder.getView<DinTextView>(R.id.vm)
        // Market value is latest price times total quantity, e.g. 10.0 × 200 = 2000.0, and a zero
        // result is shown as "--". A zero latest price is also shown as "--" rather than
        // formatted.
        val newPrice = item.latestPrice ?: 0.0
        // 市值
        val shizhi = newPrice * (item.totalNum ?: 0.0)
        // 最新价
        priceTv.text = if (newPrice.toDouble() == 0.00) "--" else CommonUtils.instance.formatHalfUp(
            newPrice,
            item.precision
        )
        // 浮动盈亏
        val fudongyingkui = if (costPrice == 0.0) 0.0 else ((newPrice - costPrice) * (item.totalNum ?: 0.0))
        // 用于判断涨跌颜色
        val precent = if (costPrice == 0.0) 0.0 else ((newPrice - costPrice) * costPrice)
        // Floating profit is (latest − cost) × total, and the color test uses (latest − cost) ×
        // cost; both are zero when cost is zero. With cost 10, latest 12 and total 100, profit is
        // 200 and the test value 20 is positive, so ia is used. The text is set the same way in
        // all three branches; only the colors differ.
        if (precent > 0) {
            priceTv.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
            fudongTv.text = "${CommonUtils.instance.signPrefix(fudongyingkui)}${CommonUtils.instance.formatNumber(fudongyingkui)}"
            shizhiTv.text = if (shizhi != 0.0) CommonUtils.instance.formatNumber(shizhi) else "--"
            fudongTv.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
        } else if (precent < 0) {
            priceTv.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
            fudongTv.text = "${CommonUtils.instance.signPrefix(fudongyingkui)}${CommonUtils.instance.formatNumber(fudongyingkui)}"
            shizhiTv.text = if (shizhi != 0.0) CommonUtils.instance.formatNumber(shizhi) else "--"
            fudongTv.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
        } else {
            priceTv.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            fudongTv.text = "${CommonUtils.instance.signPrefix(fudongyingkui)}${CommonUtils.instance.formatNumber(fudongyingkui)}"
            shizhiTv.text = if (shizhi != 0.0) CommonUtils.instance.formatNumber(shizhi) else "--"
            fudongTv.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
        }
    }
}
