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
        val localVarFare = if (tmpFare.isNullOrBlank()) "0.0" else tmpFare
        val nowNeedFare = localVarFare.toDouble()

        // Direction 1 adds the fare, e.g. 100.0 + 2.5 = 102.5; any other direction subtracts it.
        if (activity.direction2 == 1) {
            activity.limitPrice = activity.limitPrice + nowNeedFare
        } else {
            activity.limitPrice = activity.limitPrice - nowNeedFare
        }

        activity.mBinding.amount.text = CommonUtils.formatThousands(activity.limitPrice)

        val view: TextView = activity.mBinding.statusText
        // The price comparison happens only when both direction2 and volume are 1.
        view.text = if (activity.direction2 == 1) {
            if (activity.volume == 1) {
                val res = if (activity.limitPrice > activity.currentPrice) R.string.fare_above_price else R.string.fare_within_price
                CommonUtils.getString(activity, res)
            } else {
                "--"
            }
        } else {
            if (activity.volume == 1) {
                CommonUtils.getString(activity, R.string.fare_volume_hint)
            } else {
                CommonUtils.getString(activity, R.string.fare_default_hint)
            }
        }
    }
}
