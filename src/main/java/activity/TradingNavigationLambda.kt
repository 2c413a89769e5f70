package activity

import android.os.Bundle

/**
 * Opens SimulateTradingActivity with the market that matches the activity's currency.
 */
class TradingNavigationLambda(
    private val activity: SimulateFirmBargainActivity
) {

    suspend operator fun invoke() {
        activity.dismissProgressDialog()

        val bundle = Bundle()
        val currency = activity.getCurrency()
        // The match is exact: USD gives the US market, CNY gives CN, and anything else, such as
        // "usd", gives HK. SimulateTradingActivity reads it as "marketType".
        when (currency) {
            "USD" -> bundle.putString("marketType", "US")
            "CNY" -> bundle.putString("marketType", "CN")
            else -> bundle.putString("marketType", "HK")
        }
        activity.startBaseActivity(SimulateTradingActivity::class.java, bundle, true)
    }
}
