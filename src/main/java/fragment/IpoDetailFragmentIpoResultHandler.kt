/*
 * Hides the progress dialog, then routes on the result code of an IPO request for the given bean.
 * Code 1 opens TrsFirmBargainActivity with market, symbol and security type when greyFlag is 2,
 * and otherwise IPOSubscribeActivity with the whole bean. Code 402 logs the trade session out,
 * opens MainActivity and finishes the host activity.
 */
package fragment

import activity.IPOSubscribeActivity
import activity.MainActivity
import activity.TrsFirmBargainActivity
import android.os.Bundle
import bean.HttpResult
import bean.IPOBean
import views.decoration.util.ViewUtil

internal suspend fun IpoDetailFragment.IpoResultHandler(result: HttpResult<Any>, bean: IPOBean) {
    dismissProgressDialog()
    // Codes other than 1 and 402 only dismiss the dialog.
    when (result.code) {
        1 -> {
            if (greyFlag == 2) {
                val bundleData = Bundle()
                bundleData.putString("market", bean.market)
                bundleData.putString("symbol", bean.symbol)
                // A null securityType is sent as "1".
                bundleData.putString("securityType", bean.securityType ?: "1")
                bundleData.putInt("greyFlag", greyFlag)
                startActivity(TrsFirmBargainActivity::class.java, bundleData)
            } else {
                val bundleData = Bundle()
                bundleData.putSerializable("bean", bean)
                startActivity(IPOSubscribeActivity::class.java, bundleData)
            }
        }
        402 -> {
            ViewUtil.tradeLogout()
            val bundleData = Bundle()
            bundleData.putInt("type", 3)
            bundleData.putBoolean("isSkip", true)
            startActivity(MainActivity::class.java, bundleData)
            activity?.finish()
        }
    }
}
