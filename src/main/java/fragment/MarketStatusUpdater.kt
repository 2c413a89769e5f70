/*
 * Hands the status list from a result's data to MarketStatusCache.fillFromList, passing null when
 * the data is null.
 */
package fragment

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusListBean

class MarketStatusUpdater(
    private val result: HttpResult<MarketStatusListBean>
) {
    suspend fun invoke() {
        val statusList = result.getData()?.list
        MarketStatusCache.fillFromList(statusList)
    }
}
