/*
 * Reacts to a period picked in the minute K-line popup by caching it, then relabelling the last
 * tab and switching its chart type when that tab is a KLineFragment.
 */
package fragment

import android.annotation.SuppressLint

import app.UserCache

import com.meldatro.R

import popWindow.KLineMinPopWindow

import utils.CommonUtils

internal class PeriodSelectListener(
    private val fragment: StockQuoteFragment
) : KLineMinPopWindow.OnPeriodSelectListener {
    @SuppressLint("SetTextI18n")
    override fun confirm(period: Int) {
        UserCache.saveDetailKlineMin(period)
        val klinePosition = fragment.fragments.lastIndex
        val klineFragment = fragment.fragments[klinePosition]
        if (klineFragment is KLineFragment) {
            fragment.getBindView().tabLayout.getTitleView(klinePosition)
                .setText("${period}${CommonUtils.getString(fragment.getMContext(), R.string.Xd)}")
            // Map the minute period to the chart type
            val chartConfig = when (period) {
                // For example, period 15 selects chart type 12; an unlisted period such as 1 falls
                // back to 10.
                5 -> 11
                15 -> 12
                30 -> 13
                60 -> 14
                else -> 10
            }
            klineFragment.setChartConfig(chartConfig, false)
        }
    }
}
