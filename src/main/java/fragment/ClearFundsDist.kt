/*
 * Empties the funds-distribution view with a FundsDistDataBean of null, null and 0. Then, only if
 * the fragment is shown, the symbol passes hasBalance and its market's cached status is 2, it
 * posts message 5 to the fragment's handler after 60 000 ms.
 */
package fragment

import app.MarketStatusCache
import bean.FundsDistDataBean
import kotlinx.coroutines.CoroutineScope
import utils.CommonUtils

internal class ClearFundsDist(private val fragment: StockDetailFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        fragment.fundsDistView?.setHttpData(FundsDistDataBean(null, null, 0))
        if (fragment.isShow) {
            if (CommonUtils.hasBalance(fragment.symbol)) {
                val value = MarketStatusCache.getStatus(CommonUtils.getMarketCode(fragment.symbol))

                // Schedule another refresh in one minute
                if (value?.status == 2){
                    fragment.handler?.sendEmptyMessageDelayed(5, 60 * 1000L)
                }
            }
        }
    }
}
