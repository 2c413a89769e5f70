package activity

import app.MarketManager

internal class ClearCacheAndReloadAction(private val activity: OptionLandActivity) {
    suspend operator fun invoke() {
        // The reload starts only after the market status update returns.
        MarketManager.updateStatusForMarkets()
        OptionLandActivity.reloadData(activity)
    }
}
