/*
 * Shows the overlay and starts an automatic refresh, then calls bindQuote and fetchAssetListStatic
 * in that order for the same activity.
 */
package activity

import android.view.View

internal suspend fun showLoadingAndRefreshAction(activity: SimulateFirmBargainActivity) {
    activity.binding.frameOverlay.visibility = View.VISIBLE
    activity.binding.refreshLayout.autoRefresh()
    bindQuote(activity)
    fetchAssetListStatic(activity)
}
