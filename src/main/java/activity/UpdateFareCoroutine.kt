/*
 * Stores the fare-adjusted whole-lot value in availableFunds and shows it in textDebit; missing
 * data counts as zero fare.
 */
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
    val tradeFare = if (data != null) {
        data.tradeFare
    } else {
        0.0
    }
    // Computes (amount - tradeFare) ÷ price, cuts it to whole lots at scale 0, then multiplies
    // back by the lot size.
    CommonUtils.multiplyDouble(
        CommonUtils.divideScale(
            CommonUtils
                .divideDouble(
                    (activity.amount - tradeFare),
                    pricePerHand
                ),
            activity.pageIndex.toDouble(),
            0
        ),
        activity.pageIndex.toDouble()
    ).also {
        // For example, amount 10005, fare 5, price 10 and pageIndex 100 give 1000 ÷ 100 = 10 lots,
        // and 10 × 100 = 1000.
        activity.availableFunds = it
    }
    // abs drops the sign, so a fare larger than the amount still shows as a positive number.
    activity.getBindingView().textDebit.text = CommonUtils
        .formatGroupedInt(abs(activity.availableFunds))
}
