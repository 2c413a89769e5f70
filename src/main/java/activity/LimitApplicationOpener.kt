package activity

import android.os.Bundle
import app.UserCache
import http.ApiClientFactory
import popWindow.InvestmentScopeWindow

/**
 * Opens the limit-application page in WebViewActivity once the investment-scope window is
 * confirmed.
 */
class LimitApplicationOpener(private val activity: TrsFirmBargainActivity) :
    InvestmentScopeWindow.OnConfirmListener {
    override fun onConfirm() {
        val bundle = Bundle()
        bundle.putString("symbol", TrsFirmBargainActivity.getSymbolOf(activity))
        bundle.putString("market", TrsFirmBargainActivity.getSymbol(activity))
        bundle.putString("securityType", TrsFirmBargainActivity.getSecurityTypeOf(activity))
        bundle.putString("name", TrsFirmBargainActivity.getExchange(activity))
        // The current trade id is passed as the account query value.
        bundle.putString(
            "url",
            ApiClientFactory.getBaseTrsH5Url2() + "/dashboard/limitApplication?account=" + UserCache.getTrsTradeId()
        )
        TrsFirmBargainActivity.startActivityCompat(
            activity,
            WebViewActivity::class.java,
            bundle,
            false
        )
    }
}
