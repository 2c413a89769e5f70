/*
 * Sets the details screen's messageText from the quote's securityStatus and passes the market
 * status data to the pager adapter.
 */
package activity

import adapter.StockDetailPagerAdapter2
import bean.HttpResult
import bean.MarketStatusBean
import bean.QuoteBean
import com.meldatro.R
import utils.CommonUtils

/**
 * 根据行情与市场状态更新详情状态栏及适配器的状态文字。
 */
internal class StockDetailsStatusUpdater(
    private val quote: QuoteBean,
    private val activity: StockDetailsActivity,
    private val result: HttpResult<MarketStatusBean>
) {
    operator fun invoke() {
        when (quote.securityStatus) {
            9 -> activity.getBindingView().messageText.text = CommonUtils.getString(
                activity, R.string.jp
            )
            6 -> activity.getBindingView().messageText.text = CommonUtils.getString(
                activity, R.string.sd
            )
            3 -> activity.getBindingView().messageText.text = CommonUtils.getString(
                activity, R.string.Po
            )
            else -> activity.getBindingView().messageText.text = result.data?.statusStr ?: "--"
        }
        // The adapter receives result.data even when a security status has replaced the text. A
        // null adapter is skipped.
        val adapter: StockDetailPagerAdapter2? = activity.adapter
        adapter?.updateMarketStatus(result.data)
    }
}
