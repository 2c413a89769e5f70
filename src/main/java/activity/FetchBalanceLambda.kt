/*
 * Ends the activity's pull-to-refresh as failed and returns the refresh layout.
 */
package activity

import com.scwang.smart.refresh.layout.api.RefreshLayout
internal class FetchBalanceLambda(
  private val activity: TrsFirmBargainActivity,
) {
  suspend operator fun invoke(): RefreshLayout {
    return activity.getBindingView().refreshLayout.finishRefresh(false)
  }
}
