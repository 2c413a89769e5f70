/*
 * Writes the record count into the title of the tab at index 1. Then it replaces jrddAdapter's
 * rows with the page's list and switches to that tab.
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.meldatro.R
import utils.CommonUtils

internal fun TrsFirmBargainActivity.showTradeListTitle(
    totalCount: Int,
    result: HttpResult<PageListBean<TradeRecordBean>>
) {
    getBindingView().tabBar.getTitleView(1).text =
        CommonUtils.getString(
            this,
            R.string.Qa
        ) + "(" + totalCount + ")"
    jrddAdapter.data.clear()
    jrddAdapter.setList(result.data?.list)
    onTabChanged(1)
}
