/*
 * Recomputes availableFunds from a fare response and shows its magnitude in textDebit, on the main
 * thread because it writes a view.
 */
package activity

import bean.FareBean
import bean.HttpResult
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils

internal suspend fun TrsFirmBargainActivity.FareLaunchCoroutine(result: HttpResult<FareBean>, traderId: Double) {
    withContext(Dispatchers.Main) {
        // A missing data object, a null fare and a blank fare all count as zero fare.
        val totalFare = result.data?.totalFare?.takeIf { it.isNotBlank() } ?: "0.0"
        val fare = totalFare.toDouble()
        // Computes (amount - fare) / traderId, divides by pageIndex at scale 0, then multiplies by
        // pageIndex again. Example: amount 1000, fare 0, traderId 2 and pageIndex 100 give 500,
        // then 5, then 500.
        availableFunds = CommonUtils.multiplyDouble(
            CommonUtils.divideScale(CommonUtils.divideDouble(amount - fare, traderId), pageIndex.toDouble(), 0),
            pageIndex.toDouble()
        )
        // availableFunds keeps its sign; the label shows only the magnitude.
        getBindingView().textDebit.text = CommonUtils.formatNumber(abs(availableFunds))
    }
}
