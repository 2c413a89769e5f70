/*
 * Shows the fund-flow breakdown for one security. There is a pie of six slices (large, mid and
 * small outflow, then small, mid and large inflow), a percentage and a scaled amount for each
 * slice, inflow and outflow totals, and a flow chart. setHttpData fills all of these from one
 * FundsDistDataBean, picking a shared divisor and unit label that are used for both the text
 * amounts and the chart. The host must forward its pause, resume and destroy events to the chart
 * through the bind methods.
 */
package views

import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.LanguageConfig
import bean.FundsDistDataBean
import bean.PieData
import com.meldatro.R
import com.meldatro.databinding.DayFundsChartBinding
import http.ApiClientFactory
import utils.CommonUtils
import utils.DateUtil
import utils.LogUtils

class FundsDistView(mContext: Context) : LinearLayout(mContext, null, 0) {
    /**
     * Inflating with attachToRoot true adds the layout as this LinearLayout's child.
     */
    private val fundsView: DayFundsChartBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(mContext),
            R.layout.g8, this, true
        )

    init {
        // Tapping the title opens an explanation page in WebViewActivity, passing the URL under
        // the "url" extra.
        fundsView.nameText.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ApiClientFactory.baseH5Url2+"/app_page/#/dashboard/explain?pageId=13")
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    fun bindOnDestroy() {
        // These three methods forward lifecycle events to the chart, which exposes onPause,
        // onResume and onDestroy the way a map or surface view does.
        fundsView.fundChart.onDestroy()
    }

    fun bindOnPause() {
        fundsView.fundChart.onPause()
    }

    fun bindOnResume() {
        fundsView.fundChart.onResume()
    }

    @SuppressLint("SetTextI18n")
    fun setHttpData(t: FundsDistDataBean?) {
        if (t != null) {
            if (t.flow != null) {
                if (t.flow!!.isNotEmpty()) {
                    // The flow dates are multiplied by 1000, so they are treated as epoch seconds.
                    // The last entry's time is shown in New York time for "US" and in Shanghai
                    // time for every other market.
                    if (t.market == "US") {
                        fundsView.ratioText.text =
                            CommonUtils.getString(context, R.string.W7) + DateUtil.formatNewYork(t.flow!!.last().date * 1000L, "yyyy-MM-dd HH:mm")
                    } else {
                        fundsView.ratioText.text =
                            CommonUtils.getString(context, R.string.W7) + DateUtil.formatShanghai(t.flow!!.last().date * 1000L, "yyyy-MM-dd HH:mm")
                    }
                } else {
                    fundsView.ratioText.text="--"
                }
            } else {
                fundsView.ratioText.text="--"
            }
            // A missing distribution or direction counts as 0.0 for every amount.
            val OM = t.dist?.out?.maxAmount ?: 0.0
            val OA = t.dist?.out?.midAmount ?: 0.0
            val OS = t.dist?.out?.minAmount ?: 0.0

            val IM = t.dist?.`in`?.maxAmount ?: 0.0
            val IA = t.dist?.`in`?.midAmount ?: 0.0
            val IS = t.dist?.`in`?.minAmount ?: 0.0
            var TS = OM + OA + OS + IM + IA + IS; //总和
            // This is the largest single slice, used to choose the unit. It starts at 0, so
            // negative amounts never raise it, and if all amounts are zero it stays 0.
            var maxrlv = 0.0;
            if (OM > 0) {
                maxrlv = OM
            }
            if (OA > maxrlv) {
                maxrlv = OA
            }
            if (OS > maxrlv) {
                maxrlv = OS;
            }
            //流入小
            if (IS > maxrlv) {
                maxrlv = IS;
            }
            //流入中
            if (IA > maxrlv) {
                maxrlv = IA;
            }
            //流入大
            if (IM > maxrlv) {
                maxrlv = IM;
            }
            // Picks the divisor from the largest slice. In English, 2,500,000 is above 1,000,000,
            // so the divisor is 1,000,000 with label M, while 800 gives 1000 with K. In other
            // languages, 50,000 gives a divisor of 10,000 and 300,000,000 gives 100,000,000, each
            // with a resource-supplied label.
            var maxamount = 1000000.0
            var maxmark: String = "M";
            if (LanguageConfig.language == "en") {
                if (maxrlv > 1000000) {
                    maxamount = 1000000.0
                    maxmark = "M"
                } else {
                    maxamount = 1000.0
                    maxmark = "K"
                }
            } else {
                if (maxrlv > 100000000) {
                    maxamount = 100000000.0
                    maxmark = CommonUtils.getString(context, R.string.At)
                } else {
                    maxamount = 10000.0
                    maxmark = CommonUtils.getString(context, R.string.Pp)
                }
            };
            val distEntities = mutableListOf<PieData>()
            // A total of 0 or below would make the percentages divide by zero or come out
            // meaningless, so that case uses the placeholder branch.
            if (TS > 0) {

                // The order of the slices fixes their order in the pie: three outflows from large
                // to small, then three inflows from small to large.
                distEntities.add(
                    PieData(
                        OM, "流出(大)",
                        CommonUtils.getSkinColor(context, R.color.J6),
                    )
                )
                distEntities.add(
                    PieData(
                        OA, "流出(中)",
                        CommonUtils.getSkinColor(context, R.color.B8),

                        )
                )
                distEntities.add(
                    PieData(
                        OS, "流出(小)",
                        CommonUtils.getSkinColor(context, R.color.a9),
                    )
                )

                distEntities.add(
                    PieData(
                        IS, "流入(小)",
                        CommonUtils.getSkinColor(context, R.color.X8)
                    )
                )
                distEntities.add(
                    PieData(
                        IA, "流入(中)",
                        CommonUtils.getSkinColor(context, R.color.y8)
                    )
                )
                distEntities.add(
                    PieData(
                        IM, "流入(大)",
                        CommonUtils.getSkinColor(context, R.color.G6)
                    )
                )
                // Each share is the slice divided by the total of all six. For example, OM 30 out
                // of a total of 120 shows as 25%.
                fundsView.benchmarkText.text =
                    CommonUtils.formatPrice(OM / TS * 100) + "%"
                fundsView.profitText.text =
                    CommonUtils.formatPrice(OA / TS * 100) + "%"
                fundsView.dateText.text =
                    CommonUtils.formatPrice(OS / TS * 100) + "%"
                fundsView.dailyChangeText.text =
                    CommonUtils.formatPrice(IM / TS * 100) + "%"
                fundsView.totalAssetText.text =
                    CommonUtils.formatPrice(IA / TS * 100) + "%"
                fundsView.returnText.text =
                    CommonUtils.formatPrice(IS / TS * 100) + "%"
                fundsView.noteText.text = CommonUtils.getString(context, R.string.Jp)+": " + maxmark;
                // Each amount is shown divided by the chosen divisor. For example, OM 2,500,000
                // over 1,000,000 gives 2.5.
                fundsView.yieldText.text =
                    CommonUtils.formatPrice(OM / maxamount)
                fundsView.holdingText.text =
                    CommonUtils.formatPrice(OA / maxamount)
                fundsView.feeText.text =
                    CommonUtils.formatPrice(OS / maxamount)
                fundsView.netValueText.text =
                    CommonUtils.formatPrice(IM / maxamount)
                fundsView.navText.text =
                    CommonUtils.formatPrice(IA / maxamount)
                fundsView.riskText.text =
                    CommonUtils.formatPrice(IS / maxamount)
                        LogUtils.log("TradeFragment,----IN:" + CommonUtils.divideDouble(IS + IA + IM, maxamount))
                        LogUtils.log("TradeFragment,----OUT:" + CommonUtils.divideDouble(OS + OA + OM, maxamount))

                // The inflow total adds the three already-formatted inflow values, not the raw
                // sum, so it matches the rounded figures shown beside it. The outflow total below
                // does the same.
                fundsView.sharpeText.text =
                    CommonUtils.formatPrice(CommonUtils.formatPrice(IM / maxamount)
                        .toDouble() + CommonUtils.formatPrice(IA / maxamount)
                        .toDouble() + CommonUtils.formatPrice(IS / maxamount).toDouble()
                    )
                fundsView.maxDrawdownText.text =
                    CommonUtils.formatPrice(CommonUtils.formatPrice(OM / maxamount)
                        .toDouble() + CommonUtils.formatPrice(OA / maxamount)
                        .toDouble() + CommonUtils.formatPrice(OS / maxamount).toDouble()
                    )

            } else {
                // The placeholder pie has one grey 360 slice and five zero slices. This keeps the
                // six-entry layout while drawing a full grey ring.
                distEntities.add(
                    PieData(
                        360.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9),
                    )
                )
                distEntities.add(
                    PieData(
                        0.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9),
                    )
                )
                distEntities.add(
                    PieData(
                        0.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9)
                    )
                )
                distEntities.add(
                    PieData(
                        0.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9)
                    )
                )
                distEntities.add(
                    PieData(
                        0.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9)
                    )
                )
                distEntities.add(
                    PieData(
                        0.0, "--",
                        CommonUtils.getSkinColor(context, R.color.R9)
                    )
                )
                fundsView.noteText.text = CommonUtils.getString(context, R.string.Jp)+": --";

                fundsView.benchmarkText.text ="--"
                fundsView.profitText.text ="--"
                fundsView.dateText.text ="--"
                fundsView.dailyChangeText.text ="--"
                fundsView.totalAssetText.text ="--"
                fundsView.returnText.text ="--"

                fundsView.yieldText.text ="--"
                fundsView.holdingText.text ="--"
                fundsView.feeText.text ="--"

                fundsView.netValueText.text ="--"
                fundsView.navText.text ="--"
                fundsView.riskText.text ="--"

                fundsView.sharpeText.text ="--"
                fundsView.maxDrawdownText.text ="--"
            }
            fundsView.allocationPie.setData(distEntities)
            // This runs for both branches. A null market is passed as an empty string.
            fundsView.fundChart.initConfig(t.market ?: "", 2, 3, false)
            // The chart gets the same divisor and label as the text, so its axis uses the same
            // units. A null flow becomes an empty list.
            fundsView.fundChart.setKEntities(t.flow?:ArrayList(), maxamount, maxmark)
        }
    }

    interface OnCallback {
        fun isSelect(isSelect: Boolean)
    }

    private var onCallback: OnCallback? = null

    fun setOnCallback(onCallback: OnCallback?) {
        this.onCallback = onCallback
    }

}
