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
        // The match is exact: USD gives market 1, CNY gives 2, and anything else, such as "usd",
        // gives 0.
        when (currency) {
            "USD" -> bundle.putInt("market", 1)
            "CNY" -> bundle.putInt("market", 2)
            else -> bundle.putInt("market", 0)
        }
        activity.startBaseActivity(SimulateTradingActivity::class.java, bundle, true)
    }
}
