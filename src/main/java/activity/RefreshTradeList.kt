/*
 * Sets tab 1's title to a string with the count in parentheses, refills the dialog list with the
 * result's records, then switches to tab 1.
 */
package activity

import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.meldatro.R
import utils.CommonUtils

suspend fun RefreshTradeList(activity: TrsFirmBargainActivity, num: Int, it: HttpResult<PageListBean<TradeRecordBean>>) {
    activity.getBindingView().tabBar.getTitleView(1).text =
        CommonUtils.getString(
            activity.context,
            R.string.Qa
        ).plus("($num)")
    // Reading infoDialogLazy.value creates the dialog the first time.
    activity.infoDialogLazy.value.data.clear()
    activity.infoDialogLazy.value.setList(it.data?.list)
    activity.onTabChanged(1)
}
