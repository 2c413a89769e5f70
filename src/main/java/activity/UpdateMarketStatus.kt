/*
 * Stores the response data in MarketStatusCache under the code that CommonUtils derives from
 * market, then calls refreshBiddingInfo.
 */
package activity

import app.MarketStatusCache
import bean.HttpResult
import bean.MarketStatusBean
import utils.CommonUtils

internal fun TrsFirmBargainActivity.updateMarketStatus(response: HttpResult<MarketStatusBean>) {
    MarketStatusCache.putStatus(CommonUtils.getMarketCode(market), response.data)
    refreshBiddingInfo()
}
