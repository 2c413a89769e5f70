/*
 * Disables load-more on the activity's refresh layout.
 */
package activity

internal suspend fun loadPageStateAction(activity: SimulateFirmBargainActivity) =
    activity.binding.refreshLayout.setEnableLoadMore(false)
