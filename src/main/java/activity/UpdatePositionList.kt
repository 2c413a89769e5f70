/*
 * Ends the refresh and titles tab 0 with the positions label plus the count, such as "(3)" for
 * three positions or "(0)" for null data. It then refills the adapter and selects tab 0 again.
 */
package activity

import bean.HttpResult
import bean.SecuritiesAccountBean

import com.meldatro.R

import utils.CommonUtils

fun TrsFirmBargainActivity.updatePositionList(result: HttpResult<SecuritiesAccountBean>) {
    getBindingView().refreshLayout.finishRefresh()
    var positionNum =
        CommonUtils.getString(context, R.string.positions) + "(" + (result.data?.positionList?.size ?: 0) + ")"
    getBindingView().tabBar.getTitleView(0).text = positionNum
    dqccAdapter.data.clear()
    dqccAdapter.setList(result.data?.positionList)
    onTabChanged(0)
}
