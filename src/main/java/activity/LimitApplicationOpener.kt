/*
 * Opens the web limit application page once the investment scope window is confirmed, passing the
 * activity's symbol, market, security type and exchange in a bundle along with a URL built from
 * the H5 base URL and the current trade ID.
 */
package activity

import android.os.Bundle
import app.UserCache
import http.ApiClientFactory
import popWindow.InvestmentScopeWindow

class LimitApplicationOpener(private val activity: TrsFirmBargainActivity) :
    InvestmentScopeWindow.OnConfirmListener {
    override fun onConfirm() {
        val bundle = Bundle()
        bundle.putString("symbol", activity.symbol)
        bundle.putString("market", activity.market)
        bundle.putString("securityType", activity.securityType)
        bundle.putString("name", activity.exchange)
        // The trade ID is appended without encoding. If it is null, string concatenation puts the
        // text "null" in the query.
        bundle.putString(
            "url",
            ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/limitApplication?account=" + UserCache.getTrsTradeId()
        )
        activity.baseStartActivity(
            WebViewActivity::class.java,
            bundle,
            false
        )
    }
}
