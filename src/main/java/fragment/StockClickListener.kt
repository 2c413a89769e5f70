/*
 * Opens the stock details screen for a stock tapped in the recommended plate list, passing the
 * market, symbol and security type in a Bundle.
 */
package fragment

import activity.StockDetailsActivity
import adapter.RecommendPlateAdapter
import android.os.Bundle
import bean.QuoteBean
import utils.CommonUtils

/**
 * 个股点击监听器
 */
class StockClickListener(private val fragment: HomeMarketFragment) : RecommendPlateAdapter.OnItemStockClickListener {

    override fun onStockClick(stock: QuoteBean) {
        // A true result from the permission check stops the navigation.
        if (CommonUtils.checkTradePermission(fragment.context, stock.market))
            return

        val b = Bundle()
        b.putString("market", stock.market)
        b.putString("symbol", stock.symbol)
        // A missing security type is sent as "1".
        b.putString("securityType", stock.securityType ?: "1")

        fragment.startActivity(StockDetailsActivity::class.java, b)
    }
}
