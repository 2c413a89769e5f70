/*
 * Applies an asset result to the activity: ends the refresh, sets the first tab title to the
 * position count, refills the positions adapter and reselects that tab.
 */
package activity

import bean.HttpResult
import bean.TrsAccountAsset
import com.meldatro.R
import utils.CommonUtils

internal class UpdatePositionsLambda(
  private val activity: TrsFirmBargainActivity,
  private val result: HttpResult<TrsAccountAsset>,
) {
  suspend operator fun invoke() {
    activity.getBindingView().refreshLayout.finishRefresh()
    // Three positions give the positions label followed by "(3)". Missing data or a missing list
    // gives "(0)".
    activity.getBindingView().tabBar.getTitleView(0).text = (CommonUtils.getString(
      activity.context,
      R.string.positions,
    )
      + "(" + (result.data?.positionList?.size ?: 0) + ")")
    // Clearing first means the adapter holds only this result's list, even when that list is null.
    activity.trsDqccAdapter.data.clear()
    activity.trsDqccAdapter.setList(result.data?.positionList)
    activity.onTabChanged(0)
  }
}
