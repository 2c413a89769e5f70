/*
 * Handles a trade result in SearchActivity. The progress dialog is always dismissed first. Code 1
 * opens TrsFirmBargainActivity for the symbol, and code 402 logs out of trading.
 */
package activity

import android.os.Bundle
import bean.HttpResult
import views.decoration.util.ViewUtil

fun SearchActivity.tradeResultHandler(result: HttpResult<*>, symbol: String, market: String, secType: String) {
    dismissProgressDialog()
    // Any other code only dismisses the dialog.
    when (result.code) {
        1 -> {
            Bundle().apply {
                putString("symbol", symbol)
                putString("market", market)
                putString("securityType", secType)
                putInt("type", 1)
                putInt("from", 1)
                putString("entry", "trade_fragment_page")
                // Inside apply, this is the Bundle, so the extras set above go with the launch.
                baseStartActivity(TrsFirmBargainActivity::class.java, this, false)
            }
        }

        // 402: log out of trading and go back to the main screen
        402 -> {
            ViewUtil.tradeLogout()
            Bundle().apply {
                putInt("type", 3)
                putBoolean("isSkip", true)
                baseStartActivity(MainActivity::class.java, this, finishAble = false)
                // Bundle has no finish, so this call closes the SearchActivity after MainActivity
                // starts.
                finish()
            }
        }
    }

}
