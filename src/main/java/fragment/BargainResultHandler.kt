/*
 * Handles a bargain request's result on the stock detail fragment: code 1 opens the bargain screen
 * for this stock, 402 logs out of trading and returns to the main screen, and other codes only
 * dismiss the progress dialog.
 */
package fragment

import activity.MainActivity
import activity.TrsFirmBargainActivity
import android.os.Bundle
import bean.HttpResult
import views.decoration.util.ViewUtil

internal fun StockDetailFragment.bargainResultHandler(r: HttpResult<Any>) {
    dismissProgressDialog()
    if (r.code == 1) {
        val bundle = Bundle()
        bundle.putString("symbol", symbol)
        bundle.putString("market", market)
        bundle.putString("securityType", securityType)
        bundle.putInt("type", 1)
        bundle.putInt("greyFlag", greyFlag)

        startActivity(TrsFirmBargainActivity::class.java, bundle)
    } else if (r.code == 402) {
        ViewUtil.tradeLogout()
        val bundle = Bundle()
        bundle.putInt("type", 3)
        bundle.putBoolean("isSkip", true)
        startActivity(MainActivity::class.java, bundle)
        // With no attached activity, nothing is finished here.
        activity?.finish()
    }
}
