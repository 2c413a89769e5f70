/*
 * Binds order rows. The full convert writes the name, code, trade price, dealt and entrusted
 * quantities and the separator. It then sets a status label taken from the order-status config,
 * the market tag and a buy or sell label. The payload convert refreshes only the stock name when
 * notified with 200. The status list is read from AppConfig once, when the adapter is built, so
 * config loaded later is not seen by this instance.
 */
package adapter

import android.widget.TextView
import app.AppConfig
import app.LanguageConfig
import bean.ConfigItemBean
import bean.TradeRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils

/**
 * 订单列表 Adapter
 *
 * @param data 订单数据列表
 * @param fromPage 来源页面（为 1 时设置条目背景色）
 */
class StockTRSJrddAdapter(
    data: MutableList<TradeRecordBean>? = null,
    private val fromPage: Int = 0
) : BaseQuickAdapter<TradeRecordBean, BaseViewHolder>(R.layout.TODAYORDER_ITEM, data), LoadMoreModule {

    // 全局订单状态配置
    private val statusConfigs: List<ConfigItemBean<Int>> =
        AppConfig.basicData?.order?.trade?.status ?: ArrayList()


    /**
     * A null or blank trade price shows "--". The separator is hidden only on the row at
     * data.lastIndex, and it becomes invisible while keeping its space.
     */
    override fun convert(holder: BaseViewHolder, item: TradeRecordBean) {
        holder.setText(
            R.id.tv_stock_name,
            CommonUtils.instance.nonBlankOr(context, item.quote?.name) //股票名称
        )
            .setText(R.id.tv_stock_code, item.symbol.orEmpty()) //股票代码
            .setText(
                R.id.tv_trade_price,
                if (item.tradePrice.isNullOrBlank()) "--" else item.tradePrice!!
            ) //成交价格
            .setText(R.id.tv_deal_num, CommonUtils.instance.formatChange(item.dealNum)) //成交数量
            .setText(R.id.tv_trade_num, CommonUtils.instance.formatChange(item.tradeNum)) //委托数量
            .setVisible(R.id.view_bottom_line, holder.layoutPosition != data.lastIndex) //分割线

        // 状态与买卖方向
        val textStatus = holder.getView<TextView>(R.id.tv_order_status)
        val textBuyOrSell = holder.getView<TextView>(R.id.tv_direction)
        // 按当前语言取配置中的状态文案
        var statusText = ""
        // Linear search for the first config entry whose value equals item.status. "tc" and "en"
        // pick their translation, and any other language falls back to zh_CN. No match, an empty
        // list or a missing translation leaves the label empty; for example, status 5 with no
        // entry 5 shows nothing.
        if (statusConfigs.isNotEmpty()) {
            val size = statusConfigs.size
            var i = 0
            while (i < size) {
                if (item.status == statusConfigs[i].value) {
                    statusText = when (LanguageConfig.language) {
                        "tc" -> statusConfigs[i].trans?.tc
                        "en" -> statusConfigs[i].trans?.en
                        else -> statusConfigs[i].trans?.zh_CN
                    } ?: ""
                    break
                }
                i++
            }
        }
        textStatus.text = statusText

        CommonUtils.instance.setMarketTag(holder.getView<TextView>(R.id.tv_market_tag), item.market)
        // Only direction 1 is a buy. Every other value is labelled and coloured as a sell.
        if (item.direction == 1) {
            textBuyOrSell.text = CommonUtils.getString(context, R.string.trade_trs_tc_buy)
            textBuyOrSell.setTextColor(CommonUtils.getSkinColor(context, R.color.color_profit))
        } else {
            textBuyOrSell.text = CommonUtils.getString(context, R.string.trade_trs_tc_sell)
            textBuyOrSell.setTextColor(CommonUtils.getSkinColor(context, R.color.color_loss))
        }

        // fromPage is fixed per adapter, so the background is applied to all rows or to none.
        if (fromPage == 1) {
            holder.setBackgroundColor(R.id.layout_order_item, CommonUtils.getSkinColor(context, R.color.item_background))
        }
    }

    override fun convert(holder: BaseViewHolder, item: TradeRecordBean, payloads: List<Any>) {
        for (payload in payloads) {
            // Payload 200, compared as a boxed Int, rewrites only the name; other payloads leave
            // the row unchanged.
            if (payload == 200) {
                holder.setText(
                    R.id.tv_stock_name,
                    CommonUtils.instance.nonBlankOr(context, item.quote?.name)
                )
            }
        }
    }
}
