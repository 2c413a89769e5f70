/*
 * Binds stock position rows for a BaseQuickAdapter list. The full convert fills the name, code,
 * quantities, cost price, separator and market tag, then the price, profit and market-value block.
 * The payload convert redraws only that block when notified with R.id.tv_market_value. The block
 * depends on greyFlag, where null is read as 3: values 2, 3 and 4 show the latest price and colour
 * price and profit by the sign of profitRate, while any other value shows "--" for price and
 * profit. isShowData equal to false masks profit and market value with "****", and fromPage only
 * decides whether rows get the item background.
 */
package adapter

import android.annotation.SuppressLint
import android.widget.TextView
import bean.PositionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import utils.CommonUtils
import views.DinTextView

/**
 * 持仓列表 Adapter
 *
 * @param data 持仓数据列表
 * @param fromPage 来源页面（为 1 时设置条目背景色）
 */
class StockTRSDqccAdapter(
    data: MutableList<PositionBean>? = null,
    private val fromPage: Int = 0
) : BaseQuickAdapter<PositionBean, BaseViewHolder>(R.layout.POSITION_ITEM, data), LoadMoreModule {

    /**
     * Full bind, run for new and recycled rows. Every text and colour this adapter writes is
     * written again on each path through it, so a reused row keeps nothing from its previous item.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PositionBean) {
        // A null name is passed to nonBlankOr as an empty string, null quantities are formatted as
        // 0.0, and a null or blank cost price shows "--". The separator is hidden only on the row
        // whose layoutPosition equals data.lastIndex: with 5 items lastIndex is 4, so only the row
        // at position 4 loses it. setVisible(false) leaves the line invisible but keeps its space.
        holder.setText(
            R.id.tv_stock_name,
            CommonUtils.instance.nonBlankOr(context, item.securityInfo?.name.orEmpty()) //股票名称
        )
            .setText(R.id.tv_stock_code, item.symbol.orEmpty()) //股票代码
            .setText(R.id.tv_enable_num, CommonUtils.instance.formatChange(item.enableNum ?: 0.0)) //可用数量
            .setText(R.id.tv_total_num, CommonUtils.instance.formatChange(item.totalNum ?: 0.0)) //总数量
            .setText(R.id.tv_cost_price,item.costPrice?.takeIf { it.isNotBlank() } ?: "--") //成本价
            .setVisible(R.id.view_bottom_line, holder.layoutPosition != data.lastIndex) //分割线

        // The market tag view is handed to setMarketTag together with the raw market value, and
        // the helper decides what the tag shows.
        CommonUtils.instance.setMarketTag(holder.getView<TextView>(R.id.tv_market_tag), item.market)

        val tvStkPrice = holder.getView<DinTextView>(R.id.tv_latest_price) //股票价格
        val tvProfitsLoss = holder.getView<DinTextView>(R.id.tv_profit) //盈亏
        val tvMarketValue = holder.getView<DinTextView>(R.id.tv_market_value) //市值

        // A missing greyFlag is treated as 3, so a row without the flag takes the normal price
        // branch rather than the "--" branch.
        val greyFlag = item.greyFlag ?: 3
        when {
            greyFlag == 3 || greyFlag == 2 || greyFlag == 4 -> {
                // The price shows "--" when latestPrice is null or exactly 0.0. Otherwise it is
                // formatted by formatHalfUp using item.precision.
                tvStkPrice.text =
                    if ((item.securityInfo?.latestPrice ?: 0.0) == 0.0) "--" else CommonUtils.instance.formatHalfUp(
                        item.securityInfo?.latestPrice ?: 0.0,
                        item.precision
                    )
                // Elvis binds tighter than >, so a null profitRate compares as 0.0 and falls
                // through to the flat branch. The price colour is chosen from profitRate alone.
                if (item.profitRate?:0.0 > 0.0){  //盈利
                    tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_profit))
                    // Only an explicit false hides the figures, and null shows them. When hidden,
                    // the latest price stays visible and keeps its profit colour.
                    if (item.isShowData != false) {
                        // The profit text is signPrefix of profit followed by formatThousands of
                        // profit, with a null profit read as 0.0 in both calls.
                        tvProfitsLoss.text =
                            CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                item.profit ?: 0.0
                            )
                        // A market value of exactly 0.0 is shown as "--" rather than as a
                        // formatted zero.
                        tvMarketValue.text =
                            if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                item.marketValue
                            )
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.color_profit))
                    } else {
                        // Masked rows show the profit placeholder in the secondary colour. The
                        // market value is never coloured by this adapter, so it keeps the colour
                        // from the layout.
                        tvProfitsLoss.text = "****"
                        tvMarketValue.text = "****"
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                    }
                }else if (item.profitRate?:0.0 < 0.0){  //亏损
                    // The loss branch matches the profit branch text for text; only the colour
                    // resource differs.
                    tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_loss))
                    if (item.isShowData != false) {
                        tvProfitsLoss.text =
                            CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                item.profit ?: 0.0
                            )
                        tvMarketValue.text =
                            if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                item.marketValue
                            )
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.color_loss))
                    } else {
                        tvProfitsLoss.text = "****"
                        tvMarketValue.text = "****"
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                    }
                }else{  //持平
                    // A profitRate of zero or null gives both the price and the profit the primary
                    // text colour.
                    tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                    if (item.isShowData != false) {
                        tvProfitsLoss.text =
                            CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                item.profit ?: 0.0
                            )
                        tvMarketValue.text =
                            if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                item.marketValue
                            )
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                    } else {
                        tvProfitsLoss.text = "****"
                        tvMarketValue.text = "****"
                        tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                    }
                }
            }

            else -> {
                // Any greyFlag other than 2, 3 or 4, for example 1 or 0, shows "--" for the price
                // whether or not data is shown.
                tvStkPrice.text = "--"
                if (item.isShowData != false) {
                    // In this branch the profit is always "--", but the market value is still
                    // formatted, with the same zero-to-"--" rule.
                    tvProfitsLoss.text = "--"
                    tvMarketValue.text =
                        if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                            item.marketValue
                        )
                    tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                    // The price colour is reset to primary here because a recycled row may still
                    // carry a profit or loss colour from an earlier bind.
                    tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                } else {
                    // The masked case matches the other branches: "****" in the secondary colour
                    // for profit, and "****" for market value.
                    tvProfitsLoss.text = "****"
                    tvMarketValue.text = "****"
                    tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                    tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                }
            }
        }

        // fromPage is fixed for the adapter's lifetime, so either every row gets the item
        // background or none is touched and all keep the layout's own.
        if (fromPage == 1) {
            holder.setBackgroundColor(R.id.layout_position_item, CommonUtils.getSkinColor(context, R.color.item_background))
        }
    }

    /**
     * Partial bind for item-change notifications that carry payloads. The library sends those here
     * instead of to the full convert, so only the views written below change.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PositionBean, payloads: List<Any>) {
        // Each payload equal to R.id.tv_market_value reruns the price, profit and market-value
        // block. Any other payload is ignored, and the name, code, quantities and tag keep their
        // earlier text.
        for (payload in payloads) {
            // The payload is an Any compared with an Int, so it matches only when the sender
            // passes that same id value as an Int.
            if (payload == R.id.tv_market_value) {
                val tvStkPrice = holder.getView<DinTextView>(R.id.tv_latest_price) //股票价格
                val tvProfitsLoss = holder.getView<DinTextView>(R.id.tv_profit) //盈亏
                val tvMarketValue = holder.getView<DinTextView>(R.id.tv_market_value) //市值

                // This repeats the full bind's rules, including null greyFlag as 3. The two copies
                // must be changed together, or a row refreshed by payload would render differently
                // from its first bind.
                val greyFlag = item.greyFlag ?: 3
                when {
                    greyFlag == 3 || greyFlag == 2 || greyFlag == 4 -> {
                        tvStkPrice.text =
                            if ((item.securityInfo?.latestPrice ?: 0.0) == 0.0) "--" else CommonUtils.instance.formatHalfUp(
                                item.securityInfo?.latestPrice ?: 0.0,
                                item.precision
                            )
                        // Colour again follows the sign of profitRate, with null read as 0.0.
                        if (item.profitRate?:0.0 > 0.0){  //盈利
                            tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_profit))
                            if (item.isShowData != false) {
                                tvProfitsLoss.text =
                                    CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                        item.profit ?: 0.0
                                    )
                                tvMarketValue.text =
                                    if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                        item.marketValue
                                    )
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.color_profit))
                            } else {
                                tvProfitsLoss.text = "****"
                                tvMarketValue.text = "****"
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                            }
                        }else if (item.profitRate?:0.0 < 0.0){  //亏损
                            tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.color_loss))
                            if (item.isShowData != false) {
                                tvProfitsLoss.text =
                                    CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                        item.profit ?: 0.0
                                    )
                                tvMarketValue.text =
                                    if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                        item.marketValue
                                    )
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.color_loss))
                            } else {
                                tvProfitsLoss.text = "****"
                                tvMarketValue.text = "****"
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                            }
                        }else{  //持平
                            tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                            if (item.isShowData != false) {
                                tvProfitsLoss.text =
                                    CommonUtils.instance.signPrefix(item.profit ?: 0.0) + CommonUtils.instance.formatThousands(
                                        item.profit ?: 0.0
                                    )
                                tvMarketValue.text =
                                    if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                        item.marketValue
                                    )
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                            } else {
                                tvProfitsLoss.text = "****"
                                tvMarketValue.text = "****"
                                tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                            }
                        }
                    }
                    else -> {
                        // For other greyFlag values the refresh blanks the price and profit
                        // exactly as the full bind does.
                        tvStkPrice.text = "--"
                        if (item.isShowData != false) {
                            tvProfitsLoss.text = "--"
                            tvMarketValue.text =
                                if (item.marketValue == 0.0) "--" else CommonUtils.instance.formatThousands(
                                    item.marketValue
                                )
                            tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                            tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                        } else {
                            tvProfitsLoss.text = "****"
                            tvMarketValue.text = "****"
                            tvProfitsLoss.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_secondary))
                            tvStkPrice.setTextColor(CommonUtils.getSkinColor(context, R.color.text_color_primary))
                        }
                    }
                }
            }
        }
    }
}
