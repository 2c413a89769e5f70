/*
 * Fills MarketStatusCache from the result's list, passing null when the result has no data.
 */
package fragment

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusListBean

    suspend fun MarketStatusCoroutine(it: HttpResult<MarketStatusListBean>) {
        var statusList = it.data
        MarketStatusCache.fillFromList(statusList?.list)
    }
