/*
 * Calls MarketStatusCache.updateStatusForMarkets and then refreshBiddingInfo, so the bidding info
 * is redrawn after the cache call.
 */
package activity

import app.MarketStatusCache

internal fun TrsFirmBargainActivity.clearMarketStatus() {
    MarketStatusCache.updateStatusForMarkets()
    refreshBiddingInfo()
}
