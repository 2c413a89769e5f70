/*
 * Binds each held-position row with its name, symbol, available and total quantities, cost price
 * and market tag, then fills a price, profit and market-value block. The text and colour of that
 * block depend on greyFlag, the sign of profitRate and isShowData. The three-argument convert
 * handles partial refreshes: a payload equal to R.id.vm redraws only that block using the same
 * rules, and any other payload changes nothing. An adapter built with fromPage 1 also paints
 * R.id.C8 with the R.color.f skin colour on each full bind.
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
 * 个股详情 - 当前持仓适配器
 */
class StockDqccAdapter(data: MutableList<PositionBean>?, private var fromPage:Int=0) :
    BaseQuickAdapter<PositionBean, BaseViewHolder>(R.layout.P5, data), LoadMoreModule {
    /**
     * Full bind of one row. A null number falls back to 0.0 and a null string falls back to ""
     * before formatting, so no field is left unset.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PositionBean) {
        // Reads the adapter's context once into a local so every colour and fallback lookup below
        // uses the same instance.
        val context = context
        // A null name becomes "" before nonBlankOr sees it. A null or blank cost price shows "--".
        // R.id.ea is visible on every row except the one whose layout position equals the last
        // data index.
        holder.setText(R.id.Sl, CommonUtils.nonBlankOr(context,item.name?:""))
            .setText(R.id.mj,item.symbol?:"")
            .setText(R.id.Yk, CommonUtils.formatChange(item.enableNum?:0.0))
            .setText(R.id.lm, CommonUtils.formatChange(item.totalNum?:0.0))
            .setText(R.id.sl, item.costPrice?.takeIf { it.isNotBlank() } ?: "--")
            .setVisible(R.id.ea, holder.layoutPosition != data.lastIndex)
        val tvTag = holder.getView<TextView>(R.id.Ya)
        CommonUtils.setMarketTag(tvTag, item.market)

        val tvDqj = holder.getView<DinTextView>(R.id.Zl)
        val tvProfit = holder.getView<DinTextView>(R.id.am)
        val tvValue = holder.getView<DinTextView>(R.id.vm)
        // A null greyFlag counts as 3, so flags 2, 3, 4 and null all take the priced branch. Any
        // other value shows dashes.
        when (item.greyFlag ?: 3) {
            3, 2, 4 -> {
                // A null or exact 0.0 latest price shows "--". Otherwise formatHalfUp rounds it
                // using item.precision.
                val currentPrice = item.latestPrice ?: 0.0
                tvDqj.text =  if (currentPrice == 0.0) "--" else CommonUtils.formatHalfUp(
                    currentPrice,
                    item.precision
                )
                // The sign of profitRate picks one colour for both price and profit: above 0 uses
                // R.color.ia, below 0 uses R.color.J9, and 0 or null uses R.color.R9. For example,
                // 0.05 gives ia, -0.02 gives J9 and null gives R9.
                val profitRate = item.profitRate ?: 0.0
                if (profitRate > 0) {
                    tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    // Only an explicit false hides the figures. Null or true shows them. When
                    // hidden, the price stays visible in its sign colour, while profit and value
                    // become "****" and profit turns R.color.qa.
                    if (item.isShowData != false) {
                        // Profit text is the sign prefix followed by the thousands-formatted
                        // amount, both built from the same value. A null profit is formatted as
                        // 0.0.
                        tvProfit.text =
                            CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                                    0.0 )
                        // A market value of exactly 0.0 shows "--" in place of a formatted zero.
                        tvValue.text =
                            if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                item.marketValue
                            )
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                    } else {
                        tvProfit.text = "****"
                        tvValue.text = "****"
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                    }
                } else if (profitRate < 0) {
                    tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    if (item.isShowData != false) {
                        tvProfit.text =
                            CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                            0.0 )
                        tvValue.text =
                            if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                item.marketValue
                            )
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                    } else {
                        tvProfit.text = "****"
                        tvValue.text = "****"

                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                    }
                } else {
                    tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    if (item.isShowData != false) {
                        tvProfit.text =
                            CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                            0.0 )
                        tvValue.text =
                            if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                item.marketValue
                            )
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    } else {
                        tvProfit.text = "****"
                        tvValue.text = "****"
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                    }
                }
            }
            else -> {
                // Flags outside 2 to 4 show "--" in all three views in R.color.R9, whatever
                // isShowData is.
                tvDqj.text = "--"
                tvProfit.text = "--"
                tvValue.text = "--"
                tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
            }
        }

        // Only this full bind sets the background. Payload refreshes leave it as it was.
        if (fromPage==1) {
            holder.setBackgroundColor(R.id.C8, CommonUtils.getSkinColor(context, R.color.f))

        }
    }

    /**
     * The base adapter calls this when an item changes with payloads. Name, quantities, tag,
     * divider and background are not touched here.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PositionBean, payloads: List<Any>) {
        val context = context
        for (payload in payloads) {
            // Only the R.id.vm payload does any work. Each matching payload in the list repeats
            // the same redraw.
            if (payload == R.id.vm) {
                // 只刷新价格区域
                val tvDqj = holder.getView<DinTextView>(R.id.Zl)
                val tvProfit = holder.getView<DinTextView>(R.id.am)
                val tvValue = holder.getView<DinTextView>(R.id.vm)
                // Uses the same rule as the full bind, with null treated as 3 and flags 2, 3 and 4
                // treated as priced.
                if ((item.greyFlag ?: 3)==3 ||(item.greyFlag ?: 3)==2 ||(item.greyFlag ?: 3)==4) {
                    val currentPrice = item.latestPrice ?: 0.0
                    tvDqj.text =  if (currentPrice == 0.0) "--" else CommonUtils.formatHalfUp(currentPrice,item.precision)
                    val profitRate = item.profitRate ?: 0.0
                    if (profitRate > 0) {
                        tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        if (item.isShowData != false) {
                            tvProfit.text =
                                CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                                    0.0)
                            tvValue.text =
                                if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                    item.marketValue
                                )
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.ia))
                        } else {
                            tvProfit.text = "****"
                            tvValue.text = "****"
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                        }
                    } else if (profitRate < 0) {
                        tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        if (item.isShowData != false) {
                            tvProfit.text =
                                CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                                0.0 )
                            tvValue.text =
                                if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                    item.marketValue
                                )
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.J9))
                        } else {
                            tvProfit.text = "****"
                            tvValue.text = "****"
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                        }
                    } else {
                        tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                        if (item.isShowData != false) {
                            tvProfit.text =
                                CommonUtils.signPrefix(item.profit ?: 0.0)+CommonUtils.formatThousands(item.profit ?:
                                0.0 )
                            tvValue.text =
                                if (item.marketValue ==0.0 ) "--" else  CommonUtils.formatThousands(
                                    item.marketValue
                                )
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                        } else {
                            tvProfit.text = "****"
                            tvValue.text = "****"
                            tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                        }
                    }
                } else {
                    // Here, unlike the full bind, non-priced flags still respect isShowData. A
                    // masked row shows "****" in R.color.qa for profit and value, while the price
                    // shows "--" in R.color.R9.
                    tvDqj.text = "--"
                    if (item.isShowData != false) {
                        tvProfit.text = "--"
                        tvValue.text = "--"
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                        tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    } else {
                        tvProfit.text = "****"
                        tvValue.text = "****"
                        tvProfit.setTextColor(CommonUtils.getSkinColor(context, R.color.qa))
                        tvDqj.setTextColor(CommonUtils.getSkinColor(context, R.color.R9))
                    }

                }
            }
        }
    }

}
