/*
 * Refreshes the cached status of all markets first, then reloads the activity's option list, so
 * the list is built after the refresh.
 */
package activity

import app.MarketStatusCache

internal class ClearCacheAndReloadAction(private val activity: OptionLandActivity) {
    suspend operator fun invoke() {
        MarketStatusCache.updateStatusForMarkets()
        activity.loadOptionList()
    }
}
