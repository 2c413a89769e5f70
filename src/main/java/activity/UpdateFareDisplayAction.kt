/*
 * Applies one fare response to TrsFirmBargainActivity: it shifts the activity's askPrice by the
 * fare, shows the new total with thousands formatting and picks the status label from direction
 * and actionType. Because askPrice lives on the activity, each invocation moves it again by that
 * response's fare.
 */
package activity

import android.widget.TextView

import bean.FareBean
import bean.HttpResult

import com.meldatro.R

import utils.CommonUtils

class UpdateFareDisplayAction(
    private val result: HttpResult<FareBean>,
    private val activity: TrsFirmBargainActivity
) {
    suspend operator fun invoke() {
        val tmpFare = result.data?.totalFare
        // A null or blank totalFare counts as 0.0, so askPrice stays unchanged.
        val localVarFare = if (tmpFare.isNullOrBlank()) "0.0" else tmpFare
        val nowNeedFare = localVarFare.toDouble()

        // Direction 1 adds the fare and any other value subtracts it: askPrice 100.0 with a fare
        // of 2.5 becomes 102.5 or 97.5.
        if (activity.direction == 1) {
            activity.askPrice = activity.askPrice + nowNeedFare
        } else {
            activity.askPrice = activity.askPrice - nowNeedFare
        }

        activity.getBindingView().titleText.text = CommonUtils.formatThousands(activity.askPrice)

        val view: TextView = activity.getBindingView().labelStatus
        view.text = if (activity.direction == 1) {
            if (activity.actionType == 1) {
                // This uses the updated askPrice, so the fare just added can push the total above
                // bargainPrice.
                val res = if (activity.askPrice > activity.bargainPrice) R.string.fare_above_price else R.string.fare_within_price
                CommonUtils.getString(activity, res)
            } else {
                "--"
            }
        } else {
            if (activity.actionType == 1) {
                CommonUtils.getString(activity, R.string.fare_volume_hint)
            } else {
                CommonUtils.getString(activity, R.string.fare_default_hint)
            }
        }
    }
}
