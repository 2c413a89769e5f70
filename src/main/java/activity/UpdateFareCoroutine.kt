package activity

import bean.HttpResult
import bean.TrsFareBean
import utils.CommonUtils
import kotlin.math.abs

internal suspend fun TrsFirmBargainActivity.UpdateFareCoroutine(
    result: HttpResult<TrsFareBean>,
    activity: TrsFirmBargainActivity,
    pricePerHand: Double
) {
    val data = result.data
    // Missing data counts as zero fare.
    val tradeFare = if (data != null) {
        data.tradeFare
    } else {
        0.0
    }
    // Computes (pendingPrice - tradeFare) × pricePerHand, divides by the exchange rate at scale 0,
    // then by the rate again.
    CommonUtils.divideDouble(
        CommonUtils.divideScale(
            CommonUtils
                .multiplyDouble(
                    (activity.pendingPrice - tradeFare),
                    pricePerHand
                ),
            activity.recordIdExchangeRate.toDouble(),
            0
        ),
        activity.recordIdExchangeRate.toDouble()
    ).also {
        activity.priceValue = it
    }
    // The text shows the magnitude; priceValue keeps its sign.
    activity.binding.tvAmount.text = CommonUtils
        .formatGroupedInt(abs(activity.priceValue))
}
