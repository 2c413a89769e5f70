package fragment

import app.MarketStatusCache
import bean.FundsDistDataBean
import bean.HttpResult
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal class FundsDistUpdate(
    private val fragment: StockDetailFragment,
    private val result: HttpResult<FundsDistDataBean>,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Stored on the fragment first, so the view and fundsDistData get the same object.
        fragment.fundsDistData = result.data
        fragment.fundsDistView?.setHttpData(fragment.fundsDistData)
        if (fragment.isShow) {
            if (CommonUtils.hasBalance(fragment.symbol)) {
                val value = MarketStatusCache.getStatus(CommonUtils.getMarketCode(fragment.symbol))

                // Schedule another refresh in one minute
                if (value?.status == 2){
                    // Re-arms only if visible, hasBalance is true and cached status is 2; a null
                    // entry skips it. 60 * 1000L = 60000 ms.
                    fragment.handler?.sendEmptyMessageDelayed(5, 60 * 1000L)
                }
            }
        }
    }
}
