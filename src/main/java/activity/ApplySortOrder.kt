/*
 * Applies a new watchlist order: each id's position in list becomes the sort value on the cached
 * beans and on the adapter rows. The row with the given id is then moved to the position chosen by
 * market code.
 */
package activity

import app.UserCache
import bean.OptionalsBean
import utils.CommonUtils

internal suspend fun OptionLandActivity.applySortOrder(
    activity: OptionLandActivity,
    list: List<String>,
    optionals: List<OptionalsBean>,
    id: String,
    marketCode: String
) {
    // 关闭进度条
    activity.dismissProgressDialog()
    //更新排序
    val dataSort = HashMap<String, Int>()
    // Maps each id to its index, e.g. ["a","b"] gives a→0 and b→1. A repeated id keeps its last
    // index.
    for (index: Int in list.indices) {
        dataSort[list[index]] = index
    }

    for (index in optionals.indices) {
        // Ids missing from list get sort 0.
        optionals[index].sort = dataSort[optionals[index].id] ?: 0
    }
    //更新自选缓存
    UserCache.saveOptionList(optionals)
    //获取最新数据
    val mAdapterList = activity.getBindingView().optionView.optionAdapter.data
    var oldIndex = -1
    var newIndex = -1
    for (index in mAdapterList.indices) {
        val bean = mAdapterList[index]
        if (bean.id == id) {
            oldIndex = index
        }

        // Each match overwrites newIndex, so it ends as the last row whose market code equals
        // marketCode.
        if (marketCode == CommonUtils.getMarketCode(bean.market)) {
            newIndex = index
        }
        mAdapterList[index].sort = (dataSort[bean.id] ?: 0)
    }
    //移动到新位置
    if (oldIndex in 0..mAdapterList.lastIndex && newIndex in 0..mAdapterList.size) {
        val item = mAdapterList[oldIndex]
        activity.getBindingView().optionView.optionAdapter.removeAt(oldIndex)
        activity.getBindingView().optionView.optionAdapter.addData(newIndex, item)
    }
}
