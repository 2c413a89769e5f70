/*
 * Copies the filter groups confirmed in the pop window into the activity, shows their total option
 * count on the warrant list, then reloads from page 1.
 */
package activity

import bean.FilterTypeBean
import popWindow.WarrantsPopWindow

/**
 * 筛选弹窗确认回调：应用选中的筛选项并刷新列表。
 */
class FilterConfirmHandler internal constructor(
    private val activity: WarrantsCenterActivity
) : WarrantsPopWindow.WarrantsSelectCallback {
    override fun onSelected(args: List<FilterTypeBean>) {
        activity.lastUpdateTime = System.currentTimeMillis()
        activity.filterTypes.clear()
        activity.filterTypes.addAll(args)
        var count = 0
        for (type in args) {
            // A group with null args counts as zero; e.g. groups with 2, null and 3 args give a
            // count of 5.
            count += type.args?.size ?: 0
        }
        activity.getBindingView().warrantsList.filterSize = count
        activity.page = 1
        activity.loadWarrants()
    }
}
