package activity

import bean.FareBean
import bean.HttpResult
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils

private suspend fun TrsFirmBargainActivity.FareLaunchCoroutine(result: HttpResult<FareBean>, traderId: Double) {
    withContext(Dispatchers.Main) {
        val totalFare = result.data?.totalFare?.takeIf { it.isNotBlank() } ?: "0.0"
        val fare = totalFare.toDouble()
        priceValue = CommonUtils.toScale(
            CommonUtils.round(CommonUtils.divide(pendingPrice - fare, traderId), decimalScale, 0),
            decimalScale
        )
        // priceValue keeps its sign; the label shows only the magnitude.
        binding.F3.text = CommonUtils.formatNumber(abs(priceValue))
    }
}
