/*
 * Copies a successful trade response into TrsFirmBargainActivity and refreshes its views. It reads
 * and writes the activity's fields and views directly, so invoke must run on the main thread.
 */
package activity

import android.view.View
import bean.HttpResult
import bean.OrderTradeBean

class ApplyTradeDataCoroutine(
    private val activity: TrsFirmBargainActivity,
    private val result: HttpResult<OrderTradeBean?>
) {
    fun invoke() {
        activity.orderUser = result.data?.user
        activity.orderConfig = result.data?.config
        activity.countersReady = true
        activity.getBindingView().contentLayout.setVisibility(View.VISIBLE)
        activity.getBindingView().refreshLayout.finishRefresh()
        // With no user, the content is already shown and the refresh has ended, but no limits or
        // labels are updated.
        val user = activity.orderUser ?: return
        activity.market2 = user.assetType
        // Update steps
        val amount = user.restNum ?: 0.0
        // In readOnly mode the activity's tradeNum is added back, e.g. restNum 10 and tradeNum 5
        // give maxPrice 15.
        val step = if (activity.readOnly) (amount + activity.tradeNum) else amount
        activity.maxPrice = step
        activity.bargainPrice = user.enableBalance ?: 0.0
        activity.amount = if (activity.readOnly) {
            // When tradeType is 1, tradeFreeze is used alone; otherwise, e.g., ablePower 3 plus
            // tradeFreeze 2 gives 5.
            if (activity.tradeType == 1) activity.tradeFreeze else ((user.ablePower ?: 0.0) + activity.tradeFreeze)
        } else {
            user.ablePower ?: 0.0
        }
        // Update UI side labels
        activity.getBindingView().textTotal.setText(utils.CommonUtils.instance.formatThousands(activity.amount))
        if (activity.counterLoaded) {
            activity.refreshPriceTypeUi()
            if (activity.direction == 1) {
                activity.loadAccountData()
            } else {
                activity.refreshOrderButtons()
            }
        }
    }
}
